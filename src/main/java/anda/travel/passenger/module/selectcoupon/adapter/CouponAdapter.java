/*
 * Shows a selectable list of coupons with a "no coupon" option on the first row, and tracks which
 * single coupon is chosen. Selection is kept two ways: selectedUuid names the chosen coupon, and
 * selectedStates maps row positions to checked flags, with key -1 for the "none" row. convert
 * binds each row from these flags, the click handlers rewrite both and redraw, and setData or
 * appendData rebuild the flags from selectedUuid so a choice survives reloads.
 */
package anda.travel.passenger.module.selectcoupon.adapter;

import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.MoneyUtils;
import anda.travel.view.refreshview.RecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠卷列表
 */

public class CouponAdapter extends RecyclerAdapter<CouponVO> {

    /**
     * Number of usable coupons, set from outside; it drives the row-0 header text and whether the
     * "none" option can be tapped.
     */
    private int availableCount;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;


    /**
     * Static, so the flags are shared by every instance of this adapter; key -1 holds the "none"
     * choice and a missing key reads as false.
     */
    private static SparseBooleanArray selectedStates = new SparseBooleanArray();
    /**
     * Uuid of the chosen coupon, or null once "none" is picked; appendData and resetSelection
     * match rows against it.
     */
    private String selectedUuid;

    public String getSelectedUuid() {
        return selectedUuid;
    }

    /**
     * The uuid passed in preselects a coupon once data arrives through setData or appendData.
     */
    public CouponAdapter(Context context, String uuid) {
        super(context, new ArrayList<>(), R.layout.item_coupon_with_header);
        selectedUuid = uuid;
    }

    @Override
    public void convert(BaseViewHolder holder, int type, int position, CouponVO vo) {
        // Type 2 shows the raw value followed by 折, and type 1 formats the value as money followed
        // by 元; other types leave both fields unchanged.
        if (vo.getType() == 2) {
            holder.setText2(R.id.tv_money, vo.getMoney());
            holder.setText2(R.id.tv_type, "折");
        } else if (vo.getType() == 1) {
            holder.setText2(R.id.tv_money, MoneyUtils.formatMoney(Double.valueOf(vo.getMoney())));
            holder.setText2(R.id.tv_type, "元");
        }
        holder.setText2(R.id.tv_title, vo.getName());
        holder.setText2(R.id.tv_time, String.format("%s-%s", vo.getUseStartTime(), vo.getUseEndTime()));
        holder.setText2(R.id.tv_rule, vo.getInstruction());
        CheckBox checkBox = holder.findView(R.id.cb_select);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setSelected(selectedStates.get(position));

        // Row 0 also carries the "none" option and the count header, so those views are set up
        // only for it.
        if (position == 0) {
            holder.setVisibility2(R.id.ll_select_none, View.VISIBLE);
            holder.setVisibility2(R.id.tv_invoice_count, View.VISIBLE);
            CheckBox checkView = holder.findView(R.id.check_none);
            holder.setEnabled2(R.id.ll_select_none, getAvailableCount() > 0);
            // For example, a count of 3 gives 有3张可用优惠券, and a count of 0 shows 不可用优惠券.
            holder.setText2(R.id.tv_invoice_count, getAvailableCount() < 1 ? "不可用优惠券" : "有" + getAvailableCount() + "张可用优惠券");
            checkView.setChecked(selectedStates.get(-1));
            holder.setOnClickListener2(R.id.ll_select_none, this::onNoneClicked);
        } else {
            holder.setVisibility2(R.id.ll_select_none, View.GONE);
            // The header appears on the first row whose enAbled differs from the row above, which
            // marks where one group ends and the next begins; rows are expected in grouped order.
            if (vo.getEnAbled() != getData().get(position - 1).getEnAbled()) {
                holder.setText2(R.id.tv_invoice_count, "不可用优惠券");
                holder.setVisibility2(R.id.tv_invoice_count, View.VISIBLE);
            } else {
                holder.setVisibility2(R.id.tv_invoice_count, View.GONE);
            }
        }

        // enAbled 2 greys the row and disables ll_coupon, so taps on it never reach
        // onCouponClicked.
        if (vo.getEnAbled() == 2) {
            holder.setTextColor2(R.id.tv_money, mContext.getResources().getColor(R.color.text_aid_minor));
            holder.setTextColor2(R.id.tv_type, mContext.getResources().getColor(R.color.text_aid_minor));
            holder.setTextColor2(R.id.tv_title, mContext.getResources().getColor(R.color.text_aid_minor));
            holder.setTextColor2(R.id.tv_time, mContext.getResources().getColor(R.color.text_aid_minor));
            holder.setTextColor2(R.id.tv_rule, mContext.getResources().getColor(R.color.text_aid_minor));
            holder.setTextColor2(R.id.tv_time_hour, mContext.getResources().getColor(R.color.text_aid_minor));
            holder.setEnabled2(R.id.ll_coupon, false);
        } else {
            holder.setTextColor2(R.id.tv_money, mContext.getResources().getColor(R.color.coupon_text_color));
            holder.setTextColor2(R.id.tv_type, mContext.getResources().getColor(R.color.coupon_text_color));
            holder.setTextColor2(R.id.tv_title, mContext.getResources().getColor(R.color.text_primary));
            holder.setTextColor2(R.id.tv_time, mContext.getResources().getColor(R.color.text_primary));
            holder.setTextColor2(R.id.tv_rule, mContext.getResources().getColor(R.color.text_primary));
            holder.setTextColor2(R.id.tv_time_hour, mContext.getResources().getColor(R.color.text_primary));
            holder.setEnabled2(R.id.ll_coupon, true);
        }
        holder.setOnClickListener2(R.id.ll_coupon, view -> onCouponClicked(position, vo, view));
        // Only when ableStatus is 1 and both times are present; each time needs at least two
        // characters, since the first two become the hour, so 0830 and 1800 show as 08:30-18:00可用.
        if (vo.getAbleStatus() == 1 && !TextUtils.isEmpty(vo.getAbleStartTime()) && !TextUtils.isEmpty(vo.getAbleEndTime())) {
            holder.setVisibility2(R.id.tv_time_hour, View.VISIBLE);
            holder.setText2(R.id.tv_time_hour, String.format("%s:%s-%s:%s可用", vo.getAbleStartTime().substring(0, 2), vo.getAbleStartTime().substring(2, vo.getAbleStartTime().length()), vo.getAbleEndTime().substring(0, 2), vo.getAbleEndTime().substring(2, vo.getAbleEndTime().length())));
        } else {
            // INVISIBLE rather than GONE keeps the row height the same whether or not the hours
            // line shows.
            holder.setVisibility2(R.id.tv_time_hour, View.INVISIBLE);
        }
    }


    private void onNoneClicked(View view) {
        // Tapping "none" when it is already on does nothing; otherwise every coupon flag is
        // cleared and the uuid dropped.
        if (!selectedStates.get(-1)) {
            clearSelection();
            selectedUuid = null;
            selectedStates.put(-1, true);
            notifyDataSetChanged();
        }
    }

    private void onCouponClicked(int position, CouponVO vo, View view) {
        // Re-tapping the chosen coupon is ignored, so a tap can never leave nothing selected.
        if (!selectedStates.get(position)) {
            clearSelection();
            selectedUuid = vo.getUuid();
            selectedStates.put(-1, false);
            selectedStates.put(position, true);
            notifyDataSetChanged();
        }
    }


    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    /**
     * Adds rows, then builds a fresh flag map that marks only rows whose uuid equals selectedUuid;
     * key -1 is not set, so "none" reads as unchecked. Every coupon needs a non-null uuid.
     */
    public void appendData(List<CouponVO> data) {
        mData.addAll(data);
        selectedStates = new SparseBooleanArray();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUuid().equals(selectedUuid)) {
                selectedStates.put(i, true);
            } else {
                selectedStates.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<CouponVO> data) {
        super.setData(data);
        resetSelection();
    }

    /**
     * Reuses the existing map rather than a new one, marks the row matching selectedUuid, and
     * turns "none" off.
     */
    private void resetSelection() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUuid().equals(selectedUuid)) {
                selectedStates.put(i, true);
            } else {
                selectedStates.put(i, false);
            }
        }
        selectedStates.put(-1, false);
        notifyDataSetChanged();
    }

    /**
     * Clears positions 0 to size-1 only; the -1 entry is left for callers to set.
     */
    private void clearSelection() {
        for (int i = 0; i < mData.size(); i++) {
            selectedStates.put(i, false);
        }
        notifyDataSetChanged();
    }
}
