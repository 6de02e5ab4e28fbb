/*
 * Defines the contract between the order-confirm screen and its presenter: the presenter loads or
 * submits data and reports results back through the View2 callbacks.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarEntity;
import anda.travel.passenger.data.entity.RentOrderReturnEntity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.module.vo.PassengerVO;

import java.util.List;

public interface OrderConfirmContract {
    /**
     * Each show method receives one result from the matching presenter call; the loading methods
     * the presenter also calls on this view come from LoadingView.
     */
    interface View2 extends LoadingView<Presenter> {

        void showOrderConfirm(OrderConfirmEntity confirmEntity);

        void showOrderResult(RentOrderReturnEntity result);

        /**
         * 租车须知
         */
        void showRentWords(List<RentWordEntity> words);

        /**
         * 展示乘客信息
         */
        void showPassenger(PassengerVO passenger);

    }

    interface Presenter extends Callback {

        /**
         * appointTime, endTime and level go unchanged to OrderRepository.getOrderConfirm, and the
         * result reaches showOrderConfirm only when it is non-null.
         */
        void loadOrderConfirm(long appointTime, long endTime, String level);

        /**
         * 提交租车订单
         */
        void submitOrder(RentCarEntity car, String level, OrderConfirmEntity confirm, String createPlat, String passangerMark);

        /**
         * 获取租车须知
         */
        void loadRentWords();

        /**
         * 获取乘客
         */
        void loadPassengerInfo();

    }
}
