/*
 * Two-button dialog whose constructor fills the title, content and both button texts
 * unconditionally. The listener setters are crossed. setRightListener attaches to BaseDialog's
 * cancel button, which shows the third argument's text. setLeftListener attaches to the confirm
 * button, which shows the fourth argument's text. setRightText changes the confirm button's text.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.view.dialog.BaseDialog;

import android.content.Context;

/**
 * 叫车无应答的确认框：标题、内容和两个按钮（第三个参数的按钮在左，第四个参数的在右）。
 * 按调用方的用法：setRightListener 是第三个参数那个按钮（如“取消”“不等了”）的点击，
 * setLeftListener 是第四个参数那个按钮（如“重新叫车”“再等一会儿”）的点击，
 * setRightText 改第四个参数那个按钮的文字（重新叫车的倒计时）
 */
public class ConfirmDialog2 extends BaseDialog {

    public ConfirmDialog2(Context context, String title, String content, String firstText, String secondText) {
        super(context);
        setTitleText(title);
        setContentText(content);
        setCancelText(firstText);
        setConfirmText(secondText);
    }

    public ConfirmDialog2 setRightListener(ButtonClickListener listener) {
        setCancelClickListener(listener);
        return this;
    }

    public ConfirmDialog2 setLeftListener(ButtonClickListener listener) {
        setConfirmClickListener(listener);
        return this;
    }

    public ConfirmDialog2 setRightText(String text) {
        setConfirmText(text);
        return this;
    }
}
