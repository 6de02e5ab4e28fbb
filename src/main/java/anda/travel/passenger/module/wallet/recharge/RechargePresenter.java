/*
 * Drives the wallet recharge screen: it loads the recharge amount tiers, the bank cards and the
 * payment types through two repositories, starts WeChat or Alipay payments, and passes each result
 * to the View2. Every request follows one pattern: threads are switched with RxSchedulers, the
 * loading view is shown on subscribe and hidden once the stream terminates either way, then the
 * data goes to the view or the network error text is shown. All subscriptions go into the
 * inherited disposables container so they can be dropped together. Payment results and bank card
 * changes arrive as EventBus events, delivered only between registerEventBus and
 * unregisterEventBus.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.WechatPayHelper;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.passenger.event.ChatEvent;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.passenger.pay.PayHelper;
import anda.travel.utils.DeviceUtil;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargePresenter extends BasePresenter
        implements RechargeContract.Presenter {
    private RechargeContract.View2 view;
    /**
     * Supplies the recharge amount tiers and creates the WeChat and Alipay payment orders.
     */
    private PaymentRepository rechargeRepository;
    /**
     * Supplies the bank card list and the payment type list.
     */
    private PassengerRepository walletRepository;

    @javax.inject.Inject
    public RechargePresenter(RechargeContract.View2 view,
                             PaymentRepository rechargeRepository,
                             PassengerRepository walletRepository) {
        this.view = view;
        this.rechargeRepository = rechargeRepository;
        this.walletRepository = walletRepository;
    }

    /**
     * Pair each call with unregisterEventBus; greenrobot EventBus throws if the same object
     * registers twice.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Starts two independent requests, the recharge amount list and the payment types. Both toggle
     * the same loading view, so it is hidden as soon as either one terminates.
     */
    @Override
    public void hideLoadingView() {
        loadBankCards();
        submitRecharge();
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The selected tier index goes straight to the view; the presenter keeps no selection state.
     */
    @Override
    public void selectMoney(int position) {
        view.showLoading(position);
    }

    @Override
    public void loadPayInfo() {
        view.clearMoney();
    }

    @Override
    public void loadBankCards() {
        // doAfterTerminate runs after success and after error, so the loading view is hidden in
        // both cases; the tier list is handed to showMoneyList.
        disposables.add(
                rechargeRepository.getRechargeList()
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showRechargeLoading)
                        .doAfterTerminate(this::hideRechargeLoading)
                        .subscribe(this::showRechargeList, this::onRechargeListError));
    }

    private void showRechargeLoading() {
        view.showLoadingView2(false);
    }

    private void hideRechargeLoading() {
        view.hideLoadingView();
    }

    private void showRechargeList(List<RechargeEntity> rechargeEntities) {
        view.showMoneyList(rechargeEntities);
    }

    private void onRechargeListError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void payWechat(String money) {
        // The device IP address from DeviceUtil is sent with the amount to create the order, and
        // the returned WechatEntity is handed to WechatPayHelper. Payment completion is not
        // reported through this chain.
        disposables.add(
                rechargeRepository.createWechatPay(money, DeviceUtil.getIpAddress(view.getContext()))
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showWechatLoading)
                        .doAfterTerminate(this::hideWechatLoading)
                        .subscribe(this::startWechatPay, this::onWechatPayError)
        );
    }

    private void showWechatLoading() {
        view.showLoadingView2(false);
    }

    private void hideWechatLoading() {
        view.hideLoadingView();
    }

    private void startWechatPay(WechatEntity wechatEntity) {
        WechatPayHelper.getInstance(view.getContext()).pay(wechatEntity, 2);
    }

    private void onWechatPayError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void payAlipay(String money) {
        disposables.add(
                rechargeRepository.recharge(money)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showAlipayLoading)
                        .doAfterTerminate(this::hideAlipayLoading)
                        .subscribe(this::startAlipayPay, this::onAlipayPayError)
        );
    }

    private void showAlipayLoading() {
        view.showLoadingView2(false);
    }

    private void hideAlipayLoading() {
        view.hideLoadingView();
    }

    private void startAlipayPay(String orderInfo) {
        PayHelper.getInstance().pay(view.getContext(), orderInfo, 2);
    }

    private void onAlipayPayError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void loadMoneyList() {
        // Each bank card is mapped to a BankCardVO and gathered by toList, which emits one list
        // only after the source completes; an empty source gives an empty list.
        disposables.add(walletRepository.listBankCards()
                .compose(RxSchedulers.applySchedulers())
                .flatMapIterable(bankCards -> bankCards)
                .map(BankCardVO::createFrom)
                .toList()
                .doOnSubscribe(this::showBankLoading)
                .doAfterTerminate(this::hideBankLoading)
                .subscribe(this::showBankCards, this::onBankCardsError));
    }

    private void showBankLoading() {
        view.showLoadingView2(false);
    }

    private void hideBankLoading() {
        view.hideLoadingView();
    }

    private void showBankCards(List<BankCardVO> bankCardVOS) {
        view.showBankCards(bankCardVOS);
    }

    private void onBankCardsError(Throwable throwable) {
        // The bank card selection is reset before the error is shown, so a failed reload leaves no
        // card from an earlier list selected.
        view.clearBankCard();
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void submitRecharge() {
        // Asks for the payment types with argument 2 and passes the raw, untyped list to the view
        // unchanged.
        disposables.add(walletRepository.listPayTypes(2)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showPayTypeLoading)
                .doAfterTerminate(this::hidePayTypeLoading)
                .subscribe(this::showPayTypes, this::onPayTypesError));
    }

    private void showPayTypeLoading() {
        view.showLoadingView2(false);
    }

    private void hidePayTypeLoading() {
        view.hideLoadingView();
    }

    private void onPayTypesError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    private void showPayTypes(List payItems) {
        view.showPayTypes(payItems);
    }

    /**
     * Runs on the main thread whatever thread posts the event. Code 1 shows recharge success, 2
     * and 3 show the failure and cancel toasts, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        switch (event.code) {
            case 1:
                view.showRechargeSuccess();
                break;
            case 2:
                view.showToast(R.string.recharge_fail);
                break;
            case 3:
                view.showToast(R.string.recharge_cancel);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatEvent event) {
        // On code 1 the current bank card is cleared and the whole bank card list is fetched
        // again; other codes do nothing.
        if (event.code == 1) {
            view.clearBankCard();
            loadMoneyList();
        }
    }

}
