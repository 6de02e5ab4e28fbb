/*
 * Binds each balance-detail entry to a row of item_balance_detail, filling its title, time and
 * amount. The adapter starts with an empty list, and the base RecyclerAdapter holds whatever data
 * it is later given.
 */
package anda.travel.passenger.module.wallet.balance.adapter;

import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.TimeUtils;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.Context;

import java.sql.Date;
import java.util.ArrayList;

public class BalanceDetailAdapter extends RecyclerAdapter<BalanceDetailEntity> {


    public BalanceDetailAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_balance_detail);
    }


    @Override
    public void convert(BaseViewHolder holder, int position, int layoutId, BalanceDetailEntity item) {
        // A null remark leaves the title blank instead of passing null to the view.
        holder.setText2(R.id.tv_title, item.getRemark() != null ? item.getRemark() : "");
        // createTime is treated as epoch milliseconds by java.sql.Date, then formatted with a
        // month, day and 24-hour time pattern.
        holder.setText2(R.id.tv_time, TimeUtils.format(new Date(item.getCreateTime()), "M月d日 HH:mm"));
        // money arrives as a string and is parsed to a double before formatting. A null amount
        // leaves the field blank, while a non-numeric string makes parseDouble throw
        // NumberFormatException.
        holder.setText2(R.id.tv_money, item.getMoney() != null ? MoneyUtils.formatMoney(Double.parseDouble(item.getMoney())) : "");

    }
}
