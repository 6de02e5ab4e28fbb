/*
 * Shows the payment dialog for one order and reports the chosen payment method back through
 * OnPayTypeListener. initViews works out the amount due (order total minus coupon fare, never
 * below zero) and displays it. setupPayTypes then turns the pay-type entries into PayTypeItem rows
 * by matching their names, reads kinship accounts and a bank card from each entry's JSON data,
 * puts a new PayTypeAdapter2 in a RecyclerView and preselects a default method. refreshCost
 * repeats both steps after a coupon change. Confirm passes the selected method, coupon id, kinship
 * id and bank card fields to the listener. setupPayTypes depends on payMoney, so it must run after
 * initViews.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.config.PaymentMethod;
import anda.travel.passenger.data.entity.BankCardPayEntity;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.selectcoupon.SelectCouponActivity;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.ScreenUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.utils.ToastUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe (支付方式)
 */
public class PayDialog3 extends BaseDialog {

    /**
     * Amount-due label, coupon label and struck-through original fare; initViews sets them and
     * refreshCost rewrites them.
     */
    private TextView payingMoneyView;
    private TextView payingCouponView;
    private TextView totalMoneyView;

    private ViewGroup payTypeContainer;
    //支付方式
    private PayTypeAdapter2 payTypeAdapter2;
    /**
     * Rows shown by the adapter, rebuilt from payTypes on each setupPayTypes call.
     */
    private List<PayTypeItem> items;

    private OrderVO order;

    /**
     * Amount still to pay after the coupon, never negative, compared against balance and kinship
     * amounts to decide which methods can be used.
     */
    private double payMoney;

    /**
     * Method sent on confirm; null until a default is chosen or the user taps a row.
     */
    private PaymentMethod selectedPayType;
    //优惠券id
    private String couponUuid;
    //银行卡
    private String bankMobile;
    /**
     * Filled only when a bank-card entry is present; otherwise they reach the listener as null.
     */
    private String bankCardUuid;

    private OnPayTypeListener listener;

    private List<PayTypeEntity> payTypes;
    /**
     * Spendable balance, first passenger balance plus gift balance, later replaced by the value
     * from CostVO in refreshCost.
     */
    private double balance;
    private List<KinshipEntity> kinships;
    private KinshipEntity selectedKinship;
    /**
     * True when some kinship account's main amount covers payMoney; set in setupPayTypes and not
     * recomputed when another kinship is picked.
     */
    private boolean hasSufficient;
    private Context context;

    public PayDialog3(Context context, OrderVO order, List<PayTypeEntity> types, OnPayTypeListener listener) {
        super(context, R.layout.dialog_pay);
        this.context = context;
        this.order = order;
        // A null or empty list falls back to PayTypeEntity's default list, so the dialog always
        // has entries to match.
        payTypes = null == types || types.size() == 0 ? PayTypeEntity.getDefaultList() : types;
        this.listener = listener;
        if (null != this.order) {
            this.balance = this.order.getPassenger().getBalance() + this.order.getPassenger().getGiftBalance();
        }
        // initViews must run first because it sets payMoney, which setupPayTypes uses for kinship
        // sufficiency and default selection.
        initViews(context);
        bindClicks();

        setupPayTypes(this.order.getCouponRemark());
    }

    /**
     * Rebuilds the rows from payTypes, rebuilds the list view and chooses a default method; the
     * remark is passed to the adapter for the balance row.
     */
    private void setupPayTypes(String remark) {
        if (null == items) {
            items = new ArrayList<>();
        }
        items.clear();
        KinshipEntity kinship = null;
        String payTypeName;
        for (int i = 0; i < payTypes.size(); i++) {
            payTypeName = payTypes.get(i).getPayType();
            // Entries with an empty name are skipped, and names matching no branch produce no row.
            if (TextUtils.isEmpty(payTypeName)) {
                continue;
            }
            // Matches by substring except the two balance types, which need the exact name; the
            // kinship test comes first, so a name containing it is always treated as kinship.
            if (payTypeName.contains("亲情")) {
                items.add(new PayTypeItem(R.drawable.zhifu_icon_qinqingzhanghu, payTypeName, PaymentMethod.KINSHIP_PAY));
                // Each kinship entry replaces kinships, so with several such entries the last
                // one's data is kept.
                kinships = parseKinships(payTypes.get(i).getData());
            } else if (payTypeName.equals("余额支付")) {
                items.add(new PayTypeItem(R.drawable.zhifu_icon_yuer, payTypeName, PaymentMethod.BALANCE_PAY));
            } else if (payTypeName.equals("企业余额")) {
                items.add(new PayTypeItem(R.drawable.zhifu_icon_qiye, payTypeName, PaymentMethod.ENTERPRISE_PAY));
            } else if (payTypeName.contains("微信")) {
                items.add(new PayTypeItem(R.drawable.zhifu_icon_weixin, payTypeName, PaymentMethod.WECHAT_PAY));
            } else if (payTypeName.contains("支付宝")) {
                items.add(new PayTypeItem(R.drawable.zhifu_icon_zhifubao, payTypeName, PaymentMethod.ALI_PAY));
            } else if (payTypeName.contains("银行卡")) {
                items.add(new PayTypeItem(R.drawable.zhifu_icon_xinyongka, payTypeName, PaymentMethod.BANK_PAY));
                // Only the first card of the entry's data is used, and its mobile and id are what
                // confirm reports.
                BankCardPayEntity bankCard = parseBankCard(payTypes.get(i).getData());
                if (null != bankCard) {
                    bankMobile = bankCard.getMobile();
                    bankCardUuid = bankCard.getUuid();
                }
            } else if (payTypeName.contains("现金")) {
                items.add(new PayTypeItem(R.drawable.zhifu_icon_xinyongka, payTypeName, PaymentMethod.CASH_PAY));
            }
        }

        payTypeContainer = (ViewGroup) findViewById(R.id.ll_pay_type_container);
        // The container is emptied and given a fresh RecyclerView so a refresh replaces the old
        // list rather than stacking a second one.
        payTypeContainer.removeAllViews();

        RecyclerView recyclerView = new RecyclerView(this.context);
        payTypeContainer.addView(recyclerView);

        // Picks the first kinship whose main amount covers payMoney, else the first one with
        // hasSufficient false; e.g. payMoney 30 and amounts [20, 50] select the second as
        // sufficient, [10, 20] select the first as insufficient.
        hasSufficient = false;
        if (null != kinships && kinships.size() > 0) {
            for (KinshipEntity entity : kinships) {
                if (entity.getMainAccountAmount() >= payMoney) {
                    hasSufficient = true;
                    kinship = entity;
                    break;
                }
            }
            if (null == kinship) {
                kinship = kinships.get(0);
            }
            selectedKinship = kinship;
        }
        payTypeAdapter2 = new PayTypeAdapter2(this.context, items, balance, payMoney, remark, selectedKinship, hasSufficient);
        // The lambda reads the hasSufficient field at click time, not a copy.
        payTypeAdapter2.setOnViewClickListener(R.id.lay_item, (i, view, item) -> onPayItemClick(hasSufficient, i, view, item));
        payTypeAdapter2.setOnViewClickListener(R.id.tv_kinship, (i, view, item) -> onKinshipClick(i, view, item));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(payTypeAdapter2);

        // Default choice follows row order: balance wins if it covers payMoney or nothing is due,
        // kinship wins if a sufficient kinship is set and payMoney is non-zero, otherwise that row
        // is passed over. The first row of any other type ends the search. E.g. rows [balance,
        // wechat] with balance 10 and payMoney 25 select wechat at index 1.
        for (int i = 0; i < items.size(); i++) {
            PayTypeItem item = items.get(i);
            switch (item.payType) {
                case BALANCE_PAY:
                    if (balance >= payMoney || payMoney <= 0) {
                        selectPayType(PaymentMethod.BALANCE_PAY, i);
                        return;
                    }
                    break;
                case KINSHIP_PAY:
                    if (null != selectedKinship && hasSufficient && payMoney != 0) {
                        selectPayType(PaymentMethod.KINSHIP_PAY, i);
                        return;
                    }
                    break;
                default:
                    if (payMoney <= 0) {
                        // With nothing to pay, BALANCE_PAY is recorded but no row index is passed,
                        // so the adapter's highlight is left as it was.
                        selectPayType(PaymentMethod.BALANCE_PAY, null);
                    } else {
                        selectPayType(item.payType, i);
                    }
                    return;
            }
        }
    }

    /**
     * Balance is refused with a toast when it cannot cover payMoney, and balance or enterprise is
     * accepted whatever the amount. Kinship needs a selected, sufficient account and a positive
     * amount, and every other method needs a positive amount; otherwise the tap is ignored.
     */
    private void onPayItemClick(boolean kinshipFull, int i, View view, PayTypeItem item) {
        if (item.payType == PaymentMethod.BALANCE_PAY && balance < payMoney) {
            ToastUtils.getInstance().show("余额不足");
            return;
        }
        if (item.payType == PaymentMethod.BALANCE_PAY || item.payType == PaymentMethod.ENTERPRISE_PAY) {
            selectPayType(item.payType, i);
            return;
        }
        if (item.payType == PaymentMethod.KINSHIP_PAY && (null == selectedKinship || !kinshipFull || payMoney <= 0)) {
            return;
        }
        if (item.payType != PaymentMethod.BALANCE_PAY && payMoney > 0) {
            selectPayType(item.payType, i);
        }
    }

    /**
     * Opens the kinship picker with the current list, selection and amount; the choice comes back
     * through onKinshipPicked.
     */
    private void onKinshipClick(int i, View view, PayTypeItem item) {
        if (null == kinships || kinships.isEmpty()) {
            return;
        }
        new KinshipDialog(context, kinships, selectedKinship, payMoney, this::onKinshipPicked).show();
    }

    /**
     * Closes the picker and pushes the new kinship to the adapter, which redraws every row;
     * hasSufficient is left unchanged.
     */
    private void onKinshipPicked(KinshipEntity kinship, KinshipDialog dialog) {
        dialog.dismiss();
        selectedKinship = kinship;
        payTypeAdapter2.setKinship(selectedKinship);
    }

    /**
     * A null index changes only the recorded method, not the highlighted row.
     */
    private void selectPayType(PaymentMethod payType, Integer index) {
        selectedPayType = payType;
        if (null != index) {
            payTypeAdapter2.setSelectedIndex(index);
        }
    }

    private TextView confirmPayView;

    /**
     * Empty or unparsable JSON yields null, which setupPayTypes treats as having no kinship
     * accounts.
     */
    private List<KinshipEntity> parseKinships(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseArray(json, KinshipEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Never returns null: empty text, a parse failure or an empty array all give a new blank
     * entity, otherwise the first card.
     */
    private BankCardPayEntity parseBankCard(String json) {
        if (TextUtils.isEmpty(json)) {
            return new BankCardPayEntity();
        }
        try {
            List<BankCardPayEntity> bankCards = JSON.parseArray(json, BankCardPayEntity.class);
            if (null == bankCards || bankCards.size() == 0) {
                return new BankCardPayEntity();
            }
            return bankCards.get(0);
        } catch (Exception e) {
            return new BankCardPayEntity();
        }
    }

    private void initViews(Context context) {
        // Full screen width and screen height minus the status bar, so the dialog covers
        // everything below the status bar.
        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context);
        setWidth(width);
        setHeight(height);
        setEnterAnim(R.anim.dialog_selecter_in);
        setExitAnim(R.anim.dialog_selecter_out);


        payingMoneyView = (TextView) findViewById(R.id.tv_paying_money);
        confirmPayView = (TextView) findViewById(R.id.tv_confirm_pay);
        totalMoneyView = (TextView) findViewById(R.id.tv_total_money);

        totalMoneyView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        payingCouponView = (TextView) findViewById(R.id.tv_paying_coupon);
        // With a coupon id, the coupon fare is shown as a deduction and subtracted with a floor of
        // zero, e.g. total 20 and coupon 25 give 0. Without one, the full total is due, unrounded.
        if (!TextUtils.isEmpty(order.getCouponUuid())) {
            SpanTextBuilder
                    .create("-").color(ContextCompat.getColor(getContext(), R.color.accent_color))
                    .append(MoneyUtils.format(order.getCouponFare()) + "元")
                    .color(ContextCompat.getColor(getContext(), R.color.accent_color))
                    .into(payingCouponView);
            payMoney = MoneyUtils.round(order.getTotalFare() - order.getCouponFare() < 0 ? 0 : order.getTotalFare() - order.getCouponFare());
            couponUuid = order.getCouponUuid();
        } else {
            SpanTextBuilder
                    .create("暂无可用优惠券").color(ContextCompat.getColor(getContext(), R.color.text_aid_minor))
                    .into(payingCouponView);
            payMoney = order.getTotalFare();
        }
        // The original fare is shown struck through only when it exceeds what is due.
        if (order.getOriginalFare() - payMoney > 0) {
            totalMoneyView.setVisibility(View.VISIBLE);
            totalMoneyView.setText(order.getOriginalFare() + "");
        } else {
            totalMoneyView.setVisibility(View.GONE);
        }
        SpanTextBuilder.create(MoneyUtils.format(payMoney))
                .fontSize(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .fontSize(13, context)
                .into(payingMoneyView);

    }


    /**
     * @describe (选择优惠券后刷新支付)
     */
    public void refreshCost(CostVO costVO, String couponUuid) {
        // The coupon id is stored before the null check, so even a null CostVO changes what
        // confirm and the detail or coupon screens receive.
        this.couponUuid = couponUuid;
        if (null == costVO) {
            return;
        }
        this.balance = costVO.getBalance();
        // A missing coupon amount counts as 0 and is labelled as no coupon used.
        double couponMoney = null == costVO.getCouponMoney() ? 0.0 : costVO.getCouponMoney();
        if (null == costVO.getCouponMoney()) {
            SpanTextBuilder
                    .create("不使用优惠券").color(ContextCompat.getColor(getContext(), R.color.text_aid_minor))
                    .into(payingCouponView);
        } else {
            SpanTextBuilder
                    .create("-").color(ContextCompat.getColor(getContext(), R.color.accent_color))
                    .append(MoneyUtils.format(couponMoney) + "元")
                    .color(ContextCompat.getColor(getContext(), R.color.accent_color))
                    .into(payingCouponView);
        }

        // Same zero-floored, rounded formula as initViews, but using the coupon amount from
        // CostVO.
        payMoney = MoneyUtils.round(order.getTotalFare() - couponMoney < 0 ? 0 : order.getTotalFare() - couponMoney);
        SpanTextBuilder.create(MoneyUtils.format(payMoney))
                .fontSize(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .fontSize(13, context)
                .into(payingMoneyView);
        if (order.getOriginalFare() - payMoney > 0) {
            totalMoneyView.setVisibility(View.VISIBLE);
            totalMoneyView.setText(order.getOriginalFare() + "");
        } else {
            totalMoneyView.setVisibility(View.GONE);
        }
        // Rebuilds the rows and the default selection so they reflect the new balance and amount
        // due.
        setupPayTypes(costVO.getCouponRemark());
    }

    private void bindClicks() {
        // Cancel closes, confirm reports the choice, and the details and coupon labels open their
        // screens with the current coupon id.
        setViewClickListener(R.id.tv_dialog_pay_cancel, BaseDialog::close);
        setViewClickListener(R.id.tv_confirm_pay, this::onConfirmPay);
        setViewClickListener(R.id.tv_paying_view_details, this::onViewDetails);
        setViewClickListener(R.id.tv_paying_coupon, this::onCouponClick);
    }

    /**
     * Confirm does not close the dialog. It stops with a hint if no method or no kinship account
     * is chosen, and sends an empty kinship id when none is set.
     */
    private void onConfirmPay(BaseDialog dialog) {
        if (null == selectedPayType) {
            ToastUtils.getInstance().show(getContext().getString(R.string.select_pay_type_hint));
            return;
        }
        if (selectedPayType == PaymentMethod.KINSHIP_PAY && null == selectedKinship) {
            ToastUtils.getInstance().showResource(R.string.pay_kinship_not_select);
            return;
        }
        if (null != listener) {
            listener.onPayType(selectedPayType, couponUuid, null == selectedKinship ? "" : selectedKinship.getUuid(), bankCardUuid, bankMobile);
        }
    }

    private void onViewDetails(BaseDialog dialog) {
        CostDetailActivity.startWithOrder(context, order.getBusiUuid(), order.getUuid(), couponUuid);
    }

    private void onCouponClick(BaseDialog dialog) {
        SelectCouponActivity.start(context, order.getBusiUuid(), order.getUuid(), couponUuid);
    }

    public interface OnPayTypeListener {
        void onPayType(PaymentMethod payType, String couponUuid, String kinshipUuid, String bankUuid, String bankPhone);
    }

    /**
     * Fields are package-private so PayTypeAdapter2 reads them directly.
     */
    public class PayTypeItem {
        int iconRes;
        String name;
        PaymentMethod payType;

        PayTypeItem(int iconRes, String name, PaymentMethod payType) {
            this.iconRes = iconRes;
            this.name = name;
            this.payType = payType;
        }
    }
}
