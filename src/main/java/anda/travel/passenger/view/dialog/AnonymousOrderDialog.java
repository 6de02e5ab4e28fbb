/*
 * Shows the anonymous number notice at 80% of the screen width; the cancel view only closes it,
 * and the call view closes it and then notifies the listener.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;

/**
 * 匿名小号说明：本单通过匿名小号联系司机；“呼叫司机”关闭并回调，“取消”只关闭
 */
public class AnonymousOrderDialog extends BaseDialog {

    public interface OnCallListener {
        void onCall();
    }

    public AnonymousOrderDialog(Context context, OnCallListener listener) {
        super(context, R.layout.dialog_anonymous_order);
        setWidth((int) (ScreenUtils.getScreenWidth(context) * 0.8));
        setViewClickListener(R.id.tv_anonymous_cancel, BaseDialog::dismiss);
        setViewClickListener(R.id.tv_anonymous_call, dialog -> onCall(listener));
    }

    private void onCall(OnCallListener listener) {
        // The dialog is dismissed before the callback so it is already gone when the call screen
        // opens; a null listener would throw here.
        dismiss();
        listener.onCall();
    }
}
