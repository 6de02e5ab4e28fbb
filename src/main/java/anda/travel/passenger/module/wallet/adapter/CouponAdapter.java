/*
 * Binds CouponVO items to item_coupon rows. Type 1 shows the money with the discount label, and
 * type 2 shows it with the money label. Any other type leaves those two fields unset, while the
 * title, validity and rule text are written for every item.
 */
package anda.travel.passenger.module.wallet.adapter;

import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.Context;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerAdapter<CouponVO> {

    public CouponAdapter(Context context) {
        // The adapter starts with an empty list; items are supplied later through the base
        // adapter.
        super(context, new ArrayList<>(), R.layout.item_coupon);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int itemViewType, CouponVO item) {
        if(item.getType() == 1){
            // Concatenating with "" turns the numeric money value into its string form for the
            // text view.
            holder.setText2(R.id.tv_money, item.getMoney()+"");
            holder.setText2(R.id.tv_type, context.getString(R.string.discount));
        }else if(item.getType() == 2){
            holder.setText2(R.id.tv_money, item.getMoney()+"");
            holder.setText2(R.id.tv_type, context.getString(R.string.money));
        }

        holder.setText2(R.id.tv_title, item.getName());
        holder.setText2(R.id.tv_time, context.getString(R.string.valid_until) + item.getUseEndTime());
        holder.setText2(R.id.tv_rule, item.getInstruction());
    }


}
