/*
 * Runs the bank card code flow against PassengerRepository for either an order payment or a
 * balance recharge. start stores the BankCardPayVO and requests a code, unless the repository's
 * cached send time is under 60 seconds old; in that case it shows the resend link at once. A
 * successful send records the time and counts down 60 seconds. A successful verify stores the
 * serial number, waits 20 seconds, queries the result, posts a PayEvent and finishes the activity.
 * Every subscription is added to disposables.
 */
package anda.travel.passenger.module.bankcard.code;

import anda.travel.network.RequestError;
import anda.travel.network.RequestParams;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.BankcardPayResult;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.module.vo.BankCardPayVO;
import anda.travel.utils.RxSchedulers;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CardCodePresenter extends BasePresenter implements CardCodeContract.Presenter {

    /**
     * Length of the resend countdown, and also the minimum gap between automatic sends in start.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    PassengerRepository dataManager;

    CardCodeContract.View2 view;
    BankCardPayVO payVO;
    /**
     * Set from the verify response and read by the delayed check; it stays null until a verify
     * succeeds.
     */
    private String serialNumber;

    @Inject
    public CardCodePresenter(CardCodeContract.View2 view, PassengerRepository dataSource) {
        this.view = view;
        this.dataManager = dataSource;
    }

    @Override
    public void start(int type, BankCardPayVO vo) {
        payVO = vo;
        // Math.abs makes a cached time in the future count the same as one in the past. A last
        // send 30 s ago gives 30, which is below 60, so startCountdown(0) only shows the resend
        // link; a send 90 s ago gives 90, and a new code is requested right away.
        long diff = Math.abs(System.currentTimeMillis() - dataManager.getCachedTimestamp()); // milliseconds
        int seconds = (int) (diff / 1000);
        if (seconds >= COUNTDOWN_SECONDS) {
            switch (type) {
                case 1:
                    sendPayCode();
                    break;
                case 3:
                    sendRechargeCode();
                    break;
                default:
                    break;
            }
        } else {
            startCountdown(0);
        }
    }

    @Override
    public BankCardPayVO getPayInfo() {
        return payVO;
    }

    @Override
    public void sendPayCode() {
        // Needs payVO from start. Loading is shown on subscribe and hidden after either success or
        // error through doAfterTerminate.
        disposables.add(dataManager
                .getBankPayCode(new RequestParams.Builder()
                        .putParam("bankCardUuid", payVO.getBankCardUuid())
                        .putParam("orderUuid", payVO.getOrderUuid())
                        .putParam("counponUuid", payVO.getCounponUuid())
                        .build())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onSendStarted)
                .doAfterTerminate(this::onSendFinished)
                .subscribe(this::onPaySent, this::onPaySendError));
    }

    private void onSendStarted() {
        view.showLoadingView2(false);
    }

    private void onSendFinished() {
        view.hideLoadingView();
    }

    /**
     * The time is saved only after the server accepts the send, so a failed request does not hold
     * back the next automatic send in start.
     */
    private void onPaySent(String string) {
        dataManager.setCachedTimestamp(System.currentTimeMillis());
        startCountdown(COUNTDOWN_SECONDS);
    }

    private void onPaySendError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    private void startCountdown(int initDelay) {
        // Ticks start immediately, and take(initDelay + 1) emits 0 through initDelay, which map to
        // initDelay down to 0. For 60 the view sees 60, 59, … 0, and the final 0 re-enables
        // resend; for 0 it sees only 0.
        Subscription disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(initDelay + 1)
                .map(aLong -> remainingSeconds(initDelay, aLong))
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::updateCountdown, (Action1<Throwable>) Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private static Long remainingSeconds(int initDelay, Long aLong) {
        return initDelay - aLong;
    }

    private void updateCountdown(Long aLong) {
        view.showCountdown(aLong.intValue());
    }

    @Override
    public void verifyPayCode(String code) {
        // Unlike sending, this has no doAfterTerminate: after success, loading stays up while the
        // result is awaited, and it is hidden only on error or when the query answers.
        disposables.add(dataManager
                .payWithBankcard(new RequestParams.Builder()
                        .putParam("bankCardUuid", payVO.getBankCardUuid())
                        .putParam("orderUuid", payVO.getOrderUuid())
                        .putParam("counponUuid", payVO.getCounponUuid())
                        .putParam("identifyCode", code)
                        .build())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onPayVerifyStarted)
                .subscribe(this::onPayVerifyResult, this::onPayVerifyError));
    }

    private void onPayVerifyStarted() {
        view.hideKeyboard();
        view.showLoadingView2(true);
    }

    private void onPayVerifyResult(BankcardPayResult result) {
        if (result != null) {
            serialNumber = result.getSerialNumber();
            pollPayResult();
        }
    }

    private void onPayVerifyError(Throwable throwable) {
        view.hideLoadingView();
        showErrorRes(throwable, R.string.network_error, view);
        // The screen closes on any failure except a RequestError whose message contains "验证码",
        // which keeps the screen open for another entry. The cast requires the view to be the
        // Activity itself.
        if (!(throwable instanceof RequestError) || !((RequestError) throwable).getMsg().contains("验证码")) {
            ((Activity) view).finish();
        }
    }

    @Override
    public void sendRechargeCode() {
        // Recharge sends only the card UUID and the amount, with the same loading handling as
        // sendPayCode.
        disposables.add(dataManager
                .getBankCardRechargeCode(new RequestParams.Builder()
                        .putParam("bankCardUuid", payVO.getBankCardUuid())
                        .putParam("money", payVO.getMoney())
                        .build())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onRechargeSendStarted)
                .doAfterTerminate(this::onSendFinished)
                .subscribe(this::onRechargeSent, this::onRechargeSendError));
    }

    private void onRechargeSendStarted() {
        view.showLoadingView2(false);
    }

    private void onRechargeSent(String string) {
        dataManager.setCachedTimestamp(System.currentTimeMillis());
        startCountdown(COUNTDOWN_SECONDS);
    }

    private void onRechargeSendError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void verifyRechargeCode(String code) {
        disposables.add(dataManager
                .rechargeWithBankcard(new RequestParams.Builder()
                        .putParam("bankCardUuid", payVO.getBankCardUuid())
                        .putParam("money", payVO.getMoney())
                        .putParam("identifyCode", code)
                        .build())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onRechargeVerifyStarted)
                .subscribe(this::onRechargeVerifyResult, this::onRechargeVerifyError));
    }

    private void onRechargeVerifyStarted() {
        view.hideKeyboard();
        view.showLoadingView2(true);
    }

    /**
     * Handled the same way as the payment path: the serial number feeds the single delayed result
     * query.
     */
    private void onRechargeVerifyResult(BankcardPayResult result) {
        if (result != null) {
            serialNumber = result.getSerialNumber();
            pollPayResult();
        }
    }

    /**
     * Unlike a payment failure, a recharge verify failure keeps the screen open.
     */
    private void onRechargeVerifyError(Throwable throwable) {
        view.hideLoadingView();
        showErrorRes(throwable, R.string.network_error, view);
    }

    private void pollPayResult() {
        // Runs one check after a fixed 20-second wait rather than repeated polling, and handles
        // the result on the main thread.
        disposables.add(Observable.timer(20L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::checkPayResult, this::onPollError));
    }

    private void checkPayResult(Long aLong) {
        // Nothing is queried when no serial number was stored.
        if (serialNumber != null) {
            queryRechargeResult(serialNumber);
        }
    }

    /**
     * Ends the wait with the timeout toast and closes the screen.
     */
    private void onPollError(Throwable throwable) {
        view.hideLoadingView();
        view.showToast("等待超时，请稍后查看支付结果");
        ((Activity) view).finish();
        throwable.printStackTrace();
    }

    @Override
    public void queryRechargeResult(String number) {
        // Serves serial numbers from both payment and recharge.
        disposables.add(dataManager
                .queryRechargeResult(number)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onRechargeQueryResult, this::onRechargeQueryError));
    }

    private void onRechargeQueryResult(BankcardRechargeResult result) {
        view.hideLoadingView();
        // Only getSuccess() == 1 counts as success and posts PayEvent 1. A null or any other
        // result shows the timeout toast and posts PayEvent 3, and in every case the activity
        // finishes.
        if (result != null && result.getSuccess() == 1) {
            EventBus.getDefault().post(new PayEvent(1));
        } else {
            view.showToast("等待超时，请稍后查看支付结果");
            EventBus.getDefault().post(new PayEvent(3));
        }
        ((Activity) view).finish();
    }

    /**
     * A failed query is handled like an unconfirmed result: PayEvent 3 is posted and the screen
     * closes.
     */
    private void onRechargeQueryError(Throwable throwable) {
        view.hideLoadingView();
        view.showToast("等待超时，请稍后查看支付结果");
        EventBus.getDefault().post(new PayEvent(3));
        ((Activity) view).finish();
    }
}
