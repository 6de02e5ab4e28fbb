package anda.travel.passenger.common.mvp;

import android.support.annotation.StringRes;

/**
 * describe: 含有数据加载层的view
 */
public interface LoadingView<T> {
    /**
     * 隐藏加载含有数据的view对象
     */
    void hideLoadingView();

    /**
     * toast提示
     *
     * @param msg 消息体
     */
    void showToast(String msg);

    /***
     * toast提示
     * @param resId 资源id
     */
    void showToast(@StringRes int resId);

    /**
     * 显示加载含有数据的加载对话框
     *
     * @param cancelable true则点击dialog区域之外的地方,关闭对话框,否则不会关闭
     */
    void showLoadingView2(boolean cancelable);


    /***
     * 关闭加载对话框
     */
    void dismiss();

    /***
     * 当前加载对话框是否正常处于显示状态
     */
    boolean isShowing();
}
