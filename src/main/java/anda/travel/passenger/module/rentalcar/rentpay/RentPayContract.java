/*
 * Defines the two sides of the rental payment screen. The presenter loads pay types, descriptive
 * copy and pay info, runs payments and the countdown, and reports each result through a view
 * method. Several show methods on the view trigger the next load in the chain, and the open
 * methods leave the screen.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RentPayInfoEntity;
import anda.travel.passenger.data.entity.RentWordEntity;

import android.content.Context;

import java.util.List;

/**
 * 租车支付的MVP接口
 */
public interface RentPayContract {

    interface RentPayView extends LoadingView<RentPayPresenter> {
        /**
         * The presenter needs this context for the payment helpers and for reading the device id.
         */
        Context getContext();

        void showPayTypes(List<PayTypeEntity> payTypes);

        /**
         * 显示支付倒计时
         */
        void showCountdown(long count);

        /**
         * Shown once the countdown runs out and the order has been sent for cancellation.
         */
        void showTimeoutDialog();

        /**
         * 打开租车订单支付后的详情界面
         */
        void openOrderDetail();

        /**
         * Reached when a pay event with code 1 arrives.
         */
        void openOrderDetailAfterPay();

        void onPayUpdated();

        /**
         * 展示支付信息
         */
        void showPayInfo(RentPayInfoEntity data);

        /**
         * 展示租车文字介绍
         */
        void showRentWords(List<RentWordEntity> data);

        /**
         * Reached on pay event code 3; the fragment implements it by finishing its activity.
         */
        void registerNetworkReceiver();
    }

    interface RentPayPresenter extends Callback {
        /**
         * 加载支付类型
         */
        void loadPayTypes();

        /**
         * 加载支付信息
         */
        void loadPayInfo(String orderUuid);

        /**
         * 余额支付预付金
         */
        void payByBalance(String orderUuid);

        /**
         * 支付宝支付
         */
        void payByAlipay(String orderUuid);

        /**
         * 微信支付
         */
        void payByWechat(String orderUuid);

        /**
         * The count is in thousandths of a second, and each tick reports whole seconds left to
         * showCountdown.
         */
        void startCountdown(long count);

        /**
         * 加载租车文字介绍
         */
        void loadRentWords();

        /**
         * Must be paired with unregisterEventBus so pay events stop reaching a destroyed view.
         */
        void registerEventBus();

        void unregisterEventBus();
    }
}
