/*
 * Maps each list position and item to a view type, then to a layout.
 */
package anda.travel.adapter;

/**
 * 多种列表项：按位置给出类型，按类型给出布局
 */
public interface MultiItemTypeSupport<T> {

    int getItemViewType(int position, T item);

    int getLayoutId(int itemType);
}
