/*
 * RecyclerView view holder that finds child views of its item by id and caches them in a
 * per-holder SparseArray. Its setters cast the found view and apply one property. Each setter
 * returns the holder so calls can chain. The with-prefixed methods implement ViewHolderHelper by
 * forwarding to those setters and return the same holder typed as Object. Instances come from
 * create, since the constructor is package-private.
 */
package anda.travel.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.FloatRange;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.method.MovementMethod;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder implements ViewHolderHelper {

    /**
     * Id-to-view cache that holds for the holder's lifetime, because itemView is final and does
     * not change when the holder is recycled and rebound.
     */
    private SparseArray<View> views;

    /**
     * Each with* override below only forwards to a set* method. The pairing follows behavior
     * rather than name: for example, withKeyedTag goes to setTag2 and withTag goes to setTag3.
     */
    @Override
    public Object withTag(int viewId, Object tag) {
        return setTag3(viewId, tag);
    }

    @Override
    public Object withEnabled(int viewId, boolean enabled) {
        return setEnabled2(viewId, enabled);
    }

    @Override
    public Object withMovementMethod(int viewId, MovementMethod method) {
        return setMovementMethod2(viewId, method);
    }

    @Override
    public Object withTextRes(int viewId, int strRes) {
        return setTextRes(viewId, strRes);
    }

    @Override
    public Object withText(int viewId, CharSequence value) {
        return setText2(viewId, value);
    }

    @Override
    public Object withKeyedTag(int viewId, int key, Object tag) {
        return setTag2(viewId, key, tag);
    }

    @Override
    public Object withRecyclerAdapter(int viewId, RecyclerView.Adapter adapter) {
        return setRecyclerAdapter(viewId, adapter);
    }

    @Override
    public Object withAdapter(int viewId, Adapter adapter) {
        return setAdapter2(viewId, adapter);
    }

    @Override
    public Object withScaleType(int viewId, ImageView.ScaleType scaleType) {
        return setScaleType2(viewId, scaleType);
    }

    /**
     * ColorStateList variant: the text color then follows the view's state, such as pressed or
     * disabled, while withTextColor takes a single ARGB int.
     */
    @Override
    public Object withTextColorList(int viewId, ColorStateList color) {
        return setTextColor3(viewId, color);
    }

    @Override
    public Object withImageDrawable(int viewId, Drawable drawable) {
        return setImageDrawable2(viewId, drawable);
    }

    @Override
    public Object withImageBitmap(int viewId, Bitmap bitmap) {
        return setImageBitmap2(viewId, bitmap);
    }

    @Override
    public Object withImageUri(int viewId, Uri uri) {
        return setImageUri(viewId, uri);
    }

    @Override
    public Object withOnClickListener(int viewId, View.OnClickListener listener) {
        return setOnClickListener2(viewId, listener);
    }

    @Override
    public Object withOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        return setOnLongClickListener2(viewId, listener);
    }

    @Override
    public Object withColorFilter(int viewId, ColorFilter filter) {
        return setColorFilter2(viewId, filter);
    }

    @Override
    public Object withOnTouchListener(int viewId, View.OnTouchListener listener) {
        return setOnTouchListener2(viewId, listener);
    }

    @Override
    public Object withAlpha(int viewId, @FloatRange(from = 0.0, to = 1.0) float value) {
        return setAlpha(viewId, value);
    }

    @Override
    public Object withRating(int viewId, float rating) {
        return setRating2(viewId, rating);
    }

    @Override
    public Object withTextColor(int viewId, int textColor) {
        return setTextColor2(viewId, textColor);
    }

    @Override
    public Object withChecked(int viewId, boolean checked) {
        return setChecked2(viewId, checked);
    }

    @Override
    public Object withImageResource(int viewId, int resId) {
        return setImageResource2(viewId, resId);
    }

    @Override
    public Object withBackgroundColor(int viewId, int color) {
        return setBackgroundColor2(viewId, color);
    }

    @Override
    public Object withBackgroundResource(int viewId, int backgroundRes) {
        return setBackgroundResource2(viewId, backgroundRes);
    }

    /**
     * color reaches ImageView.setColorFilter(int) unchanged, so it is an ARGB color value, not a
     * resource id.
     */
    @Override
    public Object withColorFilterColor(int viewId, int color) {
        return setColorFilterRes(viewId, color);
    }

    /**
     * visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    @Override
    public Object withVisibility(int viewId, int visibility) {
        return setVisibility2(viewId, visibility);
    }

    @Override
    public Object withMax(int viewId, int max) {
        return setMax2(viewId, max);
    }

    @Override
    public Object withProgress(int viewId, int progress) {
        return setProgress2(viewId, progress);
    }

    /**
     * 构造方法
     * @param itemView
     */
    BaseViewHolder(View itemView) {
        super(itemView);
        // The cache starts empty and fills as findView is called.
        views = new SparseArray<>();
    }

    /**
     * 创建方法
     * @param itemView
     * @return
     */
    public static BaseViewHolder create(View itemView) {
        return new BaseViewHolder(itemView);
    }

    /**
     * 查找View并缓存
     *
     * @param viewId
     * @param <T>
     * @return
     */
    public <T extends View> T findView(int viewId) {
        // Example: the first findView(id) misses the cache, searches itemView with findViewById
        // and stores the hit; later calls for that id return the cached view without searching the
        // tree.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id is not cached, so it is searched again on every call and stays null.
            // The setters below then throw NullPointerException, so viewId must exist in itemView.
            if (view != null)
                views.put(viewId, view);
        }
        // Unchecked cast: T is inferred at the call site, so a wrong view type fails there with
        // ClassCastException, not here.
        return (T) view;
    }

    /**
     * 设置Text
     *
     * @param viewId
     * @param text
     * @return
     */
    public BaseViewHolder setText2(int viewId, CharSequence text) {
        ((TextView) findView(viewId)).setText(text);
        // Returning the holder lets calls chain, e.g. holder.setText2(a, name).setVisibility2(b,
        // View.GONE).
        return this;
    }

    /**
     * 资源设置Text
     *
     * @param viewId
     */
    public BaseViewHolder setTextRes(int viewId, int strRes) {
        ((TextView) findView(viewId)).setText(strRes);
        // strRes is a string resource id that the TextView resolves, unlike setText2, which takes
        // the text itself.
        return this;
    }

    /**
     * 文字颜色
     *
     * @param viewId
     * @param textColor
     * @return
     */
    public BaseViewHolder setTextColor2(int viewId, int textColor) {
        ((TextView) findView(viewId)).setTextColor(textColor);
        // textColor is an ARGB color int, not a color resource id, so resources must be resolved
        // before the call.
        return this;
    }

    /**
     * 文字颜色
     *
     * @param viewId
     * @param textStateList
     * @return
     */
    public BaseViewHolder setTextColor3(int viewId, ColorStateList textStateList) {
        ((TextView) findView(viewId)).setTextColor(textStateList);
        return this;
    }

    /**
     * 设置MovementMethod
     *
     * @param viewId
     * @param movement
     * @return
     */
    public BaseViewHolder setMovementMethod2(int viewId, MovementMethod movement) {
        ((TextView) findView(viewId)).setMovementMethod(movement);
        // A MovementMethod such as LinkMovementMethod is what makes links in the TextView respond
        // to taps.
        return this;
    }

    /**
     * 设置图片
     *
     * @param viewId
     * @param resId
     * @return
     */
    public BaseViewHolder setImageResource2(int viewId, int resId) {
        ((ImageView) findView(viewId)).setImageResource(resId);
        // Every image setter casts to ImageView, so viewId must name an ImageView or a subclass of
        // it.
        return this;
    }

    /**
     * 设置图像
     *
     * @param viewId
     * @param drawable
     * @return
     */
    public BaseViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ((ImageView) findView(viewId)).setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置Bitmap
     *
     * @param viewId
     * @param bitmap
     * @return
     */
    public BaseViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ((ImageView) findView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    /**
     * 设置图片
     *
     * @param viewId
     * @param uri
     * @return
     */
    public BaseViewHolder setImageUri(int viewId, Uri uri) {
        ((ImageView) findView(viewId)).setImageURI(uri);
        return this;
    }

    /**
     * 设置ImageView的 ScaleType
     *
     * @param viewId
     * @param scaleType
     * @return
     */
    public BaseViewHolder setScaleType2(int viewId, ImageView.ScaleType scaleType) {
        ((ImageView) findView(viewId)).setScaleType(scaleType);
        return this;
    }

    /**
     * 背景颜色
     *
     * @param viewId
     * @param color
     * @return
     */
    public BaseViewHolder setBackgroundColor2(int viewId, int color) {
        // color is an ARGB value; setBackgroundResource2 takes a drawable or color resource id
        // instead.
        findView(viewId).setBackgroundColor(color);
        return this;
    }

    /**
     * 背景
     *
     * @param viewId
     * @param backgroundRes
     * @return
     */
    public BaseViewHolder setBackgroundResource2(int viewId, int backgroundRes) {
        findView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 颜色过滤
     *
     * @param viewId
     * @param colorFilter
     * @return
     */
    public BaseViewHolder setColorFilter2(int viewId, ColorFilter colorFilter) {
        ((ImageView) findView(viewId)).setColorFilter(colorFilter);
        // Passing null removes any color filter from the image.
        return this;
    }

    /**
     * 颜色过滤(颜色值)
     *
     * @param viewId
     * @param color
     * @return
     */
    public BaseViewHolder setColorFilterRes(int viewId, int color) {
        ((ImageView) findView(viewId)).setColorFilter(color);
        return this;
    }

    /**
     * 设置透明度
     *
     * @param viewId
     * @param value
     * @return
     */
    public BaseViewHolder setAlpha(int viewId, @FloatRange(from = 0.0, to = 1.0) float value) {
        // ViewCompat.setAlpha lets this work below API 11, where View.setAlpha does not exist.
        ViewCompat.setAlpha(findView(viewId), value);
        return this;
    }

    /**
     * 可见
     *
     * @param viewId
     * @param visibility
     * @return
     */
    public BaseViewHolder setVisibility2(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * 最大值
     *
     * @param viewId
     * @param max
     * @return
     */
    public BaseViewHolder setMax2(int viewId, int max) {
        ((ProgressBar) findView(viewId)).setMax(max);
        return this;
    }

    /**
     * 当前进度
     *
     * @param viewId
     * @param progress
     * @return
     */
    public BaseViewHolder setProgress2(int viewId, int progress) {
        ((ProgressBar) findView(viewId)).setProgress(progress);
        // ProgressBar clamps progress to 0..max at the time of the call, so max should be set
        // first. With the default max of 100, setProgress2(id, 150) stores 100, and a later
        // setMax2(id, 200) leaves it at 100.
        return this;
    }

    /**
     * 评分
     *
     * @param viewId
     * @param rating
     * @return
     */
    public BaseViewHolder setRating2(int viewId, float rating) {
        ((RatingBar) findView(viewId)).setRating(rating);
        return this;
    }

    /**
     * 设置Tag
     *
     * @param viewId
     * @param tag
     * @return
     */
    public BaseViewHolder setTag3(int viewId, Object tag) {
        // The plain tag is a single slot, so this replaces any earlier plain tag; keyed tags from
        // setTag2 are stored separately.
        findView(viewId).setTag(tag);
        return this;
    }

    /**
     * 设置key Tag
     *
     * @param viewId
     * @param key
     * @param tag
     * @return
     */
    public BaseViewHolder setTag2(int viewId, int key, Object tag) {
        // key must be an application resource id such as an R.id value, or View.setTag(int,
        // Object) throws IllegalArgumentException.
        findView(viewId).setTag(key, tag);
        return this;
    }

    /**
     * 设置激活/非激活
     *
     * @param viewId
     * @param enabled
     * @return
     */
    public BaseViewHolder setEnabled2(int viewId, boolean enabled) {
        findView(viewId).setEnabled(enabled);
        return this;
    }

    /**
     * 设置适配器
     *
     * @param viewId
     * @param adapter
     * @return
     */
    public BaseViewHolder setAdapter2(int viewId, Adapter adapter) {
        ((AdapterView) findView(viewId)).setAdapter(adapter);
        // Casts to AdapterView, so this serves ListView, GridView or Spinner; RecyclerView is not
        // an AdapterView and goes through setRecyclerAdapter.
        return this;
    }

    /**
     * 设置适配器
     *
     * @param viewId
     * @param adapter
     * @return
     */
    public BaseViewHolder setRecyclerAdapter(int viewId, RecyclerView.Adapter adapter) {
        ((RecyclerView) findView(viewId)).setAdapter(adapter);
        return this;
    }

    /**
     * 设置选中
     *
     * @param viewId
     * @param checked
     * @return
     */
    public BaseViewHolder setChecked2(int viewId, boolean checked) {

        ((Checkable) findView(viewId)).setChecked(checked);
        // viewId must name a view implementing Checkable, such as CheckBox or Switch.
        return this;
    }

    /**
     * 设置点击监听
     *
     * @param viewId
     * @param listener
     * @return
     */
    public BaseViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        // Each call replaces the view's previous click listener, and a recycled holder keeps the
        // last one until it is set again.
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 设置长按监听
     *
     * @param viewId
     * @param listener
     * @return
     */
    public BaseViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        findView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * 设置触屏监听
     *
     * @param viewId
     * @param listener
     * @return
     */
    public BaseViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        // A touch listener that returns true consumes the event, so click listeners on the same
        // view may not fire.
        findView(viewId).setOnTouchListener(listener);
        return this;
    }
}
