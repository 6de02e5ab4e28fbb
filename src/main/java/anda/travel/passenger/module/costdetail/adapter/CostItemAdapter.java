/*
 * Recycler adapter for the cost breakdown. It starts with an empty list and, for each row, writes
 * the item name and the cost followed by 元, then colours the amount.
 */
package anda.travel.passenger.module.costdetail.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CostItemsVO;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * 费用明细：费用项及金额（优惠券抵扣以强调色显示）
 */
public class CostItemAdapter extends BaseRecyclerAdapter<CostItemsVO> {

    public CostItemAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_cost_detail);
    }

    @Override
    public void convert(BaseViewHolder holder, int viewType, int position, CostItemsVO item) {
        holder.setText2(R.id.tv_name, item.getItem());
        holder.setText2(R.id.tv_money, item.getCost() + "元");
        holder.setTextColor2(R.id.tv_money, ContextCompat.getColor(getContext(),
                item.getIsCounpon() == 1 ? R.color.text_coupon : R.color.text_primary));
    }
}
