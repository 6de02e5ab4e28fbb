/*
 * Base fragment that adds a click debounce, a jump to the login screen and a check for the host's
 * loading dialog.
 */
package anda.travel.passenger.common;

import anda.travel.base.BaseActivity;
import anda.travel.passenger.module.login.LoginActivity;

import android.os.SystemClock;

/**
 * 乘客端Fragment的基类
 */
public class BaseFragment extends anda.travel.base.BaseFragment {

    private static final long FAST_CLICK_INTERVAL = 500L;

    private long lastClickTime;

    /**
     * 是否为快速的重复点击（两次点击间隔小于500毫秒）
     */
    public boolean isFastClick() {
        // elapsedRealtime is monotonic, so changes to the wall clock don't affect the check.
        // lastClickTime is updated even on fast clicks, so taps every 400 ms all count as fast.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * 未登录时跳转登录
     */
    public void dismiss() {
        LoginActivity.start(getContext());
    }

    /**
     * 加载对话框是否正在显示
     */
    public boolean isShowing() {
        // False when the fragment is detached or when its activity is not a BaseActivity.
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isLoading();
    }
}
