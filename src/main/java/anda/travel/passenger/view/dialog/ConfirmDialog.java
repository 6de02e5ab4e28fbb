/*
 * Builds a two-button confirm dialog on BaseDialog and offers chainable setters. Every text and
 * listener setter forwards to one of BaseDialog's confirm or cancel setters, so the aliases
 * (positive/right, negative/left, onConfirm/onCancel) differ only in name. The constructor decides
 * which parts of the layout are shown. The setters can run in any order before or after the dialog
 * is shown.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * 确认框：标题（可空）、内容、左边取消、右边确认两个按钮。
 * 确认按钮的监听又叫 positive / right，取消按钮的又叫 negative / left
 */
public class ConfirmDialog extends BaseDialog {

    /**
     * 取消按钮的点击（setOnCancelListener 用）。
     * 它也是 DialogInterface.OnCancelListener，好让 setOnCancelListener(dialog -> ...)
     * 选中这里的方法，而不是 Dialog 自己的 setOnCancelListener
     */
    public interface CancelClickListener extends DialogInterface.OnCancelListener {
        /**
         * Receives the dialog whose cancel button was clicked.
         */
        void onClick(BaseDialog dialog);

        @Override
        default void onCancel(DialogInterface dialog) {
            // Lets the same lambda also act as a plain Dialog cancel callback: it treats the
            // dialog as a BaseDialog and forwards it to onClick.
            onClick((BaseDialog) dialog);
        }
    }

    public ConfirmDialog(Context context, String title, String content) {
        super(context);
        // A null or empty title leaves the title view as the layout sets it.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        // Empty content hides the content view entirely rather than showing a blank line.
        if (TextUtils.isEmpty(content)) {
            findView(R.id.base_dialog_content).setVisibility(View.GONE);
        } else {
            setContentText(content);
        }
        // The cancel button is made visible here, which is what gives this dialog its second
        // button.
        findView(R.id.base_dialog_cancel).setVisibility(View.VISIBLE);
    }

    public ConfirmDialog(Context context, String title, String content, String cancelText, String confirmText) {
        // Runs the three-argument setup first, then overrides both button texts.
        this(context, title, content);
        setCancelText(cancelText);
        setConfirmText(confirmText);
    }

    @Override
    public ConfirmDialog setConfirmText(String text) {
        super.setConfirmText(text);
        return this;
    }

    @Override
    public ConfirmDialog setCancelText(String text) {
        super.setCancelText(text);
        return this;
    }

    public ConfirmDialog setPositiveText(String text) {
        return setConfirmText(text);
    }

    public ConfirmDialog setNegativeText(String text) {
        return setCancelText(text);
    }

    @Override
    public ConfirmDialog setConfirmListener(ButtonClickListener listener) {
        setConfirmClickListener(listener);
        return this;
    }

    public ConfirmDialog setCancelListener(ButtonClickListener listener) {
        setCancelClickListener(listener);
        return this;
    }

    public ConfirmDialog setOnConfirmListener(ButtonClickListener listener) {
        return setConfirmListener(listener);
    }

    public ConfirmDialog setOnCancelListener(CancelClickListener listener) {
        // Adapts the CancelClickListener to a ButtonClickListener through its onClick method, then
        // wires it to the cancel button via setCancelClickListener.
        return setCancelListener(listener::onClick);
    }

    public ConfirmDialog setPositiveListener(ButtonClickListener listener) {
        return setConfirmListener(listener);
    }

    public ConfirmDialog setNegativeListener(ButtonClickListener listener) {
        return setCancelListener(listener);
    }

    public ConfirmDialog setRightListener(ButtonClickListener listener) {
        return setConfirmListener(listener);
    }

    public ConfirmDialog setLeftListener(ButtonClickListener listener) {
        return setCancelListener(listener);
    }

    public ConfirmDialog cancelable(boolean cancelable) {
        // Dialog.setCancelable decides whether the back key can close the dialog.
        setCancelable(cancelable);
        return this;
    }

    /**
     * 点击对话框外是否关闭
     */
    public ConfirmDialog setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
