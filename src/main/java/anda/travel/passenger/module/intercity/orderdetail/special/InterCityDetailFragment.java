/*
 * Shows one intercity order and routes the passenger's actions to an injected InterCityPresenter,
 * which calls back through the OrderDetailView methods here. The order id comes from the fragment
 * arguments and is handed to the presenter in onCreate, before the view exists. The presenter then
 * pushes status, order, driver, countdown and payment results back. setOrderStatus decides which
 * action buttons are visible. showOrder fills the trip fields and caches the order for the later
 * cancel, pay and coupon steps. onDestroy stops the presenter's countdown and unregisters it from
 * the event bus.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.module.detail.OrderStatus;
import anda.travel.passenger.module.intercity.orderdetail.InterCityDriverInfoHolder;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.EvaluatingDialog;
import anda.travel.passenger.view.dialog.SingleChoiceDialog;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.TimeUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 城际订单详情：状态、行程、司机，待支付时支付或取消，行程结束后评价
 */
public class InterCityDetailFragment extends BaseFragment implements OrderDetailContract.OrderDetailView {

    /**
     * Keys under which newInstance stores its arguments in the Bundle.
     */
    private static final String ARG_CAR_TYPE = "CAR_TYPE";
    private static final String ARG_ORDER_ID = "ORDER_ID";

    /**
     * Set by the Dagger component in onAttach, which must run before onCreate uses it.
     */
    @Inject
    InterCityPresenter presenter;

    private TextView tvStatus;
    private TextView tvCountdown;
    private TextView tvOrigin;
    private TextView tvDest;
    private TextView tvDepartTime;
    private TextView tvFare;
    private View llDriverInfo;
    private TextView tvCancel;
    private TextView tvPay;
    private TextView tvConfirm;
    private TextView tvRate;
    private InterCityDriverInfoHolder driverHolder;

    private String orderUuid;
    /**
     * Last order passed to showOrder; it is null until the first one arrives, and confirmCancel,
     * the pay dialog and showCouponMoney each check for that.
     */
    private OrderVO order;
    /**
     * Kept in a field because the listener below is created before the assignment completes, and
     * its callbacks reach the dialog through this field.
     */
    private EvaluatingDialog evaluatingDialog;

    /**
     * Puts the car type and order id into the fragment arguments, which Android restores when it
     * recreates the fragment.
     */
    public static InterCityDetailFragment newInstance(String carType, String orderUuid) {
        Bundle args = new Bundle();
        args.putString(ARG_CAR_TYPE, carType);
        args.putString(ARG_ORDER_ID, orderUuid);
        InterCityDetailFragment fragment = new InterCityDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach makes the presenter ready before onCreate; the module hands this
        // fragment to Dagger as the OrderDetailView.
        DaggerInterCityDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .interCityDetailModule(new InterCityDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, which holds when the fragment is made through
        // newInstance.
        orderUuid = getArguments().getString(ARG_ORDER_ID);
        presenter.setOrderUuid(orderUuid);
        // Paired with unregisterEventBus in onDestroy, so the presenter stays registered for the
        // fragment's whole life, not only while it is visible.
        presenter.registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a BaseFragment field; the views looked up here are cached for the setters
        // below.
        rootView = inflater.inflate(R.layout.fragment_intercity_detail, container, false);
        tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
        tvCountdown = (TextView) rootView.findViewById(R.id.tv_countdown);
        tvOrigin = (TextView) rootView.findViewById(R.id.tv_origin);
        tvDest = (TextView) rootView.findViewById(R.id.tv_dest);
        tvDepartTime = (TextView) rootView.findViewById(R.id.tv_depart_time);
        tvFare = (TextView) rootView.findViewById(R.id.tv_fare);
        llDriverInfo = rootView.findViewById(R.id.ll_driver_info);
        tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tvPay = (TextView) rootView.findViewById(R.id.tv_pay);
        tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        tvRate = (TextView) rootView.findViewById(R.id.tv_rate);
        driverHolder = new InterCityDriverInfoHolder(llDriverInfo);
        rootView.findViewById(R.id.img_head_left).setOnClickListener(v -> onBackPressed());
        // Cancel goes through a confirmation dialog; the other buttons call the presenter
        // directly, passing the cached orderUuid where an id is needed.
        tvCancel.setOnClickListener(v -> confirmCancel());
        tvPay.setOnClickListener(v -> presenter.showCancelDialog());
        tvConfirm.setOnClickListener(v -> presenter.cancelPay(orderUuid));
        tvRate.setOnClickListener(v -> presenter.toTimeSelect());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what onCreate started; the event bus registration is undone here rather than in
        // onPause.
        presenter.stopCountdown();
        presenter.finishOrder();
        presenter.unregisterEventBus();
    }

    /**
     * 返回键（InterCityOrderActivity 交给本页处理）
     */
    public void onBackPressed() {
        // Closes the whole activity rather than popping only this fragment.
        getActivity().finish();
    }

    private void confirmCancel() {
        // Without a loaded order there is no sub status to send, so the tap is ignored.
        if (order == null) {
            return;
        }
        new ConfirmDialog(getContext(), "取消订单", "确定取消该订单吗？", "再等等", "取消订单")
                .setConfirmListener(dialog -> {
                    dialog.dismiss();
                    // A null sub status is sent as 0; the value goes to requestPay as its reason
                    // argument.
                    presenter.requestPay(orderUuid, order.getSubStatus() == null ? 0 : order.getSubStatus());
                })
                .setCancelListener(BaseDialog::dismiss)
                .show();
    }

    @Override
    public void setOrderStatus(OrderStatus status) {
        // Every optional control is hidden first, then each case shows only its own. CANCELED, or
        // any status without a case, ends with all of them hidden. Example: WAIT_PAY shows pay and
        // cancel, ON_GOING shows only confirm, COMPLETED shows only rate. A null status throws a
        // NullPointerException at the switch.
        tvCountdown.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        tvRate.setVisibility(View.GONE);
        switch (status) {
            case WAIT_PAY:
            case PAYING:
                tvStatus.setText("待支付");
                tvPay.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case WAIT_SET_OFF:
                tvStatus.setText("等待出发");
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case ON_GOING:
                tvStatus.setText("行程中");
                tvConfirm.setVisibility(View.VISIBLE);
                break;
            case CONFIRM_ARRIVED:
                tvStatus.setText("已到达");
                tvRate.setVisibility(View.VISIBLE);
                break;
            case COMPLETED:
                tvStatus.setText("已完成");
                tvRate.setVisibility(View.VISIBLE);
                break;
            case CANCELED:
                tvStatus.setText("已取消");
                break;
        }
    }

    @Override
    public void showOrder(OrderVO order) {
        this.order = order;
        // The title is preferred, and the full address is the fallback when the title is null or
        // empty.
        tvOrigin.setText(TextUtils.isEmpty(order.getOriginTitle()) ? order.getOriginAddress() : order.getOriginTitle());
        tvDest.setText(TextUtils.isEmpty(order.getDestTitle()) ? order.getDestAddress() : order.getDestTitle());
        // An early start of 0 leaves the time blank. Otherwise the day text is followed directly
        // by the start and end times, for example a day label then 08:00-09:30, with no separator
        // after the day.
        tvDepartTime.setText(order.getEarlyStart() == 0 ? "" : TimeUtils.formatDay(order.getEarlyStart())
                + TimeUtils.format(order.getEarlyStart(), "HH:mm") + "-" + TimeUtils.format(order.getLateStart(), "HH:mm"));
        tvFare.setText(MoneyUtils.format(order.getTotalFare()) + "元");
        // An order that already has a comment hides the rate button, overriding what
        // setOrderStatus showed if it ran first.
        if (order.getComment() != null) {
            tvRate.setVisibility(View.GONE);
        }
        // The driver block is only hidden here; showDriver is what makes it visible again.
        if (order.getDriver() == null) {
            llDriverInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDriver(DriverVO driver) {
        llDriverInfo.setVisibility(View.VISIBLE);
        driverHolder.bindDriver(driver);
    }

    @Override
    public void showCountdown(Long seconds) {
        tvCountdown.setVisibility(View.VISIBLE);
        // Shows the countdown even when setOrderStatus has hidden it; the next setOrderStatus call
        // hides it again.
        tvCountdown.setText("请在" + TimeUtils.formatCountdown(seconds) + "内支付");
    }

    @Override
    public void hideCancel() {
        tvCancel.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        hideLoadingView();
    }

    @Override
    public void showPrice(String result) {
        showToast("支付成功");
    }

    @Override
    public void showLoading() {
        showToast("支付成功");
        presenter.refreshDetail();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showToast3(String orderUuid) {
        showToast(orderUuid);
    }

    @Override
    public void showCashPay(CashPayEntity cashPayEntity) {
        presenter.refreshDetail();
    }

    @Override
    public void showWechatPay(WechatEntity wechatEntity) {
        showToast("请在微信中完成支付");
    }

    /**
     * 支付方式：余额支付冻结余额，微信支付等待第三方的结果
     */
    @Override
    public void showPayTypes(List<PayTypeEntity> payTypes, boolean estimateFailed) {
        // A null or empty list returns without showing a dialog.
        if (payTypes == null || payTypes.isEmpty()) {
            return;
        }
        // Names are collected in list order, so dialog positions line up with payTypes, and item 0
        // starts selected.
        List<String> names = new ArrayList<>();
        for (PayTypeEntity payType : payTypes) {
            names.add(payType.getPayType());
        }
        new SingleChoiceDialog(getContext(), "选择支付方式", (index, name) -> {
            // The coupon comes from the cached order; with no order yet, a null coupon is passed
            // on.
            String couponUuid = order == null ? null : order.getCouponUuid();
            // The choice is matched by substring of the pay type name, not by index. A name
            // containing 余额 goes to loadOrderDetail, one containing 微信 goes to payByCash, and
            // anything else only shows a toast. A name containing both matches 余额 first.
            if (name.contains("余额")) {
                presenter.loadOrderDetail(orderUuid, couponUuid);
            } else if (name.contains("微信")) {
                presenter.payByCash(couponUuid);
            } else {
                showToast("暂不支持" + name);
            }
        }).setItems(names, 0).show();
    }

    @Override
    public void showTags(List<TagVO> tags) {
        // The anonymous listener reads evaluatingDialog when a callback fires, by which time the
        // assignment has completed.
        evaluatingDialog = new EvaluatingDialog(getContext(), new EvaluatingDialog.EvaluatingListener() {
            @Override
            public void onStarFilter(int star) {
                evaluatingDialog.showTagsForStar(star);
            }

            @Override
            public void onEvaluate(int star, List<String> selected, String content) {
                evaluatingDialog.dismissDialog();
                // Selected tags are sent as one comma-joined string; for example, tags A and B
                // become A,B.
                presenter.submitComment(star, TextUtils.join(",", selected), content);
            }
        });
        // The dialog opens at five stars with the given tags, and the user can cancel it.
        evaluatingDialog.setRatingAndTags(5, tags);
        evaluatingDialog.setCancelEnabled(true);
        evaluatingDialog.show();
    }

    @Override
    public void showCommentSuccess(int score, String tags, String content) {
        showToast("评价成功");
        // The rate button is hidden at once, and the detail is then fetched again to pick up the
        // new state.
        tvRate.setVisibility(View.GONE);
        presenter.refreshDetail();
    }

    @Override
    public void showCouponMoney(String money, String couponUuid) {
        // The fare stays at the order total, and the discount is appended as text, not subtracted;
        // with no cached order the total is formatted from 0.
        tvFare.setText(MoneyUtils.format(order == null ? 0 : order.getTotalFare()) + "元（优惠" + money + "元）");
    }

    @Override
    public void showWaitTime(Long seconds) {
        tvCountdown.setVisibility(View.VISIBLE);
        // Reuses the countdown view but shows the raw number of seconds, without the formatting
        // showCountdown applies.
        tvCountdown.setText(String.valueOf(seconds));
    }

    @Override
    public void showFamilyPaySuccess() {
        showToast("支付成功");
        // As with a cash payment result, success leads to a fresh load of the detail.
        presenter.refreshDetail();
    }
}
