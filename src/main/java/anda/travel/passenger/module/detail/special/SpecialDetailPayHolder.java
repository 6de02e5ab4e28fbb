/*
 * Shows the payment stage of an order detail screen: the amount due, the coupon text and the
 * driver block, plus handling for taps on them. setOrder stores the order, refreshes the coupon
 * and amount text and calls the presenter's subscribe. The tap handler then reads that order for
 * the cost detail, coupon, call and pay paths. Calling the driver depends on the order's overTime
 * and isVrPhoneNum values and goes through a customer-service dialog, an anonymous-number dialog
 * or a direct call. showPayDialog and dismissPayDialog manage the single PayDialog3 held in
 * payDialog.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.detail.DriverInfoHolder;
import anda.travel.passenger.module.selectcoupon.SelectCouponActivity;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.util.PhoneUtils;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.PayDialog3;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

/**
 * 专车订单详情 待支付 页面控件及数据
 */
public class SpecialDetailPayHolder {

    // 控件
    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_coupon)
    TextView mTvPayingCoupon;
    // 司机信息
    private DriverInfoHolder driverInfoHolder;
    /**
     * Set by setDriverInfo and dialled by the direct and anonymous-number call paths.
     */
    private DriverVO driver;
    private OrderVO order;

    // 缓存控件
    private final View rootView;
    private final SpecialDetailPresenter listener;
    private final SpecialDetailFragment fragment;
    // 支付Dialog
    public PayDialog3 payDialog;

    public SpecialDetailPayHolder(View view, SpecialDetailPresenter listener, SpecialDetailFragment fragment) {
        this.rootView = view;
        this.listener = listener;
        this.fragment = fragment;

        // Fills the two text fields and attaches onClick to the seven tap targets.
        ButterKnife.bind(this, rootView);

        // 设置司机信息的辅助器
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));

        setupDefaults();
    }

    /**
     * 设置可见性
     */
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置司机信息
     */
    public void setDriverInfo(DriverVO driver) {
        // Stores the driver as given for the call paths and passes it on to the driver-info block.
        this.driver = driver;
        // 绑定
        driverInfoHolder.bindDriver(driver);
    }

    public void setPayMoney(String money) {
        Context context = fragment.getContext();
        // Builds one styled text from three parts. The prefix and suffix strings are 13sp and the
        // money is 25sp: money "25.00" shows at 25sp between 13sp text on both sides.
        SpanTextBuilder.of(context.getString(R.string.pay_money_prefix))
                .sizeSp(13, context)
                .append(money)
                .sizeSp(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .sizeSp(13, context)
                .into(mTvPayingMoney);
    }

    public void setCouponMoney(CostVO costVO) {
        if (costVO == null) {
            return;
        }
        // A null coupon amount shows "0元". Otherwise the amount is followed by "元".
        mTvPayingCoupon.setText(costVO.getCouponMoney() == null ? "0元" : costVO.getCouponMoney() + "元");
    }

    @OnClick({R.id.tv_paying_view_details, R.id.tv_paying_need_help, R.id.tv_paying_coupon,
            R.id.tv_paying_money, R.id.tv_paying_police, R.id.iv_driver_info_call,
            R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping either the details link or the amount opens the cost detail screen for this
            // order.
            case R.id.tv_paying_view_details:// 行程详情
            case R.id.tv_paying_money: // 行程详情
                CostDetailActivity.startWithOrder(
                        fragment.getContext(),
                        order.getBusiUuid(),
                        order.getUuid(),
                        null
                );
                break;
            case R.id.tv_paying_need_help:// 有问题，请帮助我
                listener.refreshOrder();
                break;
            // Without a coupon uuid on the order, a toast is shown and the method returns.
            // Otherwise the coupon picker opens with the order's business id, uuid and current
            // coupon uuid.
            case R.id.tv_paying_coupon:// 打开优惠券选择界面
                // 检查优惠券id
                if (TextUtils.isEmpty(order.getCouponUuid())) {
                    fragment.toast(R.string.is_to_use_coupons);
                    return;
                }
                // 选择优惠券
                SelectCouponActivity.start(
                        fragment.getContext(),
                        order.getBusiUuid(),
                        order.getUuid(),
                        order.getCouponUuid()
                );
                break;
            case R.id.tv_paying_police:// 警用
                // Only an emergency_methods value of exactly "2" dials the fixed number 110. Any
                // other value, including null, goes to fragment.callPolice(2).
                if (SysConfigManager.getInstance().getSysConfig().getEmergency_methods() != null
                        && "2".equals(SysConfigManager.getInstance().getSysConfig().getEmergency_methods())) {
                    PhoneUtils.callPhone(fragment.getContext(), "110");
                } else {
                    fragment.callPolice(2);
                }
                break;
            case R.id.iv_driver_info_call:
                // When overTime is 1, the dialog reports the expiry hours and a value of 0 is
                // shown as 24. For example, 0 gives "…已超过24小时…" and 48 gives 48. Confirming calls
                // customer service.
                if (order.getOverTime() == 1) {
                    ConfirmDialog callDialog = new ConfirmDialog(
                            fragment.getContext(),
                            null,
                            "行程结束已超过" + (order.getVrPhoneExprTime() == 0 ? 24 : order.getVrPhoneExprTime())
                                    + "小时，请联系客服为您处理",
                            "取消",
                            "联系客服");
                    callDialog.setCancelListener(BaseDialog::dismissDialog)
                            .setConfirmListener(this::onCustomerServiceConfirmed)
                            .show();
                } else if (order.getIsVrPhoneNum() == 1) {
                    // Otherwise, on anonymous-number orders a dialog offers to call the driver and
                    // shows vrPhoneExprTime as it is.
                    new ConfirmDialog(
                            fragment.getContext(),
                            null,
                            "行程结束未超过" + order.getVrPhoneExprTime() + "小时，您仍可通过匿名小号直接与司机联系。",
                            "取消",
                            "联系司机")
                            .setCancelListener(BaseDialog::dismissDialog)
                            .setConfirmListener(this::onCallDriverConfirmed)
                            .show();

                } else {
                    // In every other case the stored driver is called directly.
                    PhoneUtils.callPhone(fragment.getContext(), driver.getPhone());
                }
                break;
            case R.id.tv_pay:
                listener.subscribe();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the dialog first, then dials the contact number from the app's string resources.
     */
    private void onCustomerServiceConfirmed(BaseDialog confirmDialog) {
        confirmDialog.dismissDialog();
        PhoneUtils.callPhone(
                fragment.getContext(), fragment.getContext().getString(R.string.app_config_contact_us_phone));
    }

    private void onCallDriverConfirmed(BaseDialog confirmDialog) {
        confirmDialog.dismissDialog();
        PhoneUtils.callPhone(fragment.getContext(), driver.getPhone());
    }

    private void setupDefaults() {
    }

    public void setOrder(OrderVO order) {
        this.order = order;
        // order must be non-null. The coupon text changes only when the order has a coupon uuid;
        // otherwise the earlier text stays.
        if (!TextUtils.isEmpty(order.getCouponUuid())) {
            mTvPayingCoupon.setText(order.getCouponFareStr());
        }
        setPayMoney(MoneyUtils.formatMoney(order.getTotalFare()));
        // The pay button also calls subscribe, so each setOrder triggers it once more.
        listener.subscribe();
    }

    public void dismissPayDialog() {
        // payDialog is left set, so showPayDialog's isShowing check still sees the old instance.
        if (payDialog != null) {
            payDialog.dismissDialog();
        }
    }

    public void showPayDialog(List<PayTypeEntity> payTypeEntity, boolean isReloadDialog) {
        // With isReloadDialog true, an open dialog is closed and a new one is built. With it
        // false, an open dialog is kept and nothing else happens. In both cases, with no dialog
        // showing, a new one is built.
        if (isReloadDialog) {
            if (payDialog != null && payDialog.isShowing()) {
                payDialog.dismiss();
            }
        } else {
            if (payDialog != null && payDialog.isShowing()) {
                return;
            }
        }
        // Each new dialog gets the current order and the given pay types. The chosen type goes to
        // the fragment's onPayTypeSelected.
        payDialog = new PayDialog3(
                fragment.getContext(),
                order,
                payTypeEntity,
                fragment::onPayTypeSelected
        );
        // Touching outside the dialog may close it.
        payDialog.setOutsideDismiss(true);
        payDialog.show();
    }
}
