/*
 * Binds payment type items to item_recharge_pay rows, setting each row's icon and name and marking
 * the row at selectedPosition as selected.
 */
package anda.travel.passenger.module.wallet.recharge.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.wallet.recharge.RechargeFragment;

import android.content.Context;

import java.util.List;

/**
 * 充值类型的适配器
 */

public class PayTypeAdapter extends BaseRecyclerAdapter<RechargeFragment.PayItem> {
    /**
     * Defaults to 0, so the first payment type is shown as selected until a caller changes it.
     */
    private int selectedPosition;

    public PayTypeAdapter(Context context, List<RechargeFragment.PayItem> data) {
        super(context, data, R.layout.item_recharge_pay);
    }

    @Override
    public void convert(BaseViewHolder holder, int viewType, int position, RechargeFragment.PayItem item) {
        holder.findView(R.id.cb_pay_type_check)
                .setSelected(position == selectedPosition);
        holder.setImageResource2(R.id.iv_pay_type_icon, item.iconRes)
                .setText2(R.id.tv_pay_type_name, item.name);
    }

    /**
     * Only stores the index and issues no notify call, so rows already bound keep their old check
     * state until the caller refreshes the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
