/*
 * Single-button notice dialog. The constructor sets the title and button text only when they are
 * non-empty, so empty values keep the layout defaults, and it always sets the content. All three
 * listener methods attach to the confirm button and return this for chaining. cancelable controls
 * whether the back key can close the dialog.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.text.TextUtils;

/**
 * 只有一个确认按钮的提示框：标题（可空）、内容、按钮文字（空时是“确定”）
 */
public class ConfirmDialog3 extends BaseDialog {

    public ConfirmDialog3(Context context, String title, String content, String confirmText) {
        super(context);
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        // The content is set even when empty, unlike the title and the button text.
        setContentText(content);
        if (!TextUtils.isEmpty(confirmText)) {
            setConfirmText(confirmText);
        }
    }

    @Override
    public ConfirmDialog3 setConfirmListener(ButtonClickListener listener) {
        setConfirmClickListener(listener);
        return this;
    }

    public ConfirmDialog3 setOnConfirmListener(ButtonClickListener listener) {
        return setConfirmListener(listener);
    }

    public ConfirmDialog3 setOnConfirm(ButtonClickListener listener) {
        return setConfirmListener(listener);
    }

    public ConfirmDialog3 cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
}
