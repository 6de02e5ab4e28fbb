/*
 * Declares setters that each take the target view's id first and then the value or listener to
 * apply to that view. Every method returns Object. Chaining calls through this interface type
 * therefore needs a cast to the implementing class before the next call.
 */
package anda.travel.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.FloatRange;
import android.support.v7.widget.RecyclerView;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;

/**
 * ViewHolder 的链式设置方法
 */
public interface ViewHolderHelper {

    Object withTag(int viewId, Object tag);

    Object withEnabled(int viewId, boolean enabled);

    Object withMovementMethod(int viewId, MovementMethod method);

    /**
     * This takes a string resource id, whereas withText takes the text itself.
     */
    Object withTextRes(int viewId, int strRes);

    Object withText(int viewId, CharSequence value);

    /**
     * Unlike withTag, this stores the tag under a separate int key, so one view can carry several
     * tags.
     */
    Object withKeyedTag(int viewId, int key, Object tag);

    /**
     * withRecyclerAdapter takes a RecyclerView adapter, and withAdapter below takes an
     * android.widget.Adapter for list-style views.
     */
    Object withRecyclerAdapter(int viewId, RecyclerView.Adapter adapter);

    Object withAdapter(int viewId, Adapter adapter);

    Object withScaleType(int viewId, ImageView.ScaleType scaleType);

    Object withTextColorList(int viewId, ColorStateList color);

    Object withImageDrawable(int viewId, Drawable drawable);

    Object withImageBitmap(int viewId, Bitmap bitmap);

    Object withImageUri(int viewId, Uri uri);

    Object withOnClickListener(int viewId, View.OnClickListener listener);

    Object withOnLongClickListener(int viewId, View.OnLongClickListener listener);

    Object withColorFilter(int viewId, ColorFilter filter);

    Object withOnTouchListener(int viewId, View.OnTouchListener listener);

    /**
     * The annotation limits the value to 0.0 (transparent) through 1.0 (opaque) for lint checks.
     */
    Object withAlpha(int viewId, @FloatRange(from = 0.0, to = 1.0) float value);

    Object withRating(int viewId, float rating);

    Object withTextColor(int viewId, int textColor);

    Object withChecked(int viewId, boolean checked);

    Object withImageResource(int viewId, int resId);

    Object withBackgroundColor(int viewId, int color);

    Object withBackgroundResource(int viewId, int backgroundRes);

    /**
     * This takes a colour value, whereas withColorFilter takes a ColorFilter object.
     */
    Object withColorFilterColor(int viewId, int color);

    Object withVisibility(int viewId, int visibility);

    Object withMax(int viewId, int max);

    Object withProgress(int viewId, int progress);
}
