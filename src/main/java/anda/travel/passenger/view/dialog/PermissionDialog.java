/*
 * Shows a non-cancelable dialog 80% of the screen width whose confirm button closes it and then
 * calls the listener's onConfirm.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.view.View;

/**
 * @describe (权限对话框)
 */
public class PermissionDialog extends BaseDialog {

    public PermissionDialog(Context context, OnConfirmListener onPermissionClick) {
        super(context, R.layout.dialog_permission);
        int width = ScreenUtils.getScreenWidth(context);
        // E.g. a 1080-pixel-wide screen gives 864.
        double computeWidth = width * 0.8;
        setWidth((int) computeWidth);

        // Back and outside taps do not close it, so the confirm button is the way out.
        setCancelable(false);

        findViewById(R.id.dialog_confirm_button).setOnClickListener(v -> onConfirmClick(onPermissionClick, v));
    }

    /**
     * Dismisses first, so the listener runs with the dialog already closed.
     */
    private void onConfirmClick(OnConfirmListener listener, View view) {
        dismiss();
        listener.onConfirm();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
