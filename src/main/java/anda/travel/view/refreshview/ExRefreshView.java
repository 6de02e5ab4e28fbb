/*
 * Puts a RecyclerView it creates itself inside a swipe-to-refresh layout and reports two events to
 * one RefreshListener. A pull calls onRefresh, and scrolling down to the bottom calls onLoadMore.
 * loadingMore allows only one load-more call at a time, and noMore stops further calls. The
 * adapter's data observer clears loadingMore and the refresh spinner when the adapter reports a
 * full change or inserted items. The caller therefore ends a load by updating the adapter or by
 * calling finishLoadMore/setNoMore.
 */
package anda.travel.view.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 下拉刷新 + 滑到底部加载更多的 RecyclerView
 */
public class ExRefreshView extends SwipeRefreshLayout {

    private final RecyclerView recyclerView;
    private RefreshListener refreshListener;
    private boolean loadingMore;
    private boolean noMore;

    /**
     * Removals, moves and range changes are not overridden, so they leave the loading flag and
     * spinner as they are.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            finishLoading();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            finishLoading();
        }
    };

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this::onPullRefresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 means the list scrolled down, and canScrollVertically(1) being false
                // means the bottom is reached. A list too short to scroll never gets such an
                // event.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        // The observer moves from the old adapter to the new one, so only the shown adapter's
        // updates end loading.
        adapter.registerAdapterDataObserver(dataObserver);
        recyclerView.setAdapter(adapter);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 是否已没有更多数据（为 true 时不再触发加载更多）
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        finishLoading();
    }

    public void setNoMoreData(boolean noMore) {
        setNoMore(noMore);
    }

    public void setEmpty(boolean empty) {
        setNoMore(empty);
    }

    /**
     * 加载更多结束
     *
     * @param noMore 是否已没有更多数据
     */
    public void finishLoadMore(boolean noMore) {
        setNoMore(noMore);
    }

    private void onPullRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        } else {
            // With no listener, a pull just stops the spinner it started.
            setRefreshing(false);
        }
    }

    private void loadMore() {
        // For example, reaching the bottom while a pull refresh spins does nothing. noMore stays
        // set across a refresh until setNoMore(false) is called.
        if (loadingMore || noMore || isRefreshing() || refreshListener == null) {
            return;
        }
        loadingMore = true;
        refreshListener.onLoadMore();
    }

    private void finishLoading() {
        loadingMore = false;
        // Ending a load-more also stops any refresh spinner, so any adapter insert ends both.
        setRefreshing(false);
    }
}
