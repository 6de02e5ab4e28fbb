/*
 * Adapts one list of items to RecyclerView rows, with header views first, data rows in the middle
 * and footer views last, all in one position space. getItemCount and getItemViewType map each
 * position into one of these three bands. onCreateViewHolder turns a type back into a view: a
 * supplied header or footer view, or an inflated layout. onBindViewHolder passes only data rows to
 * onBind/convert and attaches the click listeners. Every mutator calls notifyDataSetChanged, which
 * also drives the empty-view observer.
 */
package anda.travel.adapter;

import anda.travel.viewholder.BaseViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：一个数据列表 + 列表项布局，
 * 子类在 convert()（或 onBind()）中绑定数据；
 * 多种列表项时子类重写 getMultiItemTypeSupport()；
 * 可加头部、尾部视图和数据为空时显示的视图
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * A header's type is TYPE_HEADER plus its index, and footer types count up from TYPE_FOOTER,
     * so any type at or above TYPE_HEADER counts as non-data; types from a MultiItemTypeSupport
     * must stay below 100000.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    protected Context context;
    protected List<T> data;
    private final Integer layoutId;
    private final MultiItemTypeSupport<T> multiItemTypeSupport;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    /**
     * Parallel to footerViews, so entry i is the view type of footer i. Types come from
     * nextFooterType, which only grows, so a footer that is removed and added again gets a fresh
     * type.
     */
    private final List<Integer> footerTypes = new ArrayList<>();
    private int nextFooterType = TYPE_FOOTER;

    private OnItemClickListener<T> onItemClickListener;
    private final SparseArray<OnItemClickListener<T>> viewClickListeners = new SparseArray<>();

    public BaseRecyclerAdapter(Context context, List<T> data, Integer layoutId) {
        this.context = context;
        // The caller's list is stored as the same reference, so later changes made through that
        // reference show up here without any notify call.
        this.data = data == null ? new ArrayList<>() : data;
        this.layoutId = layoutId;
        // This runs inside the constructor, so a subclass override runs before the subclass's own
        // field initializers and must not rely on them. If it returns null, layoutId is unboxed in
        // onCreateViewHolder and must be non-null.
        this.multiItemTypeSupport = getMultiItemTypeSupport();
    }

    /**
     * 多种列表项时重写
     */
    protected MultiItemTypeSupport<T> getMultiItemTypeSupport() {
        return null;
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param viewType 列表项类型
     * @param position 数据位置
     * @param item     数据
     */
    public void convert(BaseViewHolder holder, int viewType, int position, T item) {
    }

    /**
     * 绑定数据，默认交给 convert()
     */
    public void onBind(BaseViewHolder holder, int viewType, int position, T item) {
        convert(holder, viewType, position, item);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getAll() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setAll(List<T> data) {
        setData(data);
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        // The post-increment hands out 200000, 200001 and so on, in the order footers are added.
        footerTypes.add(nextFooterType++);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        int index = footerViews.indexOf(view);
        if (index >= 0) {
            footerViews.remove(index);
            // An int argument selects List.remove(int), so removal is by position and both lists
            // stay aligned. An unknown view leaves both lists unchanged but still triggers a
            // refresh.
            footerTypes.remove(index);
        }
        notifyDataSetChanged();
    }

    /**
     * 数据为空时显示 emptyView，否则隐藏
     */
    public void setEmptyView(View emptyView) {
        // Only onChanged is overridden, which is enough because every mutator here calls
        // notifyDataSetChanged. Each call to setEmptyView registers one more observer.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // Sets the starting visibility now, because the observer first fires on the next change.
        emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 整个列表项的点击
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setListener(OnItemClickListener<T> listener) {
        setOnItemClickListener(listener);
    }

    public void setOnTagClickListener(OnItemClickListener<T> listener) {
        setOnItemClickListener(listener);
    }

    /**
     * 列表项中某个控件的点击
     */
    public void setOnItemClickListener(int viewId, OnItemClickListener<T> listener) {
        viewClickListeners.put(viewId, listener);
    }

    public void setOnViewClickListener(int viewId, OnItemClickListener<T> listener) {
        setOnItemClickListener(viewId, listener);
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 3 items and 2 footers give 6 positions.
        return headerViews.size() + data.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 1 header, 3 items and footers typed 200000 and 200001: position 0 gives
        // 100000. Position 2 is data index 1. Position 5 gives dataPosition 4, which is footer
        // index 1 and type 200001.
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        int dataPosition = position - headerViews.size();
        if (dataPosition >= data.size()) {
            return footerTypes.get(dataPosition - data.size());
        }
        if (multiItemTypeSupport != null) {
            return multiItemTypeSupport.getItemViewType(dataPosition, data.get(dataPosition));
        }
        // Without multiItemTypeSupport, every data row shares type 0 and the single layoutId.
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer types are checked first because they are also above TYPE_HEADER. indexOf maps the
        // type back to that footer's current index.
        if (viewType >= TYPE_FOOTER) {
            return BaseViewHolder.create(footerViews.get(footerTypes.indexOf(viewType)));
        }
        if (viewType >= TYPE_HEADER) {
            // A header's type encodes its index, so the order of headerViews decides which view
            // comes back.
            return BaseViewHolder.create(headerViews.get(viewType - TYPE_HEADER));
        }
        int layout = multiItemTypeSupport != null ? multiItemTypeSupport.getLayoutId(viewType) : layoutId;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return BaseViewHolder.create(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int adapterPosition) {
        int viewType = holder.getItemViewType();
        // Headers and footers are never bound, because their views arrive already built.
        if (viewType >= TYPE_HEADER) {
            return;
        }
        // This is the index into data, shifted past the headers. It and item are captured by the
        // click lambdas, so a listener reports the values from the row's last bind.
        int position = adapterPosition - headerViews.size();
        T item = data.get(position);
        onBind(holder, viewType, position, item);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onClick(position, v, item));
        }
        // Each registered view id is looked up in every bound data row. Its listener reports the
        // same position and item as the whole-row click.
        for (int i = 0; i < viewClickListeners.size(); i++) {
            OnItemClickListener<T> listener = viewClickListeners.valueAt(i);
            holder.findView(viewClickListeners.keyAt(i)).setOnClickListener(v -> listener.onClick(position, v, item));
        }
    }
}
