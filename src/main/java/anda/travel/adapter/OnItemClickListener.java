/*
 * Callback an adapter invokes with the clicked position, view and item.
 */
package anda.travel.adapter;

import android.view.View;

/**
 * 列表项点击回调
 */
public interface OnItemClickListener<T> {

    void onClick(int position, View view, T item);
}
