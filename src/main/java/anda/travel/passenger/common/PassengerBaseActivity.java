/*
 * Base activity for passenger pages. On create it injects dataManager and appSettings through the
 * app component, registers itself with the default EventBus when it can, and starts the socket
 * service unless a subclass turns that off. On destroy it unregisters. dismiss and isShowing map
 * onto BaseActivity's loading calls.
 */
package anda.travel.passenger.common;

import anda.travel.base.BaseActivity;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.utils.AppSettings;

import android.os.Bundle;

import javax.inject.Inject;

/**
 * 乘客端Activity的基类：注入公共对象，并确保长连接服务已开启
 */
public abstract class PassengerBaseActivity extends BaseActivity {

    @Inject
    public LogUploadPresenter dataManager;
    @Inject
    public AppSettings appSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so the injected fields are still null during
        // BaseActivity's own onCreate.
        Application.getAppComponent().inject(this);
        try { // 有@Subscribe方法的界面（个人信息、实名认证、银行卡验证码等）接收EventBus事件
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        } catch (org.greenrobot.eventbus.EventBusException noSubscriberMethods) {
            // 界面没有@Subscribe方法
        }

        if (shouldStartSocket()) {
            // Runs on every page creation, and the service method decides whether a start is
            // needed.
            SocketService.startIfNotRunning(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pages whose register call threw above were never registered, and this check skips them.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 是否需要开启长连接服务（默认开启）
     */
    protected boolean shouldStartSocket() {
        // A subclass returns false here to skip starting the socket service in onCreate.
        return true;
    }

    /**
     * 关闭加载对话框
     */
    public void dismiss() {
        hideLoadingView();
    }

    /**
     * 加载对话框是否正在显示
     */
    public boolean isShowing() {
        return isLoading();
    }
}
