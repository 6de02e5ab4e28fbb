/*
 * Contract an implementer fills in to hide loading and react to a forced cancel.
 */
package anda.travel.passenger.common.mvp;

public interface Callback {

    /**
     * 隐藏加载含有数据的view对象
     */
    void hideLoadingView();

    /**
     * 被迫取消的业务逻辑
     */
    void onCancel2();
}
