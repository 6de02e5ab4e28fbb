/*
 * Extends BaseRecyclerAdapter with extra names for the same things. dataList and mData point at
 * the base's data list, and replaceData, addData and setOnItemCheckListener pass straight to base
 * methods. Subclasses with several item types override one of two hooks that feed
 * getMultiItemTypeSupport.
 */
package anda.travel.view.refreshview;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.MultiItemTypeSupport;
import anda.travel.adapter.OnItemClickListener;

import android.content.Context;

import java.util.List;

/**
 * ExRefreshView 列表的适配器（BaseRecyclerAdapter 加上这些列表使用的名字）
 */
public class RecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    protected Context mContext;
    protected List<T> dataList;
    protected List<T> mData;

    public RecyclerAdapter(Context context, List<T> data, Integer layoutId) {
        super(context, data, layoutId);
        mContext = context;
        // Both fields hold the same list object as the base, not a copy, so a change made through
        // either one changes the adapter's data.
        dataList = this.data;
        mData = this.data;
    }

    @Override
    protected MultiItemTypeSupport<T> getMultiItemTypeSupport() {
        return createMultiItemTypeSupport();
    }

    /**
     * 多种列表项时重写
     */
    protected MultiItemTypeSupport<T> createMultiItemTypeSupport() {
        // The default chain ends in null. Overriding either hook works, and overriding this one
        // bypasses createItemTypeSupport.
        return createItemTypeSupport();
    }

    /**
     * 多种列表项时重写
     */
    protected MultiItemTypeSupport<T> createItemTypeSupport() {
        return null;
    }

    @Override
    public void setData(List<T> data) {
        super.setData(data);
        // The aliases are read again after super.setData, so they follow whichever list the base
        // class holds now.
        dataList = this.data;
        mData = this.data;
    }

    public void replaceData(List<T> data) {
        setData(data);
    }

    public void addData(List<T> items) {
        addAll(items);
    }

    /**
     * 点击列表项（切换选中状态）
     */
    public void setOnItemCheckListener(OnItemClickListener<T> listener) {
        // Only the click listener is set; any check toggling is left to the listener.
        setOnItemClickListener(listener);
    }
}
