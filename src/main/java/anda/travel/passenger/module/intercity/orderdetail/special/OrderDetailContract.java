/*
 * Defines the two sides of the intercity order detail screen. The view interface is what the
 * presenter drives to show status, order, driver, payment and rating results. The presenter
 * interface is what the view calls for user actions. The view extends LoadingView, typed by the
 * presenter interface, and the presenter extends Callback, so both also carry the members of those
 * shared types.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.base.OnItemActionListener;
import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.module.detail.OrderStatus;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;

import android.content.Context;

import java.util.List;

/**
 * 城际订单详情
 */
public interface OrderDetailContract {

    /**
     * Implemented by InterCityDetailFragment, which receives these calls from the presenter.
     */
    interface OrderDetailView extends LoadingView<OrderDetailPresenter> {

        /** 订单状态 */
        void setOrderStatus(OrderStatus status);

        void showOrder(OrderVO order);

        void showDriver(DriverVO driver);

        /** 待支付的倒计时（秒） */
        void showCountdown(Long seconds);

        /** 不能再取消 */
        void hideCancel();

        void hideProgress();

        /** 余额支付（冻结余额）的结果 */
        void showPrice(String result);

        void showLoading();

        void showError(String message);

        void showToast3(String orderUuid);

        void showCashPay(CashPayEntity cashPayEntity);

        void showWechatPay(WechatEntity wechatEntity);

        /**
         * The boolean travels with the list; the fragment's implementation shows nothing for a
         * null or empty list.
         */
        void showPayTypes(List<PayTypeEntity> payTypes, boolean estimateFailed);

        /** 评价标签 */
        void showTags(List<TagVO> tags);

        void showCommentSuccess(int score, String tags, String content);

        void showCouponMoney(String money, String couponUuid);

        void showWaitTime(Long seconds);

        void showFamilyPaySuccess();

        /**
         * Exposed on the view so the presenter can get a Context through it.
         */
        Context getContext();
    }

    /**
     * Methods the fragment calls in response to taps and lifecycle events; where one takes an
     * order id, the fragment passes its cached orderUuid.
     */
    interface OrderDetailPresenter extends Callback {

        void refreshDetail();

        void showInvoice();

        /** 余额支付（冻结余额） */
        void loadOrderDetail(String orderUuid, String couponUuid);

        void cancelOrder(String orderUuid);

        void startTimer();

        void stopTimer();

        void callPhone(String channel);

        void showRoute();

        void showCancelDialog();

        /** 取消订单（当前子状态） */
        void requestPay(String orderUuid, int reason);

        /**
         * The target is a raw Class, so the page type is not checked at compile time.
         */
        void openPage(String orderUuid, int reason, Class target);

        /** 确认上车 */
        void cancelPay(String orderUuid);

        void showRating();

        void finishOrder();

        void chooseCoupon(String coupon);

        void payByCash(String channel);

        /** 评价标签 */
        void toTimeSelect();

        void submitComment(int score, String tags, String content);

        void selectCoupon(String orderUuid, String queryUuid, String couponUuid);

        void changeRoute(String orderUuid, LocationVO origin, LocationVO dest);

        void loadList(OnItemActionListener listener);

        void payByFamilyAccount(String couponUuid, String familyAccountUuid);

        void onDriverArrived();

        void payByWechat(String channel);
    }
}
