/*
 * Shows recharge tiers as rows with the amount, an optional gift label and a selected state, and
 * turns a freely typed amount into a bonus-inclusive total using the ratio of the matching tier.
 */
package anda.travel.passenger.module.wallet.recharge.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.utils.MoneyUtils;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * 充值金额列表的适配器
 */

public class RechargeAdapter extends BaseRecyclerAdapter<RechargeEntity> {

    /** 当前选中的位置 */
    private int selectedPosition = 0;
    private boolean showGift = true;

    public RechargeAdapter(Context context) {
        super(context, new ArrayList(), R.layout.item_recharge);
    }

    @Override
    public void convert(BaseViewHolder holder, int viewType, int position, RechargeEntity item) {
        //充值的钱
        holder.setText2(R.id.tv_money_recharge, MoneyUtils.formatMoney(item.getMoneyRchg()) + "元");

        // 赠送的钱
        if (item.getMoneyGift() != 0) {
            //有赠送
            holder.setVisibility2(R.id.tv_money_gift, View.VISIBLE);
            holder.setText2(R.id.tv_money_gift, "赠" + MoneyUtils.formatMoney(item.getMoneyGift()) + "元");
        } else {
            // Setting GONE in this branch matters because holders are reused; without it a row
            // could keep a gift label bound for an earlier item.
            holder.setVisibility2(R.id.tv_money_gift, View.GONE);
        }
        // The highlight comes only from setSelected on the row container, compared against
        // selectedPosition at bind time.
        holder.findView(R.id.ll_item_recharge).setSelected(position == selectedPosition);
    }

    /**
     * 设置选中位置
     */
    public void setSelectedPosition(int position) {
        // Comparing before assigning lets a repeated tap on the same row skip a full
        // notifyDataSetChanged.
        boolean changed = position != selectedPosition;
        selectedPosition = position;

        if (changed) {
            notifyDataSetChanged();
        }
    }

    /**
     * 根据输入框中金额的公式
     * 根据不同金额所送的不同比例
     * 计算出实际充值的钱
     * 计算充值加赠送的比例用于乘以用户输入框中的钱（格式化金额文本）
     */
    public String formatBonusAmount(float inputAmount) {
        // Starts at 1, so with an empty list or an input below the first tier's lower limit the
        // input is formatted unchanged through formatTotal.
        float rate = 1F;
        //比例：赠送金额 / 充值金额 + 1
        if (data.size() > 0 && inputAmount >= data.get(0).getLimitLower()) {
            // Tiers are walked in list order: a tier whose upper limit the input reaches sets rate
            // and the loop continues, and the first tier whose upper limit exceeds the input sets
            // rate and stops. With upper limits 500 and 1000, input 600 takes the second tier's
            // ratio; input 1500 never breaks and also ends on the last tier's ratio.
            for (RechargeEntity rechargeEntity : data) {
                //大于上限 算下一个赠送金额比例
                if (inputAmount >= rechargeEntity.getLimitUpper()) {
                    rate = 1F + (rechargeEntity.getMoneyGift() / rechargeEntity.getMoneyRchg());
                } else {
                    //在赠送区间，按该区间的比例计算
                    rate = 1F + (rechargeEntity.getMoneyGift() / rechargeEntity.getMoneyRchg());
                    break;
                }
            }
        }
        // True only when rate is positive infinity; then the plain input is formatted with
        // formatMoney instead of multiplying.
        if (rate > Float.MAX_VALUE) {
            return MoneyUtils.formatMoney(inputAmount);
        } else {
            return MoneyUtils.formatTotal(inputAmount * rate);
        }
    }
}
