/*
 * Binds each CouponVO to an item_coupon row. The amount and its label depend on the coupon type,
 * and a usable-hours line appears only when the coupon is flagged with ableStatus 1 and carries
 * both hour bounds.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.MoneyUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

public class RedeemResultAdapter extends BaseRecyclerAdapter<CouponVO> {

    /**
     * Starts empty; rows arrive through later setAll calls.
     */
    public RedeemResultAdapter(Context context) {
        super(context, new ArrayList<CouponVO>(), R.layout.item_coupon);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int itemType, CouponVO item) {

        // Type 2 prints the money value as is, with the discount label; type 1 passes it through
        // MoneyUtils.formatMoney, with the money label.
        if (item.getType() == 2) {
            holder.setText2(R.id.tv_money, item.getMoney() + "");
            holder.setText2(R.id.tv_type, context.getString(R.string.discount));
        } else if (item.getType() == 1) {
            holder.setText2(R.id.tv_money, MoneyUtils.formatMoney(Double.valueOf(item.getMoney())));
            holder.setText2(R.id.tv_type, context.getString(R.string.money));
        }
        holder.setText2(R.id.tv_title, item.getName());
        // Validity is shown as the start and end values joined by a hyphen.
        holder.setText2(R.id.tv_time, String.format("%s-%s", item.getUseStartTime(), item.getUseEndTime()));
        holder.setText2(R.id.tv_rule, item.getInstruction());
        // Usable hours are stored as "HHmm" strings
        if (item.getAbleStatus() == 1 && !TextUtils.isEmpty(item.getAbleStartTime()) && !TextUtils.isEmpty(item.getAbleEndTime())) {
            holder.setVisibility2(R.id.tv_time_hour, View.VISIBLE);
            // The first two characters are the hour and the rest the minutes, so ableStartTime
            // 0830 and ableEndTime 1730 give 08:30-17:30 followed by the suffix.
            holder.setText2(R.id.tv_time_hour, String.format("%s:%s-%s:%s可用", item.getAbleStartTime().substring(0, 2),
                    item.getAbleStartTime().substring(2, item.getAbleStartTime().length()),
                    item.getAbleEndTime().substring(0, 2),
                    item.getAbleEndTime().substring(2, item.getAbleEndTime().length())));
        } else {
            // Rows are reused by the RecyclerView, so visibility is reset here. Without this, a
            // recycled row could keep an earlier coupon's hours; INVISIBLE still keeps the view's
            // space in the layout.
            holder.setVisibility2(R.id.tv_time_hour, View.INVISIBLE);
        }
    }
}
