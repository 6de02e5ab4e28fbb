/*
 * Base for presenters: it holds the page's Rx subscriptions in one CompositeSubscription, an
 * active flag and the injected AppSettings, and turns request errors into toasts. hideLoadingView
 * does nothing here, and onCancel2 is the teardown step that releases every subscription added to
 * disposables.
 */
package anda.travel.passenger.common;

import anda.travel.network.RequestError;
import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.utils.AppSettings;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter的基类
 * <p>
 * 页面显示时调用 {@link #hideLoadingView()}（订阅），离开时调用 {@link #onCancel2()}（取消订阅）
 */
public class BasePresenter implements Callback {

    /**
     * 本页面的订阅，离开页面时取消
     */
    protected CompositeSubscription disposables = new CompositeSubscription();

    /**
     * 是否首次订阅（首次显示页面时加载数据）
     */
    protected boolean active = true;

    /**
     * Filled by BasePresenterMembersInjector rather than a constructor, so it is null until
     * injection runs.
     */
    public AppSettings appSettings;

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onCancel2() {
        active = false;
        // clear() unsubscribes everything added so far but, unlike unsubscribe(), leaves the
        // CompositeSubscription usable for later subscriptions.
        disposables.clear();
    }

    /**
     * 请求出错时提示：服务器返回的错误显示其提示信息，其它错误显示默认文字
     *
     * @param e          错误
     * @param defaultRes 默认提示文字
     * @param view       显示提示的页面
     */
    protected void showErrorRes(Throwable e, @StringRes int defaultRes, LoadingView view) {
        // A RequestError whose message is null or empty falls back to defaultRes, and any other
        // Throwable does too.
        if (e instanceof RequestError && !TextUtils.isEmpty(((RequestError) e).getMsg())) {
            view.showToast(((RequestError) e).getMsg());
        } else {
            view.showToast(defaultRes);
        }
    }
}
