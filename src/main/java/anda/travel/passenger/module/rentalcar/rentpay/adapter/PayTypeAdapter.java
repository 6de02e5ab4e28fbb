/*
 * Recycler adapter for payment methods that shows each type's name and marks one row as selected.
 * The selection is a single index kept here. setSelectedPosition stores the index and redraws the
 * list, and convert compares each row's position against it.
 */
package anda.travel.passenger.module.rentalcar.rentpay.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.OnItemClickListener;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.PayTypeEntity;

import android.content.Context;

import java.util.ArrayList;

/**
 * 租车支付方式的适配器（选中一项）
 */
public class PayTypeAdapter extends BaseRecyclerAdapter<PayTypeEntity> {
    /**
     * Index of the chosen row. It starts at 0, so the first item shows as selected before any
     * call, and a value outside the list leaves no row marked.
     */
    private int selectedPosition;

    public PayTypeAdapter(Context context) {
        // Starts with an empty list; items are supplied later through the base adapter.
        super(context, new ArrayList<>(), R.layout.item_pay_type);
    }

    @Override
    public void convert(BaseViewHolder holder, int viewType, int position, PayTypeEntity item) {
        holder.setText2(R.id.tv_pay_type_name, item.getPayType());
        // The flag is set on every bind, true or false, so a recycled view does not keep a stale
        // selection.
        holder.findView(R.id.cb_pay_type_check).setSelected(position == selectedPosition);
    }

    /**
     * 列表项中某个控件的点击
     */
    public void setOnItemChildClickListener(int viewId, OnItemClickListener<PayTypeEntity> listener) {
        // Only forwards to the base class's click registration for the given view id.
        setOnItemClickListener(viewId, listener);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws the whole list because both the previously selected row and the new one must
        // change state.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
