/*
 * Binds each PayTypeItem row in PayDialog3's payment list: check mark, icon, name, a name colour
 * that greys out methods that can't be used, the remark on the balance row and the kinship label.
 * Only selectedIndex and kinship can change after construction, and each setter redraws every row.
 * Balance, amount, remark and kinshipEnough are fixed at construction, so PayDialog3 builds a new
 * adapter when they change.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.config.PaymentMethod;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.utils.AccountEncryptor;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * @describe (支付方式适配器)
 */
public class PayTypeAdapter2 extends BaseRecyclerAdapter<PayDialog3.PayTypeItem> {
    /**
     * -1 means no row shows a check until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    private double balance;
    private double payMoney;
    private String remark;
    private KinshipEntity kinship;
    private final boolean kinshipEnough;

    public PayTypeAdapter2(Context context, List<PayDialog3.PayTypeItem> items, double balance, double payMoney, String remark, KinshipEntity kinship, boolean kinshipEnough) {
        super(context, items, R.layout.item_pay_type);
        this.balance = balance;
        this.payMoney = payMoney;
        this.remark = remark;
        this.kinship = kinship;
        this.kinshipEnough = kinshipEnough;
    }

    @Override
    public void onBind(BaseViewHolder helper, int i, int position, PayDialog3.PayTypeItem item) {
        // When exactly nothing is due, only balance and enterprise rows may show the check; any
        // other row stays unchecked even at selectedIndex.
        if (payMoney == 0) {
            if (item.payType == PaymentMethod.BALANCE_PAY || item.payType == PaymentMethod.ENTERPRISE_PAY) {
                helper.findView(R.id.cb_pay_type_check)
                        .setSelected(position == selectedIndex);
            } else {
                helper.findView(R.id.cb_pay_type_check).setSelected(false);
            }
        } else {
            helper.findView(R.id.cb_pay_type_check)
                    .setSelected(position == selectedIndex);
        }
        helper.setImageResource2(R.id.iv_pay_type_icon, item.iconRes)
                .setText2(R.id.tv_pay_type_name, item.name);
        if (item.payType == PaymentMethod.BALANCE_PAY) {
            // Only the balance row shows the remark, formatted by AccountEncryptor; tapping it can
            // open recharge.
            helper.findView(R.id.tv_coupon_remark).setVisibility(View.VISIBLE);
            ((TextView) helper.findView(R.id.tv_coupon_remark)).setText(AccountEncryptor.format(remark));
            helper.setOnClickListener2(R.id.tv_coupon_remark, v -> onRemarkClick(v));
            // The balance name is greyed when the balance cannot cover the amount, matching the
            // refusal in PayDialog3.
            if (balance < payMoney) {
                ((TextView) helper.findView(R.id.tv_pay_type_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
            } else {
                ((TextView) helper.findView(R.id.tv_pay_type_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
            }
        } else if (item.payType == PaymentMethod.ENTERPRISE_PAY) {
            ((TextView) helper.findView(R.id.tv_pay_type_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        } else {
            // Other rows hide the remark but keep its space; their names are greyed when nothing
            // is due.
            helper.findView(R.id.tv_coupon_remark).setVisibility(View.INVISIBLE);
            if (payMoney <= 0) {
                ((TextView) helper.findView(R.id.tv_pay_type_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
            } else {
                ((TextView) helper.findView(R.id.tv_pay_type_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
            }
            TextView mKinshipTv = (TextView) helper.findView(R.id.tv_kinship);
            if (item.payType == PaymentMethod.KINSHIP_PAY) {
                // With no kinship the text is cleared but visibility is left as it was.
                if (kinship == null) {
                    mKinshipTv.setText("");
                } else {
                    mKinshipTv.setVisibility(View.VISIBLE);
                    // The sufficiency label is worked out against the currently set kinship, e.g.
                    // amount 50 and payMoney 30 show the sufficient label.
                    SpanTextBuilder.create(kinship.getMainAccountNickname())
                            .color(ContextCompat.getColor(getContext(), R.color.text_aid_primary))
                            .append((kinship.getMainAccountAmount() >= payMoney) ? "(余额充足)" : "(余额不足)")
                            .textSize(12, true).color(ContextCompat.getColor(getContext(), R.color.accent_color))
                            .into(mKinshipTv);
                }
            } else {
                mKinshipTv.setVisibility(View.GONE);
            }
            // Greying uses the construction-time kinshipEnough, so picking another kinship updates
            // the label but not the name colour.
            if (item.payType == PaymentMethod.KINSHIP_PAY && (kinship == null || !kinshipEnough)) {
                ((TextView) helper.findView(R.id.tv_pay_type_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
            }
        }
    }

    /**
     * Opens recharge only when the remark is a recharge prompt, i.e. ends with ">".
     */
    private void onRemarkClick(View view) {
        if (isRechargeRemark()) {
            RechargeActivity.start(context);
        }
    }

    /**
     * Redraws all rows so both the old and the new check mark update.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setKinship(KinshipEntity kinship) {
        this.kinship = kinship;
        notifyDataSetChanged();
    }

    public boolean isRechargeRemark() {
        return !TextUtils.isEmpty(remark) && remark.endsWith(">");
    }
}
