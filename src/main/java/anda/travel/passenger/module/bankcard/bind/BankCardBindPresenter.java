/*
 * Drives the bank-card binding screen. setCardInfo stores the chosen card and account, shows the
 * card and loads the current passenger. sendBindCode validates the form and asks the repository to
 * send a bind code, and on success starts a 60-second countdown on the view. bindCard validates
 * the same fields plus the code, submits the binding and calls initSnackbar on success. Every
 * request runs through RxSchedulers, shows loading on subscribe, hides it after it ends, and is
 * added to the inherited disposables. setCardInfo must run first, because both send methods read
 * bankCard.
 */
package anda.travel.passenger.module.bankcard.bind;

import anda.travel.network.RequestParams;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.BankCardEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.utils.AccountEncryptor;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.validation.PhoneUtils;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class BankCardBindPresenter extends BasePresenter implements BankCardBindContract.Presenter {

    /**
     * Length of the countdown after a code is sent; startCountdown emits COUNTDOWN_SECONDS + 1
     * values, from 60 down to 0.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    BankCardBindContract.View2 view;
    PassengerRepository repository;
    /**
     * Set by setCardInfo. Its card type decides whether validity and cvv are required, and
     * bindCard also sends its bank name and bank id.
     */
    BankCardVO bankCard;
    /**
     * Raw account number; it is passed through AccountEncryptor only when it is put into request
     * params.
     */
    String bankAccount;

    @Inject
    public BankCardBindPresenter(BankCardBindContract.View2 view, PassengerRepository repository) {

        this.view = view;
        this.repository = repository;
    }

    @Override
    public void setCardInfo(BankCardVO card, String bankAccount) {

        this.bankCard = card;
        this.bankAccount = bankAccount;

        this.view.showCard(card);

        // Each card selection also starts a new passenger request, which is tracked in
        // disposables.
        this.loadPassenger();
    }

    @Override
    public void sendBindCode(String phone, String name, String idCardId, String validity, String cvv) {

        // Checks run in a fixed order and stop at the first failure, so only one toast appears:
        // name, ID present, ID format, phone present, phone format. For example, an empty name
        // with a bad phone shows only the name hint.
        if (TextUtils.isEmpty(name)) {
            this.view.showToast(R.string.card_hint_name);
            return;
        }

        if (TextUtils.isEmpty(idCardId)) {
            this.view.showToast(R.string.card_hint_id);
            return;
        }

        if (!PhoneUtils.isIdCard(idCardId)) {
            this.view.showToast(R.string.card_hint_right_id);
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            this.view.showToast(R.string.card_hint_phone);
            return;
        }

        if (!PhoneUtils.isPhone(phone)) {
            this.view.showToast(R.string.card_hint_right_phone);
            return;
        }

        RequestParams.Builder paramsBuilder = new RequestParams.Builder();

        // Only card type 1 needs validity and cvv; other types skip these checks and send neither
        // field, so type 2 with an empty cvv still goes ahead. bankCard must already be set by
        // setCardInfo, or this dereference throws NullPointerException.
        if (this.bankCard.getCardType() == 1) {
            if (TextUtils.isEmpty(validity)) {
                this.view.showToast(R.string.card_hint_validity);
                return;
            }

            // Validity is compared as an integer: "1300" shows the month hint, while "1299"
            // passes.
            if (Integer.valueOf(validity) > 1299) {
                this.view.showToast(R.string.card_month_hint_validity);
                return;
            }

            if (TextUtils.isEmpty(cvv)) {
                this.view.showToast(R.string.card_hint_cvv);
                return;
            }

            paramsBuilder.putParam("expiredDate", validity);
            paramsBuilder.putParam("cvv2", cvv);
        }

        paramsBuilder.putParam("cardType", String.valueOf(this.bankCard.getCardType()));
        paramsBuilder.putParam("cardHolderName", name);
        paramsBuilder.putParam("cardHolderId", idCardId);
        paramsBuilder.putParam("mobile", phone);
        // The account is encrypted before it goes into the params; bankAccount comes from
        // setCardInfo.
        paramsBuilder.putParam("bankAccount", AccountEncryptor.encrypt(bankAccount));

        // doOnSubscribe shows loading before the request starts, and doAfterTerminate hides it
        // after either success or error.
        this.disposables.add(this.repository.sendBankCardBindCode(paramsBuilder.build())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::beginCodeRequest)
                .doAfterTerminate(this::endCodeRequest)
                .subscribe(this::onCodeSent, this::onCodeError));
    }

    private void beginCodeRequest() {
        this.view.showLoadingView2(false);
    }

    private void endCodeRequest() {
        this.view.hideLoadingView();
    }

    private void onCodeSent(String message) {
        // The returned message is ignored; success shows a fixed toast and starts the countdown.
        this.view.showToast("验证码已发送");
        this.startCountdown(COUNTDOWN_SECONDS);
    }

    private void onCodeError(Throwable throwable) {
        // Errors go to BasePresenter.showErrorRes along with the network_error string resource.
        this.showErrorRes(throwable, R.string.network_error, this.view);
    }

    @Override
    public void bindCard(String phone, String name, String idCardId, String validity, String cvv, String verifyCode) {

        if (TextUtils.isEmpty(name)) {
            this.view.showToast(R.string.card_hint_name);
            return;
        }

        if (TextUtils.isEmpty(idCardId)) {
            this.view.showToast(R.string.card_hint_id);
            return;
        }

        if (!PhoneUtils.isIdCard(idCardId)) {
            this.view.showToast(R.string.card_hint_right_id);
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            this.view.showToast(R.string.card_hint_phone);
            return;
        }

        if (!PhoneUtils.isPhone(phone)) {
            this.view.showToast(R.string.card_hint_right_phone);
            return;
        }

        // The code is checked after the phone but before the card-type fields, so a missing code
        // is reported ahead of a missing validity or cvv.
        if (TextUtils.isEmpty(verifyCode)) {
            this.view.showToast(R.string.card_hint_code);
            return;
        }

        RequestParams.Builder paramsBuilder = new RequestParams.Builder();

        if (this.bankCard.getCardType() == 1) {
            if (TextUtils.isEmpty(validity)) {
                this.view.showToast(R.string.card_hint_validity);
                return;
            }

            if (Integer.valueOf(validity) > 1299) {
                this.view.showToast(R.string.card_month_hint_validity);
                return;
            }

            if (TextUtils.isEmpty(cvv)) {
                this.view.showToast(R.string.card_hint_cvv);
                return;
            }

            paramsBuilder.putParam("expiredDate", validity);
            paramsBuilder.putParam("cvv2", cvv);
        }

        paramsBuilder.putParam("cardType", String.valueOf(this.bankCard.getCardType()));
        paramsBuilder.putParam("cardHolderName", name);
        paramsBuilder.putParam("cardHolderId", idCardId);
        paramsBuilder.putParam("mobile", phone);
        // Unlike the code request, binding also sends the code, the bank name and the bank id.
        paramsBuilder.putParam("validateCode", verifyCode);
        paramsBuilder.putParam("bankName", this.bankCard.getBankName());
        paramsBuilder.putParam("bankAccount", AccountEncryptor.encrypt(bankAccount));
        paramsBuilder.putParam("bankId", this.bankCard.getBankId());

        this.disposables.add(this.repository.bindBankCard(paramsBuilder.build())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::beginBindRequest)
                .doAfterTerminate(this::endBindRequest)
                .subscribe(this::onBindSuccess, this::onBindError));
    }

    private void beginBindRequest() {
        // The flag is true here and false for the code and passenger requests; it is passed to the
        // view unchanged.
        this.view.showLoadingView2(true);
    }

    private void endBindRequest() {
        this.view.hideLoadingView();
    }

    private void onBindSuccess(BankCardEntity entity) {
        // The returned entity is unused; success is signalled only through initSnackbar.
        this.view.initSnackbar();
    }

    private void onBindError(Throwable throwable) {
        this.showErrorRes(throwable, R.string.network_error, this.view);
    }

    @Override
    public void loadPassenger() {
        // Fetches the current passenger; its errors take the same network_error path as the other
        // requests.
        this.disposables.add(this.repository.getCurrentPassenger()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::beginPassengerRequest)
                .doAfterTerminate(this::endPassengerRequest)
                .subscribe(this::showPassengerInfo, this::onPassengerError));
    }

    private void beginPassengerRequest() {
        this.view.showLoadingView2(false);
    }

    private void endPassengerRequest() {
        this.view.hideLoadingView();
    }

    private void showPassengerInfo(PassengerEntity entity) {
        this.view.showPassenger(entity);
    }

    private void onPassengerError(Throwable throwable) {
        this.showErrorRes(throwable, R.string.network_error, this.view);
    }

    /**
     * take(seconds + 1) keeps the final 0. With 60, ticks 0..60 map to 60..0, and the first value
     * comes at once because the initial delay is 0.
     */
    private void startCountdown(int seconds) {

        // Emits once per second, counting down from seconds to 0
        Subscription subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(tick -> seconds - tick)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCountdownTick, BankCardBindPresenter::logError);

        // Tracked in disposables together with the network requests.
        this.disposables.add(subscription);
    }

    private void onCountdownTick(Long tick) {
        // After the map, the tick already holds the remaining seconds; it is narrowed to int for
        // the view.
        this.view.showCountdown(tick.intValue());
    }

    private static void logError(Throwable throwable) {
        // Countdown errors are only printed; the view is not told.
        throwable.printStackTrace();
    }
}
