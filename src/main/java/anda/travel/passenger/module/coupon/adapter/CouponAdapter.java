/*
 * Binds each coupon record to one item_coupon row in a recycler list that starts empty. convert
 * picks the amount text and its unit label from the coupon type, shows an hour window only when
 * the coupon is time-limited and both times are present, then fills the name, the validity range
 * and the usage rules.
 */
package anda.travel.passenger.module.coupon.adapter;

import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.MoneyUtils;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerAdapter<CouponVO> {


    public CouponAdapter(Context context) {
        super(context, new ArrayList<CouponVO>(), R.layout.item_coupon);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int itemViewType, CouponVO model) {

        // Type 2 shows the amount unformatted with the discount label, and type 1 formats it
        // through MoneyUtils with the money label. Any other type leaves tv_money and tv_type
        // unset by this call.
        if (model.getType() == 2){  //优惠券折扣
            holder.setText2(R.id.tv_money, model.getMoney() + "");
            holder.setText2(R.id.tv_type, context.getString(R.string.discount));
        } else if (model.getType() == 1){   //优惠券面值
            holder.setText2(R.id.tv_money, MoneyUtils.formatMoney(Double.valueOf(model.getMoney())));
            holder.setText2(R.id.tv_type, context.getString(R.string.money));
        }

        // Each time string is split after its first two characters into hour and minute. For
        // example, start "0830" and end "1730" render as 08:30-17:30 followed by the suffix in the
        // format string. Each time needs at least two characters for substring(0, 2).
        if (model.getAbleStatus() == 1 && !TextUtils.isEmpty(model.getAbleStartTime()) && !TextUtils.isEmpty(model.getAbleEndTime())){   //时间段可用
            holder.setVisibility2(R.id.tv_time_hour, View.VISIBLE);
            holder.setText2(R.id.tv_time_hour, String.format("%s:%s-%s:%s可用", model.getAbleStartTime().substring(0, 2), model.getAbleStartTime().substring(2, model.getAbleStartTime().length()),
                    model.getAbleEndTime().substring(0, 2), model.getAbleEndTime().substring(2, model.getAbleEndTime().length())));
        } else {
            // INVISIBLE, unlike GONE, keeps the row's space so the layout does not shift between
            // rows with and without a window.
            holder.setVisibility2(R.id.tv_time_hour, View.INVISIBLE);
        }
        holder.setText2(R.id.tv_title, model.getName());
        // The validity range joins the two strings exactly as returned, with a hyphen between
        // them.
        holder.setText2(R.id.tv_time, String.format("%s-%s", model.getUseStartTime(), model.getUseEndTime()));
        holder.setText2(R.id.tv_rule, model.getInstruction());
    }
}
