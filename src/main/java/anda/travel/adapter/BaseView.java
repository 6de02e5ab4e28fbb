package anda.travel.adapter;

/**
 * 实现了列表项点击回调的页面
 */
public interface BaseView<T> extends OnItemClickListener<T> {
}
