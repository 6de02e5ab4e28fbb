/*
 * Completes a third-party login by binding a phone number. The flow first requests an SMS code for
 * a validated number, then runs a one-minute resend countdown. It then submits the phone, the code
 * and the third-party profile with the cover flag. On success the view receives the push alias,
 * shows a toast and closes the page. All subscriptions go into the shared disposables.
 */
package anda.travel.passenger.module.bindingphone;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.validation.PhoneUtils;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class BindingPhonePresenter extends BasePresenter implements BindingPhoneContract.Presenter {

    /**
     * Length of the resend countdown in seconds. It also sets how many ticks are emitted.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    /**
     * 已绑定其他第三方账号的手机号：覆盖原来的绑定
     */
    private static final int COVER = 1;

    private final BindingPhoneContract.View view;
    private final PassengerRepository repository;

    @Inject
    public BindingPhonePresenter(BindingPhoneContract.View view, PassengerRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void requestVerifyCode(String phoneNum) {
        // checkPhone has already shown its own toast when it returns false, so the method just
        // stops.
        if (!checkPhone(phoneNum)) {
            return;
        }
        disposables.add(repository.sendLoginCode(phoneNum)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> view.showLoadingView2(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(result -> startCountdown(),
                        e -> showErrorRes(e, R.string.network_error, view)));
    }

    private void startCountdown() {
        // Records the moment the code was sent in the repository before any tick is emitted.
        repository.setCachedTimestamp(System.currentTimeMillis());
        // interval fires at once with tick 0. take(61) combined with 60 - tick emits 60, 59, …, 0,
        // so the view receives 61 values over about 60 seconds and ends on 0.
        disposables.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS + 1)
                .map(tick -> COUNTDOWN_SECONDS - tick)
                .compose(RxSchedulers.ioToMain())
                .subscribe(second -> view.showCountdown(second.intValue()),
                        e -> Logger.e("bin-->", "BindingPhonePresenter#startCountdown(): " + e)));
    }

    @Override
    public void bind(String phoneNum, String code, String openId, String nickName, String headImgUrl, int channel) {
        if (!checkPhone(phoneNum)) {
            return;
        }
        // The code must be exactly four characters. Null, "", "123" and "12345" all show
        // verify_code_error without sending a request.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            view.showToast(R.string.verify_code_error);
            return;
        }
        // Every bind passes COVER. The channel and the third-party fields go to the repository
        // exactly as the caller gave them.
        disposables.add(repository.thirdPartyLogin(phoneNum, code, openId, nickName, headImgUrl, channel, COVER)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> view.showLoadingView2(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::onBindSuccess, this::onBindError));
    }

    private boolean checkPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            view.showToast(R.string.phone_number_empty);
            return false;
        }
        if (!PhoneUtils.isPhoneNumber(phoneNum)) {
            view.showToast(R.string.phone_number_error);
            return false;
        }
        return true;
    }

    private void onBindSuccess(PassengerEntity entity) {
        // A success with no entity is reported as a network error, since there is no uuid to use
        // for the push alias.
        if (entity == null) {
            view.showToast(R.string.network_error);
            return;
        }
        view.setPushAlias(entity.getUuid());
        view.showToast(R.string.login_success);
        view.closePage();
    }

    private void onBindError(Throwable e) {
        // Return code 30002 shows the server's own message. Any other failure, including errors
        // that are not RequestError, falls back to the generic handler with network_error.
        if (e instanceof RequestError && ((RequestError) e).getReturnCode() == 30002) {
            view.showToast(((RequestError) e).getMsg());
            return;
        }
        showErrorRes(e, R.string.network_error, view);
    }
}
