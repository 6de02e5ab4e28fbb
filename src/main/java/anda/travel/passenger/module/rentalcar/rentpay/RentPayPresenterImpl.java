/*
 * Runs the rental deposit payment flow against two repositories and feeds each result back to the
 * view. Every request goes through the io-to-main scheduler transform and is added to the shared
 * disposables, so onCancel2 stops pending loads, payments and the countdown at once. Balance
 * payment finishes on the server response alone. Alipay and WeChat hand the returned data to their
 * payment helpers and finish later through PayEvent messages from EventBus. orderUuid is kept from
 * the last loadPayInfo call and reused when reloading on resume and cancelling on timeout.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.WechatPayHelper;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RentPayInfoEntity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.pay.PayHelper;
import anda.travel.utils.DeviceUtil;
import anda.travel.utils.RxSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class RentPayPresenterImpl extends BasePresenter implements RentPayContract.RentPayPresenter {

    private RentPayContract.RentPayView view;
    private PassengerRepository rentRepository;
    private OrderRepository payRepository;
    /**
     * Set only by loadPayInfo and null before the first pay info load; onResume and cancelOrder
     * both read it.
     */
    private String orderUuid;

    @Inject
    public RentPayPresenterImpl(RentPayContract.RentPayView view, PassengerRepository rentRepository, OrderRepository payRepository) {
        this.view = view;
        this.rentRepository = rentRepository;
        this.payRepository = payRepository;
    }

    public void onResume() {
        // Reloading pay info also restarts the countdown, through the view's showPayInfo.
        loadPayInfo(orderUuid);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
        // Drops every pending request and the countdown ticker, since all of them are tracked in
        // the shared disposables.
        disposables.clear();
    }

    @Override
    public void loadPayTypes() {
        // The loading view shows on subscribe and hides after success or error; success passes the
        // list to showPayTypes, which starts the rest of the load chain.
        disposables.add(rentRepository.listPayTypes(1)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onPayTypesLoadStart)
                .doAfterTerminate(this::onPayTypesLoadFinish)
                .subscribe(this::onPayTypesLoaded, this::onPayTypesError));
    }

    private void onPayTypesLoadStart() {
        view.showLoadingView2(false);
    }

    private void onPayTypesLoadFinish() {
        view.hideLoadingView();
    }

    private void onPayTypesLoaded(List<PayTypeEntity> data) {
        view.showPayTypes(data);
    }

    private void onPayTypesError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void loadPayInfo(String orderUuid) {
        this.orderUuid = orderUuid;
        // No loading view here, and results go straight to showPayInfo.
        disposables.add(payRepository.getRentPayInfo(orderUuid)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onPayInfoLoaded, this::onPayInfoError));
    }

    private void onPayInfoLoaded(RentPayInfoEntity entity) {
        view.showPayInfo(entity);
    }

    private void onPayInfoError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void payByBalance(String orderUuid) {
        disposables.add(payRepository.getRentBalanceTradeUrl(orderUuid)//余额
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onBalancePayStart)
                .doAfterTerminate(this::onBalancePayFinish)
                .subscribe(this::onBalancePaid, this::onBalancePayError));
    }

    private void onBalancePayStart() {
        view.showLoadingView2(false);
    }

    private void onBalancePayFinish() {
        view.hideLoadingView();
    }

    /**
     * The returned string is ignored, so any successful response counts as paid and opens order
     * details.
     */
    private void onBalancePaid(String amount) {
        //余额支付预约成功，跳转到订单详情界面
        view.openOrderDetail();
    }

    private void onBalancePayError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }


    @Override
    public void payByAlipay(String orderUuid) {
        disposables.add(payRepository.getRentAlipayTradeUrl(orderUuid)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onAlipayStart)
                .doAfterTerminate(this::onAlipayFinish)
                .subscribe(this::onAlipayPaid, this::onAlipayError));
    }

    private void onAlipayStart() {
        view.showLoadingView2(false);
    }

    private void onAlipayFinish() {
        view.hideLoadingView();
    }

    private void onAlipayPaid(String data) {
        // The trade string from the server goes to the Alipay helper, and the outcome arrives
        // later as a PayEvent.
        PayHelper.getInstance().pay(view.getContext(), data, 2);
    }

    private void onAlipayError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }


    @Override
    public void payByWechat(String orderUuid) {
        // The device id is read through the view's context and sent along with the order UUID.
        disposables.add(payRepository.getRentWechatTradeUrl(orderUuid, DeviceUtil.getDeviceId(view.getContext()))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onWechatStart)
                .doAfterTerminate(this::onWechatFinish)
                .subscribe(this::onWechatPaid, this::onWechatError));
    }

    private void onWechatStart() {
        view.showLoadingView2(false);
    }

    private void onWechatFinish() {
        view.hideLoadingView();
    }

    private void onWechatPaid(WechatEntity data) {
        // Hands the WeChat order data to the helper, and the result comes back later as a
        // PayEvent.
        WechatPayHelper.getInstance(view.getContext()).pay(data, 1);
    }

    private void onWechatError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void startCountdown(final long count) {
        // Ticks once immediately and then every second, with aLong counting ticks from 0.
        disposables.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.ioToMain())
                .subscribe(aLong -> onCountdownTick(count, aLong), this::onCountdownError));
    }


    private void onCountdownTick(long count, Long aLong) {
        // Times out once less than one second is left. Example: count 5500 shows 5 at tick 0 and 1
        // at tick 4 (1500 left). At tick 5 only 500 is left, which is under 1000, so it cancels
        // and shows the dialog.
        if (count - aLong * 1000 < 1000) {
            // Clearing first stops the ticker, and the cancel request is added after the clear so
            // it is not dropped with it.
            disposables.clear();
            cancelOrder(orderUuid, 100);
            view.showTimeoutDialog();
        }

        // Runs on the timeout tick too; integer division turns remaining thousandths into whole
        // seconds, so 500 shows as 0.
        view.showCountdown((count - aLong * 1000) / 1000);
    }

    private void onCountdownError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String orderUuid, int reason) {
        // The reason code is passed through unchanged, and success only shows a toast.
        disposables.add(payRepository.cancelRentOrder(orderUuid, reason)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onOrderCancelled, this::onCancelOrderError));
    }

    private void onOrderCancelled(String data) {
        view.showToast("订单已经取消");
    }

    private void onCancelOrderError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    /**
     * 加载租车文字介绍
     */
    @Override
    public void loadRentWords() {
        // Success passes the list to showRentWords, which then requests pay info.
        disposables.add(payRepository.getRentWords()
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onRentWordsLoaded, this::onRentWordsError));
    }

    private void onRentWordsLoaded(List<RentWordEntity> data) {
        view.showRentWords(data);
    }

    private void onRentWordsError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }


    @Override
    public void registerEventBus() {
        // Must be balanced with unregisterEventBus; the fragment pairs them in onCreateView and
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到支付事件后更新界面
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRentPayEvent(PayEvent event) {
        // Delivered on the main thread so the view can be touched directly; codes 1, 2 and 3 each
        // map to one view method, and any other code is ignored.
        switch (event.code) {
            case 1:
                view.openOrderDetailAfterPay();
                break;
            case 2:
                view.onPayUpdated();
                break;
            case 3:
                view.registerNetworkReceiver();
                break;
        }
    }

}
