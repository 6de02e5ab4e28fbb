/*
 * Defines both halves of the special-detail screen's MVP pair. View2 lists what the presenter can
 * ask the screen to show or do: order, driver, cost, tags, pay types, payment screens, loading
 * state, toasts and closing. Presenter lists the actions the screen can request: loading,
 * cancelling, paying and rating an order, route estimation, order creation, status updates,
 * pay-state checks and a timer.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.base.OnItemActionListener;
import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.config.PaymentMethod;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.module.detail.OrderStatus;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;

import android.content.Context;

import java.util.List;

public interface SpecialDetailContract {
    /**
     * Through LoadingView, View2 is parameterised by this contract's Presenter, so a view
     * implementation is tied to that presenter type.
     */
    interface View2 extends LoadingView<SpecialDetailContract.Presenter> {

        /**
         * Receives the pay type used at creation, the new order's UUID and a message string, in
         * that order.
         */
        void showOrderCreated(int payType, String orderUuid, String message);

        /**
         * 费用预估
         * @param method 支付方式
         * @param totalFare 总价
         * @param discount 优惠券
         * @param distance 公里
         * @param duration 分钟
         */
        void showPriceInfo(PaymentMethod method, String totalFare, String discount,
                           String distance, String duration);

        void showCashPay(CashPayEntity cashPayEntity);

        void showWechatPay(WechatEntity weChatPayEntity);

        /**
         * 显示订单状态
         */
        void showOrderDetail(OrderStatus status);

        /**
         * payChange is passed as a separate String alongside the CostVO rather than inside it.
         */
        void showCost(CostVO costVO, String payChange);

        void showDriver(DriverVO driver);

        void showOrder(OrderVO order);

        /**
         * 显示标签列表
         */
        void showTags(List<TagVO> tags);

        /**
         * The boolean travels with the pay-type list so the view learns both in one call.
         */
        void showPayTypes(List<PayTypeEntity> payTypes, boolean estimateFailed);

        /**
         * 显示loading
         */
        void showLoading();

        void showError(String message);

        /**
         * 隐藏loading
         */
        void hideLoading();

        /**
         * 显示toast
         */
        void showToast2(String toast);

        void dismissDialog();

        void finishActivity();

        void onPaymentSubmitted();

        /**
         * 获取context
         */
        Context getContext();
    }

    /**
     * Extends Callback, so an implementation also has to supply whatever Callback declares besides
     * these methods.
     */
    interface Presenter extends Callback {

        /**
         * Takes an OnItemActionListener supplied by the view.
         */
        void setCallback(OnItemActionListener onFeeActionListener);

        void loadOrder(String orderUuid);

        void cancelOrder(String orderUuid);

        void refreshOrder();

        void checkUpgrade();

        void payOrder(String orderUuid);

        void rateOrder(String orderUuid, String rate, String comment);

        void callDriver(String phoneNum);

        /**
         * Parameters run destination city code, destination location, then a second location.
         */
        void estimateRoute(String endCityCode, LocationVO endLocation, LocationVO
                location);

        /**
         * payType is an int here, as in showOrderCreated and selectPayType, while the service code
         * and departure time are passed as Strings.
         */
        void createOrder(int payType, String serviceCode, String departureTime);

        void updateOrderStatus(String orderUuid, String status);

        void subscribe();

        /**
         * Unlike subscribe and subscribe2, unsubscribe takes a pay UUID.
         */
        void unsubscribe(String payUuid);

        void checkPayState();

        void subscribe2();

        void startTimer();

        void dispose();

        void selectPayType(int payType);
    }
}
