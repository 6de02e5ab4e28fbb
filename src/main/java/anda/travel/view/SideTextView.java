/*
 * A one-line horizontal layout built in code, with a label on the left and a value on the right.
 * It reads no XML attributes, so its text comes only from setContent.
 */
package anda.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行：左边是标签，右边是内容
 */
public class SideTextView extends LinearLayout {

    private final TextView sideView;
    private final TextView contentView;

    public SideTextView(Context context) {
        this(context, null);
    }

    public SideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        sideView = new TextView(context);
        // The label keeps its natural width.
        addView(sideView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentView = new TextView(context);
        contentView.setGravity(Gravity.END);
        // Width 0 with weight 1 gives the value all the remaining width. END gravity then pushes
        // its text to the right edge.
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setContent(String side, String content) {
        sideView.setText(side);
        contentView.setText(content);
    }
}
