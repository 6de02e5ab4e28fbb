/*
 * A dialog that inflates one layout into rootView, and every view lookup, click binding and
 * animation goes through that view. Given a layout id, it hosts that layout. The DialogType
 * constructors instead use the built-in prompt layout, turn its title red for ERROR_TYPE, and send
 * its confirm and cancel clicks through the two stored listeners. Window size is set through the
 * window's attributes. The enter animation plays on show(), and the exit animation plays only
 * through dismissDialog()/close(), which delay the real dismiss by the animation's length.
 */
package anda.travel.view.dialog;

import anda.travel.base.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * 对话框基类：
 * 子类传入自己的布局（rootView），可设置宽高、进出动画、控件点击；
 * 不传布局时是带标题、内容、取消、确认按钮的提示框（DialogType）
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    /**
     * The two types share one layout; ERROR_TYPE only makes the title red.
     */
    public enum DialogType {
        NORMAL_TYPE,
        ERROR_TYPE
    }

    /**
     * 对话框按钮（控件）的点击回调
     */
    public interface ButtonClickListener {
        /**
         * Receives the dialog itself, so a callback can close it or read its views without keeping
         * a reference.
         */
        void onClick(BaseDialog dialog);
    }

    protected View rootView;

    /**
     * These hold animation resource ids; 0 means none, and show() and dismissDialog() test for
     * that.
     */
    private int enterAnim;
    private int exitAnim;
    /**
     * Only clicks bound through setViewClickListener read this flag. The built-in confirm and
     * cancel buttons ignore it.
     */
    private boolean autoDismiss;

    /**
     * These are null until set, and a null listener makes its button just dismiss.
     */
    private ButtonClickListener confirmListener;
    private ButtonClickListener cancelListener;

    public BaseDialog(Context context) {
        this(context, DialogType.NORMAL_TYPE);
    }

    public BaseDialog(Context context, DialogType type) {
        // The layout constructor runs first, so rootView exists before the prompt views are looked
        // up. Those ids must be in the layout, and the title must be a TextView.
        this(context, R.layout.base_dialog);
        if (type == DialogType.ERROR_TYPE) {
            ((TextView) findView(R.id.base_dialog_title)).setTextColor(Color.RED);
        }
        // The lambdas read the listener fields at click time, so listeners set later still take
        // effect.
        findView(R.id.base_dialog_confirm).setOnClickListener(v -> onButtonClick(confirmListener));
        findView(R.id.base_dialog_cancel).setOnClickListener(v -> onButtonClick(cancelListener));
    }

    public BaseDialog(Context context, int layoutId) {
        super(context);
        // A window feature must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(rootView);
        // With a transparent window background, only the inflated layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View view) {
    }

    public View findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    /**
     * This accepts pixels or WindowManager.LayoutParams.MATCH_PARENT/WRAP_CONTENT. Writing the
     * attributes back is what applies the change.
     */
    public void setWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }

    public void setHeight(int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);
    }

    /**
     * 显示时内容的进入动画
     */
    public void setEnterAnimation(int animRes) {
        this.enterAnim = animRes;
    }

    public void setEnterAnim(int animRes) {
        setEnterAnimation(animRes);
    }

    /**
     * dismissDialog()/close() 时内容的退出动画，动画结束后关闭
     */
    public void setExitAnimation(int animRes) {
        this.exitAnim = animRes;
    }

    public void setExitAnim(int animRes) {
        setExitAnimation(animRes);
    }

    /**
     * 点击 setViewClickListener 设置的控件后是否自动关闭
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public BaseDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * 点击对话框外是否关闭（以下几个名字都是它）
     */
    public void setCancelableOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setCancelOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setOutsideDismiss(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setCancelEnabled(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setEditable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setRemarkEnabled(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * 控件点击，回调中带上对话框本身
     */
    public BaseDialog setViewClickListener(int viewId, ButtonClickListener listener) {
        // The id must be in rootView. The listener runs before any auto-dismiss, so it can still
        // read the dialog's views.
        findView(viewId).setOnClickListener(v -> onViewClick(listener));
        return this;
    }

    private void onViewClick(ButtonClickListener listener) {
        listener.onClick(this);
        if (autoDismiss) {
            dismiss();
        }
    }

    public BaseDialog setTitleText(String title) {
        TextView titleView = (TextView) findView(R.id.base_dialog_title);
        titleView.setText(title);
        // The title is forced visible, so a layout that starts it hidden shows it once text is
        // set.
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseDialog setContentText(String content) {
        ((TextView) findView(R.id.base_dialog_content)).setText(content);
        return this;
    }

    public BaseDialog setMessage(String message) {
        return setContentText(message);
    }

    public BaseDialog setConfirmText(String text) {
        ((TextView) findView(R.id.base_dialog_confirm)).setText(text);
        return this;
    }

    public BaseDialog setCancelText(String text) {
        TextView cancelView = (TextView) findView(R.id.base_dialog_cancel);
        cancelView.setText(text);
        cancelView.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseDialog setConfirmClickListener(ButtonClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public BaseDialog setConfirmListener(ButtonClickListener listener) {
        return setConfirmClickListener(listener);
    }

    public BaseDialog setCancelClickListener(ButtonClickListener listener) {
        this.cancelListener = listener;
        // Setting a cancel listener also shows the cancel button, even if no cancel text was set.
        findView(R.id.base_dialog_cancel).setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * With a listener, the dialog stays open unless the listener closes it. For example,
     * setConfirmClickListener(d -> save()) leaves the dialog showing after save(). Without a
     * listener, the click only dismisses.
     */
    private void onButtonClick(ButtonClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    @Override
    public void show() {
        // The animation starts after super.show(), so rootView is already in the shown window.
        super.show();
        if (enterAnim != 0) {
            rootView.startAnimation(AnimationUtils.loadAnimation(getContext(), enterAnim));
        }
    }

    /**
     * 关闭（有退出动画时先播放动画）
     */
    public void dismissDialog() {
        if (exitAnim == 0) {
            dismiss();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), exitAnim);
        rootView.startAnimation(animation);
        // For example, a 300 ms exit animation closes the dialog 300 ms later. Cancelling with the
        // back key or an outside touch skips this path and closes at once.
        rootView.postDelayed(this::dismiss, animation.getDuration());
    }

    public void close() {
        dismissDialog();
    }
}
