/*
 * Title bar view that inflates its own layout into itself, fills the title, right-hand text and
 * right-hand icon from XML attributes, and sends taps on the left button to the hosting Activity's
 * back handling. The right text and icon keep whatever visibility the layout gives them unless an
 * attribute supplies content, which makes them visible. One right-click listener is shared by both
 * the right text and the right icon.
 */
package anda.travel.passenger.widget;

import anda.travel.passenger.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 页面标题栏：左边返回，中间标题，右边文字或图标。
 * 布局中的属性：head_title（标题）、head_right_text（右边文字）、head_right_icon（右边图标）；
 * 返回键调用所在 Activity 的 onBackPressed()
 */
public class HeadView extends FrameLayout {

    /**
     * 右边文字或图标的点击
     */
    public interface OnRightClickListener {
        /**
         * Called when either the right text or the right icon is tapped.
         */
        void onRightClick();
    }

    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightImageView;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views directly to this FrameLayout, so
        // the findViewById calls below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.view_head, this);
        titleView = (TextView) findViewById(R.id.tx_head_title);
        rightTextView = (TextView) findViewById(R.id.tx_head_right);
        rightImageView = (ImageView) findViewById(R.id.img_head_right);

        // attrs is null when the one-argument constructor is used; every attribute then reads as
        // its default, so the title is set to null and neither right view is made visible.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        titleView.setText(a.getString(R.styleable.HeadView_head_title));
        String rightText = a.getString(R.styleable.HeadView_head_right_text);
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setText(rightText);
            rightTextView.setVisibility(VISIBLE);
        }
        // 0 is the default for an absent attribute, so only a real resource id shows the image.
        int rightIcon = a.getResourceId(R.styleable.HeadView_head_right_icon, 0);
        if (rightIcon != 0) {
            rightImageView.setImageResource(rightIcon);
            rightImageView.setVisibility(VISIBLE);
        }
        // The TypedArray must not be read after recycle, so all attributes are read above this
        // line.
        a.recycle();

        findViewById(R.id.img_head_left).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        // Only an Activity context can handle back; in any other context the tap does nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int titleRes) {
        titleView.setText(titleRes);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /**
     * GONE rather than INVISIBLE, so hidden text gives up its space in the layout.
     */
    public void setRightTxtVisibility(boolean visible) {
        rightTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Replaces any earlier click handlers on both right views with ones that forward to this
     * listener.
     */
    public void setOnRightClickListener(OnRightClickListener listener) {
        rightTextView.setOnClickListener(v -> listener.onRightClick());
        rightImageView.setOnClickListener(v -> listener.onRightClick());
    }
}
