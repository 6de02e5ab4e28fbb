/*
 * Runs the person screen's network work. Each action starts an RxJava call on PassengerRepository,
 * applies RxSchedulers, adds the subscription to disposables, and reports results and errors
 * through the PersonContract.Presenter it was built with. init sets up ShareSDK with that
 * presenter's context and registers for EventBus, and release unregisters. Third-party login goes
 * from authorize to a ShareSDK callback on the UI thread, then to loginWithPlatform, which either
 * reports success or asks the screen to show binding. ChatEvent codes 1 and 3 trigger a forced
 * refresh.
 */
package anda.travel.passenger.module.person;

import anda.travel.network.RequestBean;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.ChatEvent;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class PersonPresenter extends BasePresenter implements PersonContract.View2 {

    private PassengerRepository repository;
    private PersonContract.Presenter view;

    @Inject
    public PersonPresenter(PersonContract.Presenter view, PassengerRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void init() {
        ShareSDK.initSDK(view.getContext2());
        EventBus.getDefault().register(this);
    }

    public void release() {//销毁
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does a quiet refresh via refreshUser(false), which runs only while active and reads
     * getCurrentPassenger without toggling the loading view.
     */
    @Override
    public void hideLoadingView() {
        refreshUser(false);
    }

    private void showUserInfo(PassengerEntity passengerEntity) {
        view.showUserInfo(passengerEntity);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void showPhone(String phone) {
        // Calls showLoadingView2(false) on subscribe and hideLoadingView after termination,
        // whether the call succeeds or fails; the resulting string goes to view.bindPhone.
        disposables.add(repository.uploadAvatar(phone)
                .compose(RxSchedulers.<String>applySchedulers())
                .doOnSubscribe(this::hideLoadingIndicator)
                .doAfterTerminate(this::dismissLoading)
                .subscribe(this::showCode2, this::onCodeError));
    }

    private void hideLoadingIndicator() {
        view.showLoadingView2(false);
    }

    private void dismissLoading() {
        view.hideLoadingView();
    }

    private void showCode2(String s) {
        view.bindPhone(s);
    }

    private void onCodeError(Throwable throwable) {
        // Unlike the other error handlers, this one also prints the stack trace after reporting
        // through showErrorRes with network_error.
        showErrorRes(throwable, R.string.network_error, view);
        throwable.printStackTrace();
    }

    @Override
    public void updateUserInfo(HashMap<String, Object> map) {
        // No loading view is toggled here; on success the screen gets onSaved and the repository
        // is setEnabled(true), while errors are only reported.
        disposables.add(repository.updateUserInfo(map)
                .compose(RxSchedulers.<String>applySchedulers())
                .subscribe(this::onSaveSuccess, this::onUserError));
    }

    private void onSaveSuccess(String data) {
        view.onSaved();
        repository.setEnabled(true);
    }

    private void onUserError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void refreshUser(boolean isShow) {
        // Forced refreshes (isShow true) always run, but quiet ones run only while active. isShow
        // also picks the source: with true, getPassengerInfo runs with the loading view toggled on
        // subscribe and after termination; with false, getCurrentPassenger runs with no toggling.
        // For example, onEvent calls refreshUser(true), which calls showLoadingView2(false), loads
        // getPassengerInfo, hands the entity to showUserInfo, and then calls hideLoadingView.
        if (isShow || active) {

            //isShow 是否需要弹进度条
            Observable<PassengerEntity> user = isShow ? repository.getPassengerInfo() : repository.getCurrentPassenger();
            disposables.add(user
                    .compose(RxSchedulers.<PassengerEntity>applySchedulers())
                    .doOnSubscribe(() -> hideLoadingOnRefresh(isShow))
                    .doAfterTerminate(() -> dismissLoadingIfNeeded(isShow))
                    .subscribe(this::showUserInfo, this::onRefreshError));
        }
    }

    private void hideLoadingOnRefresh(boolean isShow) {
        if (isShow) {
            view.showLoadingView2(false);
        }
    }

    private void dismissLoadingIfNeeded(boolean isShow) {
        if (isShow) {
            view.hideLoadingView();
        }
    }

    private void onRefreshError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void showCode(String userMobile) {
        // Passes userMobile to repository.unbindThirdParty with no loading view; success reports
        // showSuccess and errors go through showErrorRes.
        disposables.add(repository.unbindThirdParty(userMobile)
                .compose(RxSchedulers.<RequestBean>applySchedulers())
                .subscribe(this::onBindSuccess, this::onBindError));
    }

    private void onBindSuccess(RequestBean requestBean) {
        view.showSuccess();
    }

    private void onBindError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }


    @Override
    public void authorize(final Activity activity, final String type) {
        // The listener is set before showUser(null) starts the request so that its callbacks reach
        // this presenter; the stored account is removed first.
        final Platform sharePlatform = ShareSDK.getPlatform(type);
        sharePlatform.removeAccount(true);
        sharePlatform.setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform platform, int action, final HashMap<String, Object> res) {//授权成功
                // onComplete switches to the activity's UI thread before logging in with loginType
                // 2. The res map is not used, because loginWithPlatform reads the user data from
                // the platform's db.
                activity.runOnUiThread(() ->
                        onAuthorized(sharePlatform, type)
                );
            }

            private void onAuthorized(Platform plat, String type) {
                PersonPresenter.this.loginWithPlatform(plat, type, 2);
            }

            public void onError(Platform platform, int action, Throwable t) {//授权失败
                // The error's toString is searched for ClientNotExistException to choose a
                // different toast from the generic authorization-failure one.
                if (t.toString().contains("ClientNotExistException")) {
                    ToastUtils.getInstance().show("请先安装应用");
                } else {
                    ToastUtils.getInstance().show("授权失败");
                }

            }

            public void onCancel(Platform platform, int action) {//授权取消
                ToastUtils.getInstance().show("取消授权");
            }
        });
        sharePlatform.showUser(null);
    }

    @Override
    public void loginWithPlatform(Platform plat, String type, int loginType) {
        // The first two arguments are empty strings, followed by the platform db's user id, name
        // and icon, and a type code of 1 when type equals Wechat.NAME, else 2. For example,
        // authorize(activity, Wechat.NAME) sends 1, and any other platform name sends 2.
        disposables.add(
                repository.thirdPartyLogin("",
                        "",
                        plat.getDb().getUserId(),
                        plat.getDb().getUserName(),
                        plat.getDb().getUserIcon(),
                        type.equals(Wechat.NAME) ? 1 : 2, loginType)
                        .compose(RxSchedulers.<PassengerEntity>applySchedulers())
                        .doOnSubscribe(this::hideLoadingAfterLogin)
                        .doAfterTerminate(this::dismissLoadingAfterLogin)
                        .subscribe(
                                entity ->
                                        onLoginResult(plat, type, entity),
                                this::onLoginError
                        )
        );
    }

    private void hideLoadingAfterLogin() {
        view.showLoadingView2(false);
    }

    private void dismissLoadingAfterLogin() {
        view.hideLoadingView();
    }

    /**
     * A null entity leads to showThirdPartyBind with this platform and type, and any non-null
     * entity to showSuccess.
     */
    private void onLoginResult(Platform plat, String type, PassengerEntity passengerEntity) {
        if (passengerEntity == null) {
            view.showThirdPartyBind(plat, type);
        } else {
            view.showSuccess();
        }
    }

    private void onLoginError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ChatEvent event) {
        // Only codes 1 and 3 react, with a forced refresh (which runs even when inactive) followed
        // by view.onRefresh, on the main thread.
        if (event.code == 1
                || event.code == 3) {
            refreshUser(true);
            view.onRefresh();
        }
    }
}
