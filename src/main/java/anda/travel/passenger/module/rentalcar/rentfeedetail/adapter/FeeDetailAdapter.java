/*
 * Binds fee-detail rows into a list, where each FeeDetailEntity fills an item_cost row with its
 * item name and its money value.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.FeeDetailEntity;

import android.content.Context;

import java.util.ArrayList;

/**
 * 租车费用明细适配器
 */

public class FeeDetailAdapter extends BaseRecyclerAdapter<FeeDetailEntity> {
    public FeeDetailAdapter(Context context){
        // Starts with an empty list, so rows appear only after data is set through the base
        // adapter.
        super(context,new ArrayList<>(),R.layout.item_cost);
    }
    @Override
    public void convert(BaseViewHolder holder, int position, int itemType, FeeDetailEntity model) {
        holder.setText2(R.id.tv_name,model.getItem());
        // Concatenation with an empty string turns the money value into text as it is, with no
        // currency or decimal formatting.
        holder.setText2(R.id.tv_money,""+model.getMoney());
    }
}
