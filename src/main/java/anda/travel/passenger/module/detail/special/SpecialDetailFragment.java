/*
 * Shows one special-car order as one of four panels, chosen by the status the presenter reports,
 * and forwards the user's actions from those panels to the presenter. onAttach injects the
 * presenter and hands it the two ids; onCreateView builds the four holders, hides them all and
 * registers both the presenter and the fragment on the default EventBus, and onDestroyView undoes
 * both registrations. The presenter calls back through the View2 methods. showOrderDetail picks
 * the visible panel and stores the status that showOrder then uses to choose which holder gets the
 * order. Several payment callbacks close the pay dialog and then start the presenter's timer.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.PaymentMethod;
import anda.travel.passenger.config.WechatPayHelper;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.event.Entry;
import anda.travel.passenger.module.detail.OrderStatus;
import anda.travel.passenger.module.needhelp.NeedHelpActivity;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.pay.PayHelper;
import anda.travel.passenger.util.PhoneUtils;
import anda.travel.utils.AppSettings;
import anda.travel.utils.TimeUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专车订单详情：按订单状态显示 进行中 / 待支付 / 已完成 / 已取消 四种页面（各自的 Holder）
 */
public class SpecialDetailFragment extends BaseFragment implements SpecialDetailContract.View2 {

    /**
     * Bundle keys written by newInstance and read back in onAttach, so both sides must use the
     * same two constants.
     */
    private static final String CAR_TYPE_ARG = "CAR_TYPE";
    private static final String ORDER_ID_ARG = "ORDER_ID";

    @Inject
    SpecialDetailPresenter presenter;
    @Inject
    AppSettings appSettings;
    /**
     * Holder 读写本地设置（与 appSettings 同一个对象）
     */
    AppSettings appUtils;

    private String carType;
    private String orderUuid;

    private SpecialDetailHolder onGoingHolder;
    private SpecialDetailPayHolder payHolder;
    private SpecialDetailCompletedHolder completedHolder;
    private SpecialDetailCancelHolder cancelHolder;

    /**
     * Last status given to showOrderDetail. It is null until that first call, and while it is null
     * showOrder binds the order only to the ongoing holder.
     */
    private OrderStatus status;

    /**
     * Both ids travel as fragment arguments so onAttach can read them back. A fragment made
     * without this factory has no arguments, and onAttach would then throw on getArguments().
     */
    public static SpecialDetailFragment newInstance(String carType, String orderUuid) {
        Bundle args = new Bundle();
        args.putString(CAR_TYPE_ARG, carType);
        args.putString(ORDER_ID_ARG, orderUuid);
        SpecialDetailFragment fragment = new SpecialDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on each attach. presenter and appSettings stay null until
        // inject returns, so every step below must come after it.
        SpecialDetailComponentImpl.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new SpecialDetailModule(this))
                .build()
                .inject(this);
        // Copied only after injection; done any earlier, it would copy null.
        appUtils = appSettings;
        carType = getArguments().getString(CAR_TYPE_ARG);
        orderUuid = getArguments().getString(ORDER_ID_ARG);
        // carType goes to setSessionUuid and orderUuid to setOrderUuid before any view exists, so
        // the presenter holds both values by the time onCreateView registers it.
        presenter.setSessionUuid(carType);
        presenter.setOrderUuid(orderUuid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_special_detail, container, false);
        onGoingHolder = new SpecialDetailHolder(rootView.findViewById(R.id.layout_detail_ongoing), presenter, this);
        payHolder = new SpecialDetailPayHolder(rootView.findViewById(R.id.layout_detail_paying), presenter, this);
        completedHolder = new SpecialDetailCompletedHolder(rootView.findViewById(R.id.layout_detail_completed), presenter, this);
        cancelHolder = new SpecialDetailCancelHolder(rootView.findViewById(R.id.layout_detail_cancel), presenter, this);
        // Passing null hides all four panels until showOrderDetail reports a status.
        showHolder(null);
        // EventBus rejects registering a subscriber that is already registered, so each
        // registration checks first; onDestroyView removes both.
        if (!EventBus.getDefault().isRegistered(presenter)) {
            presenter.registerBus();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        presenter.unregisterBus();
        // The pay dialog is owned by the pay holder, so it is closed together with the view rather
        // than left over a destroyed layout.
        payHolder.dismissPayDialog();
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    /**
     * 选择优惠券后（SelectCouponFragment 发出 Entry 100）重新计算费用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponSelected(Entry entry) {
        if (entry.getId() == 100) {
            // The entry's value is cast to String and passed as the third argument, with null as
            // the first; a value of any other type would throw ClassCastException here. Entries
            // with other ids are ignored.
            presenter.rateOrder(null, orderUuid, (String) entry.getValue());
        }
    }

    /**
     * Each holder compares against its own status, so at most one panel is visible; null, or any
     * status other than these four, hides them all.
     */
    private void showHolder(OrderStatus status) {
        onGoingHolder.setVisible(status == OrderStatus.ON_GOING);
        payHolder.setVisible(status == OrderStatus.PAYING);
        completedHolder.setVisible(status == OrderStatus.COMPLETED);
        cancelHolder.setVisible(status == OrderStatus.CANCELED);
    }

    void toast(int resId) {
        showToast(resId);
    }

    /**
     * 一键报警：上报报警并拨打110
     */
    void callPolice(int type) {
        presenter.selectPayType(type);
        PhoneUtils.callPhone(getContext(), "110");
    }

    /**
     * 支付窗口选定支付方式后付款
     */
    void onPayTypeSelected(PaymentMethod payType, String couponUuid, String kinshipUuid, String bankUuid, String bankPhone) {
        // Each payment method maps to exactly one presenter call that carries couponUuid.
        // KINSHIP_PAY also passes kinshipUuid, CASH_PAY passes nothing, and any other method does
        // nothing.
        switch (payType) {
            case BALANCE_PAY:
                presenter.loadOrder(couponUuid);
                break;
            case ENTERPRISE_PAY:
                presenter.cancelOrder(couponUuid);
                break;
            case ALI_PAY:
                presenter.callDriver(couponUuid);
                break;
            case WECHAT_PAY:
                presenter.unsubscribe(couponUuid);
                break;
            case KINSHIP_PAY:
                presenter.updateOrderStatus(couponUuid, kinshipUuid);
                break;
            case CASH_PAY:
                presenter.checkPayState();
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrderCreated(int rating, String message, String tags) {
        // The submitted rating, message and tags reach the completed holder before the timer
        // starts.
        completedHolder.onEvaluationSubmitted(rating, message, tags);
        presenter.startTimer();
    }

    @Override
    public void showPriceInfo(PaymentMethod method, String totalFare, String discount, String distance, String duration) {
    }

    @Override
    public void showCashPay(CashPayEntity cashPayEntity) {
        // The same two steps as showLoading and onPaymentSubmitted: close the pay dialog, then
        // start the timer.
        payHolder.dismissPayDialog();
        presenter.startTimer();
    }

    @Override
    public void showWechatPay(WechatEntity weChatPayEntity) {
        WechatPayHelper.getInstance(getContext()).pay(weChatPayEntity, 1);
    }

    @Override
    public void showOrderDetail(OrderStatus status) {
        // Stored before the panels switch, so a later showOrder hands the order to this status's
        // holder.
        this.status = status;
        showHolder(status);
    }

    @Override
    public void showCost(CostVO costVO, String couponUuid) {
        // The pay panel's coupon amount is always updated. The dialog is refreshed only when it
        // exists and is showing, so no dialog is created or reopened here.
        payHolder.setCouponMoney(costVO);
        if (payHolder.payDialog != null && payHolder.payDialog.isShowing()) {
            payHolder.payDialog.refreshCost(costVO, couponUuid);
        }
    }

    @Override
    public void showDriver(DriverVO driver) {
        // The driver goes to three of the four holders whatever the status, so hidden panels
        // already hold it when the status changes; the cancel holder gets none.
        onGoingHolder.setDriverInfo2(driver);
        payHolder.setDriverInfo(driver);
        completedHolder.bindDriver(driver);
    }

    @Override
    public void showOrder(OrderVO order) {
        // The ongoing holder receives every order, even before any status is known; the other
        // holders get it only when status names their panel.
        onGoingHolder.setOrder(order);
        if (status == null) {
            return;
        }
        switch (status) {
            case ON_GOING:
                showOnGoingTip(order);
                break;
            case PAYING:
                payHolder.setOrder(order);
                break;
            case COMPLETED:
                completedHolder.bindOrder(order);
                break;
            case CANCELED:
                cancelHolder.bindOrder(order);
                break;
            default:
                break;
        }
    }

    private void showOnGoingTip(OrderVO order) {
        // A null sub-status becomes 0 and falls through to the default tip. Each of the three
        // codes selects its own tip. For 20100 the departure time in milliseconds is formatted as
        // hours and minutes, so a departure at 8:05 local time shows "08:05".
        int subStatus = order.getSubStatus() == null ? 0 : order.getSubStatus();
        switch (subStatus) {
            case 20100:
                onGoingHolder.showRepliedTip(TimeUtils.formatDate(new Date(order.getDepartTime()), "HH:mm"));
                break;
            case 20200:
                onGoingHolder.showComeOverTip();
                break;
            case 20300:
                onGoingHolder.showTip(getString(R.string.on_going_arrived_tip));
                break;
            default:
                onGoingHolder.showOnGoingTip();
                break;
        }
    }

    @Override
    public void showTags(List<TagVO> tags) {
        // The tags fill the completed holder's evaluating dialog.
        completedHolder.showEvaluatingDialog(tags);
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> payTypes, boolean reload) {
        payHolder.showPayDialog(payTypes, reload);
    }

    /**
     * 余额/企业余额支付已提交
     */
    @Override
    public void showLoading() {
        payHolder.dismissPayDialog();
        presenter.startTimer();
    }

    /**
     * 帮助：打开求助页面
     */
    @Override
    public void showError(String orderUuid) {
        NeedHelpActivity.start(getContext(), orderUuid);
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    /**
     * 支付宝支付：服务器返回的订单信息交给支付宝
     */
    @Override
    public void showToast2(String orderInfo) {
        PayHelper.getInstance().pay(getContext(), orderInfo, 1);
    }

    @Override
    public void dismissDialog() {
        payHolder.dismissPayDialog();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * 亲情账户支付已提交
     */
    @Override
    public void onPaymentSubmitted() {
        payHolder.dismissPayDialog();
        presenter.startTimer();
    }
}
