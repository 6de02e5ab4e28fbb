/*
 * Defines the two sides of the rental-car order detail screen. The view shows detail and
 * confirmation data and can close itself. The presenter loads that data and submits an order id
 * together with an integer code.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarOrderDetailEntity;

/**
 * Description：租车订单详情契约
 */
public interface OrderDetailContract {
    interface OrderDetailView extends LoadingView<Presenter> {
        void showOrderDetail(RentCarOrderDetailEntity t);

        /**
         * 显示订单确认信息
         */
        void showOrderConfirm(OrderConfirmEntity t);

        /**
         * 关闭页面
         */
        void closeView();
    }

    /**
     * RentCarOrderDetailPresenter implements this and answers each load with the matching show
     * method on the view.
     */
    interface Presenter extends Callback {

        /**
         * 提交信息
         */
        void submitWithCode(String orderId, int errorCode);

        /**
         * 加载订单详情信息
         */
        void loadOrderDetail(String orderUuid);

        /**
         * 获取订单确认信息
         */
        void loadOrderConfirm(long startTime, long endTime, String specialPrice);
    }
}
