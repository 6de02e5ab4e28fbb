/*
 * Builds a SpannableStringBuilder one segment at a time. Each append records where the new segment
 * starts, and every styling call covers the text from that start to the current end. A style
 * therefore affects only the last appended segment, and several styles can stack on it. build
 * returns the live builder and into sets it on a TextView; calls made after either one keep
 * changing the same object.
 */
package anda.travel.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 分段设置样式的文字构建器：
 * {@code SpanTextBuilder.create("约").color(c1).append("12.50").size(25, context).into(textView)}
 * <p>
 * append / text 开始新的一段，color / size 等作用于当前（最后一段）文字
 */
public class SpanTextBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start offset of the latest segment. Only append moves it, so styling always covers the text
     * added since the last append.
     */
    private int start;

    private SpanTextBuilder(String text) {
        // The constructor goes through append, so the first segment starts at 0 and can be styled
        // straight away.
        append(text);
    }

    public static SpanTextBuilder create(String text) {
        return new SpanTextBuilder(text);
    }

    public static SpanTextBuilder from(String text) {
        return new SpanTextBuilder(text);
    }

    public static SpanTextBuilder of(String text) {
        return new SpanTextBuilder(text);
    }

    /**
     * 追加一段文字
     */
    public SpanTextBuilder append(String text) {
        start = builder.length();
        // null is appended as an empty segment.
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanTextBuilder text(String text) {
        return append(text);
    }

    /**
     * 当前段文字颜色
     */
    public SpanTextBuilder color(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanTextBuilder textColor(int color) {
        return color(color);
    }

    public SpanTextBuilder setColor(int color) {
        return color(color);
    }

    public SpanTextBuilder setForegroundColor(int color) {
        return color(color);
    }

    /**
     * 当前段文字大小，单位 sp
     */
    public SpanTextBuilder size(int sp, Context context) {
        // Converts sp to pixels using the font scale, and the int cast drops any fraction; for
        // example, 25 sp at a scaled density of 2.0 gives 50 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
        return span(new AbsoluteSizeSpan(px));
    }

    public SpanTextBuilder sizeSp(int sp, Context context) {
        return size(sp, context);
    }

    public SpanTextBuilder fontSize(int sp, Context context) {
        return size(sp, context);
    }

    public SpanTextBuilder textSize(int sp, Context context) {
        return size(sp, context);
    }

    public SpanTextBuilder setSize(int sp, Context context) {
        return size(sp, context);
    }

    public SpanTextBuilder setTextSize(int sp, Context context) {
        return size(sp, context);
    }

    /**
     * 当前段文字大小，dip 为 true 时单位 dp，否则 px
     */
    public SpanTextBuilder size(int size, boolean dip) {
        // Uses AbsoluteSizeSpan's own unit flag, so no Context is needed; for example, size(14,
        // true) is 14 dp and size(14, false) is 14 px.
        return span(new AbsoluteSizeSpan(size, dip));
    }

    public SpanTextBuilder setSize(int size, boolean dip) {
        return size(size, dip);
    }

    public SpanTextBuilder textSize(int size, boolean dip) {
        return size(size, dip);
    }

    public SpannableStringBuilder build() {
        // Returns the builder itself, not a copy, so later appends also change text that has
        // already been handed out.
        return builder;
    }

    public void into(TextView textView) {
        textView.setText(builder);
    }

    private SpanTextBuilder span(Object what) {
        // EXCLUSIVE_EXCLUSIVE stops the span from growing when text is appended at its end, so the
        // next segment starts without this style.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
