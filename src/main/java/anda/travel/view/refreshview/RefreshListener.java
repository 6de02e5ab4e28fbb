/*
 * Callbacks from ExRefreshView: onRefresh on a pull, and onLoadMore when scrolling reaches the
 * list's bottom.
 */
package anda.travel.view.refreshview;

/**
 * 下拉刷新、上拉加载更多的回调
 */
public interface RefreshListener {

    void onRefresh();

    void onLoadMore();
}
