/*
 * Drives the login screen: it checks the phone number and code, calls PassengerRepository to send
 * a code, log in, or log in with a QQ or WeChat account id, and reports back through the View2 it
 * was given. Each request shows the loading view when subscribed, hides it after it ends, and is
 * added to the shared disposables. A successful code request sets coolingDown and starts a
 * 60-second countdown that the view displays; the fragment checks coolingDown before allowing
 * login.
 */
package anda.travel.passenger.module.login;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.bindingphone.BindingPhoneActivity;
import anda.travel.utils.AppSettings;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;
import anda.travel.utils.validation.PhoneUtils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    /**
     * Filled by member injection after construction, so it is still null inside the constructor;
     * the fragment reads it for the FIRST_INSTALL flag.
     */
    @Inject
    public AppSettings storage;


    /**
     * 是否仍处于冷却时间
     */
    public boolean coolingDown = false;

    private LoginContract.View2 view;
    private PassengerRepository repository;

    private static final int COUNTDOWN_SECONDS = 60;

    @Inject
    public LoginPresenter(LoginContract.View2 view, PassengerRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
        Logger.d("bin-->", "BindingPhonePresenter#unSubscribe(): ");
    }

    @Override
    public void requestVerifyCode(String phoneNum) {
        // An empty number, or one that PhoneUtils.isPhoneNumber rejects, stops with a toast before
        // any request is made.
        if (TextUtils.isEmpty(phoneNum)) {
            view.showToast(R.string.phone_number_empty);
            return;
        }

        if (!PhoneUtils.isPhoneNumber(phoneNum)) {
            view.showToast(R.string.phone_number_error);
            return;
        }

        // doAfterTerminate hides the loading view after both success and error.
        Subscription sendCodeSubscription = repository.sendLoginCode(phoneNum)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> onRequestStart())
                .doAfterTerminate(() -> onRequestEnd())
                .subscribe((String result) -> onCodeSent(result),
                        (Throwable e) -> onSendError(e));
        disposables.add(sendCodeSubscription);
    }

    private void onRequestStart() {
        view.showLoadingView2(false);
    }

    private void onRequestEnd() {
        view.hideLoadingView();
    }

    private void onCodeSent(String result) {
        startCoolingTime2(COUNTDOWN_SECONDS);
    }

    private void onSendError(Throwable e) {
        showErrorRes(e, R.string.network_error, this.view);
    }

    /**
     * 验证码发送成功后开始倒计时
     */
    private void startCoolingTime2(int totalSeconds) {
        coolingDown = true;
        // Records when the countdown started. With totalSeconds 60 this is the current time; with
        // 45 it is 15000 ms earlier, as if 15 seconds had already passed.
        repository.setCachedTimestamp(System.currentTimeMillis() -
                (COUNTDOWN_SECONDS - totalSeconds) * 1000);
        // Emits one value per second, starting at once. take(totalSeconds + 1) with the map gives
        // totalSeconds down to 0, for example 60, 59 and so on through 0 over 61 ticks; the last
        // tick, 0, lets the view re-enable the button.
        Subscription subscriptionCountDown =
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .take(totalSeconds + 1)
                        .map(tick -> totalSeconds - tick)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe((Long second) -> onCountdownTick(second),
                                (Throwable throwable) -> logCountdownError(throwable));
        disposables.add(subscriptionCountDown);
    }

    /**
     * 展示倒计时
     */
    private void onCountdownTick(Long second) {
        view.showCountdown(second.intValue());
    }

    private static void logCountdownError(Throwable throwable) {
        Logger.e("bin-->", "BindingPhonePresenter#startCoolingTime(): " + throwable);
    }

    @Override
    public void login(String phoneNum, String code) {
        if (TextUtils.isEmpty(phoneNum)) {
            view.showToast(R.string.phone_number_empty);
            return;
        }

        if (!PhoneUtils.isPhoneNumber(phoneNum)) {
            view.showToast(R.string.phone_number_error);
            return;
        }

        // The code must be exactly 4 characters, matching the fragment's button check.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            view.showToast(R.string.verify_code_error);
            return;
        }

        // Casts the view to Fragment to get a Context, so the View2 passed in must be a Fragment,
        // as LoginFragment is.
        Subscription loginSubscription = repository.login(phoneNum, code, ((Fragment) view).getContext())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> onLoginRequestStart())
                .doAfterTerminate(() -> onLoginRequestEnd())
                .subscribe((PassengerEntity entity) -> onLoginSuccess(entity),
                        (Throwable e) -> onLoginError(e));
        disposables.add(loginSubscription);
    }

    private void onLoginRequestStart() {
        view.showLoadingView2(false);
    }

    private void onLoginRequestEnd() {
        view.hideLoadingView();
    }

    /**
     * On success, the push alias is set from the passenger uuid before the toast appears and the
     * page closes.
     */
    private void onLoginSuccess(PassengerEntity entity) {
        view.setPushAlias(entity.getUuid());
        view.showToast(R.string.login_success);
        view.closePage();
    }

    private void onLoginError(Throwable e) {
        //封禁用户
        if (e instanceof RequestError) {
            RequestError requestError = (RequestError) e;
            // Return code 30002 shows the server's message in the forbidden-account dialog; every
            // other error, including ones that are not RequestError, falls back to showErrorRes
            // with the network error text.
            if (requestError.getReturnCode() == 30002) {
                view.showForbiddenDialog(requestError.getMsg());
                return;
            }
        }
        showErrorRes(e, R.string.network_error, this.view);
    }

    @Override
    public void authorize(Activity activity, String platformName) {
        // The listener is set before showUser, so the result of that request reaches one of its
        // callbacks.
        Platform target = ShareSDK.getPlatform(platformName);
        target.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Posts to the UI thread, because the bind request updates the view and this
                // platform callback may arrive on another thread.
                activity.runOnUiThread(() -> bindAccount(target, platformName, activity));

            }

            private void bindAccount(Platform platform, String platformName, Activity activity) {
                // Sends the platform's user id with type 1 for WeChat and 2 for any other name,
                // which for the two buttons means QQ.
                disposables.add(repository.loginByToken(platform.getDb().getUserId(),
                        Wechat.NAME.equals(platformName) ? 1 : 2)
                        .compose(RxSchedulers.ioToMain())
                        .doOnSubscribe(() -> onBindRequestStart())
                        .doAfterTerminate(() -> onBindRequestEnd())
                        .subscribe((PassengerEntity entity) -> onBindSuccess(activity, platform, platformName, entity),
                                (Throwable e) -> onBindError(e))
                );
            }

            private void onBindRequestStart() {
                view.showLoadingView2(false);
            }

            private void onBindRequestEnd() {
                view.hideLoadingView();
            }

            private void onBindSuccess(Activity activity, Platform platform, String platformName, PassengerEntity entity) {
                // A null entity means no passenger came back for this account, so the platform's
                // id, name and icon go to BindingPhoneActivity with type 2 for QQ and 1 otherwise;
                // the login page closes in both cases.
                if (entity != null) {
                    view.setPushAlias(entity.getUuid());
                    view.showToast(R.string.login_success);
                } else {
                    BindingPhoneActivity.start(activity,
                            platform.getDb().getUserId(),
                            platform.getDb().getUserName(),
                            platform.getDb().getUserIcon(),
                            QQ.NAME.equals(platformName) ? 2 : 1);
                }

                view.closePage();

            }
            private void onBindError(Throwable e){
                //封禁用户
                if (e instanceof RequestError) {
                    RequestError requestError = (RequestError) e;
                    if (requestError.getReturnCode() == 30002) {
                        view.showForbiddenDialog(requestError.getMsg());
                        return;
                    }
                }
                showErrorRes(e, R.string.network_error, view);
            }

            // Tells a missing client apart from other failures by searching the exception's text
            // for ClientNotExistException.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //检测是否安装了客户端
                if (throwable.toString().contains("ClientNotExistException")){
                    ToastUtils.getInstance().showToast("请先安装应用");
                } else {
                    ToastUtils.getInstance().showToast("授权失败");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.getInstance().showToast("取消授权");

            }
        });
        target.showUser(null);
        target.removeAccount(true);

    }

}
