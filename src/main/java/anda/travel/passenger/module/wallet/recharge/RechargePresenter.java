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
    private PaymentRepository rechargeRepository;
    private PassengerRepository walletRepository;

    @javax.b.a_2
    public RechargePresenter(RechargeContract.View2 view,
                             PaymentRepository rechargeRepository,
                             PassengerRepository walletRepository) {
        this.view = view;
        this.rechargeRepository = rechargeRepository;
        this.walletRepository = walletRepository;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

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
        disposables.a(
                rechargeRepository.getRechargeList()
                        .a(RxSchedulers.applySchedulers())
                        .b(this::showRechargeLoading)
                        .f(this::hideRechargeLoading)
                        .b(this::showRechargeList, this::onRechargeListError));
    }

    private void showRechargeLoading() {
        view.showLoadingView(false);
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
        disposables.a(
                rechargeRepository.rechargeByWechat(money, DeviceUtil.getIpAddress(view.getContext()))
                        .a(RxSchedulers.applySchedulers())
                        .b(this::showWechatLoading)
                        .f(this::hideWechatLoading)
                        .b(this::startWechatPay, this::onWechatPayError)
        );
    }

    private void showWechatLoading() {
        view.showLoadingView(false);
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
        disposables.a(
                rechargeRepository.rechargeByAlipay(money)
                        .a(RxSchedulers.applySchedulers())
                        .b(this::showAlipayLoading)
                        .f(this::hideAlipayLoading)
                        .b(this::startAlipayPay, this::onAlipayPayError)
        );
    }

    private void showAlipayLoading() {
        view.showLoadingView(false);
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
        disposables.a(walletRepository.getBankCards()
                .a(RxSchedulers.applySchedulers())
                .o(bankCards -> bankCards)
                .r(BankCardVO::createFrom)
                .G()
                .b(this::showBankLoading)
                .f(this::hideBankLoading)
                .b(this::showBankCards, this::onBankCardsError));
    }

    private void showBankLoading() {
        view.showLoadingView(false);
    }

    private void hideBankLoading() {
        view.hideLoadingView();
    }

    private void showBankCards(List<BankCardVO> bankCardVOS) {
        view.showBankCardList(bankCardVOS);
    }

    private void onBankCardsError(Throwable throwable) {
        view.clearBankCard();
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void submitRecharge() {
        disposables.a(walletRepository.getPayTypeList(2)
                .a(RxSchedulers.applySchedulers())
                .b(this::showPayTypeLoading)
                .f(this::hidePayTypeLoading)
                .b(this::showPayTypes, this::onPayTypesError));
    }

    private void showPayTypeLoading() {
        view.showLoadingView(false);
    }

    private void hidePayTypeLoading() {
        view.hideLoadingView();
    }

    private void onPayTypesError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    private void showPayTypes(List payItems) {
        view.showPayTypeList(payItems);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        switch (event.code) {
            case 1:
                view.onPaySuccess();
                break;
            case 2:
                view.onPayFail();
                break;
            case 3:
                view.onPayCancel();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatEvent event) {
        if (event.code == 1) {
            view.clearBankCard();
            loadMoneyList();
        }
    }

}
