/*
 * Confirms a bus ticket in one of two modes. With a route argument it offers a horizontal picker
 * of 1 to 20 seats, shows the running total, locks seats and then creates and pays an order by
 * balance, WeChat or Alipay. With an order argument it shows the trip with a refund button whose
 * text and state follow the order status. The presenter is injected in onAttach and reports back
 * through the View callbacks below. Payment results also arrive as PayEvents on EventBus while the
 * view exists.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.adapter.BaseView;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.PaymentMethod;
import anda.travel.passenger.config.WechatPayHelper;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog3;
import anda.travel.passenger.view.dialog.PayDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.utils.TimeUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import anda.travel.passenger.pay.PayHelper;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.util.PhoneUtils;

/**
 * Implements BaseView so the seat adapter can report item clicks to onClick.
 */
public class ConfirmTicketFragment extends BaseFragment implements BaseView, ConfirmTicketContract.View {

    @Inject
    ConfirmTicketPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_origin_city)
    TextView tvOriginCity;
    @BindView(R.id.tv_dest_city)
    TextView tvDestCity;
    @BindView(R.id.tv_origin_city_address)
    TextView tvOriginCityAddress;
    @BindView(R.id.tv_dest_city_address)
    TextView tvDestCityAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_remain_count)
    TextView tvRemainCount;
    @BindView(R.id.tv_seats)
    TextView tvSeats;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_seats)
    RelativeLayout llSeats;
    @BindView(R.id.tv_apply_for_refund)
    TextView tvApplyForRefund;
    @BindView(R.id.img_status)
    ImageView imgStatus;

    /**
     * Starts at 1, so the first total shown equals one unit price. It changes only when a
     * selection passes the remaining-ticket check.
     */
    private Integer seatCount = 1;
    private PassengerSelectAdapter seatAdapter;
    private BusTransportRouteBean routeBean;
    /**
     * Holds the result of the latest updateTotalPrice call and is handed to the pay dialog.
     */
    private double totalPrice;
    private BusOrderDetailEntity orderDetail;


    /**
     * Each adapter item's data is its seat count as an Integer.
     */
    @Override
    public void onClick(int position, View view, Object data) {
        onSeatSelected(position, view, (Integer) data);
    }

    /**
     * Both factories store their bean under the same keys that onCreateView reads back.
     */
    public static ConfirmTicketFragment newInstanceWithRoute(BusTransportRouteBean couponBean) {

        Bundle args = new Bundle();
        args.putSerializable("KEY_BUS_ROUTE_BEAN", couponBean);

        ConfirmTicketFragment fragment = new ConfirmTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfirmTicketFragment newInstanceWithOrder(BusOrderDetailEntity busOrderDetailEntity) {

        Bundle args = new Bundle();
        args.putSerializable("KEY_BUS_ORDER_BEAN", busOrderDetailEntity);

        ConfirmTicketFragment fragment = new ConfirmTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_confirm_ticket, container, false);
        ButterKnife.bind(this, rootView);
        // Normally only one of the two beans is non-null. When both are null, setupView is skipped
        // but the presenter calls below still run.
        routeBean = (BusTransportRouteBean) getArguments().getSerializable("KEY_BUS_ROUTE_BEAN");
        orderDetail = (BusOrderDetailEntity) getArguments().getSerializable("KEY_BUS_ORDER_BEAN");

        if (routeBean != null || orderDetail != null) {
            setupView();
        }

        // The presenter call runs in both modes. The registration here is undone in onDestroyView,
        // so it pairs with the view's lifetime.
        presenter.loadStationInfo();
        EventBus.getDefault().register(this);

        return rootView;
    }

    private void setupView() {
        // Route mode wins if both beans are present.
        if (routeBean != null) {
            headView.setTitle("确认订单");
            setupSeatSelector();
            showRouteDetails();
            updateTotalPrice(seatCount);
        } else {
            headView.setTitle("订单详情");
            showOrderInfo();
        }
    }

    private void showRouteDetails() {
        bindRouteInfo();
    }

    private void showOrderInfo() {
        tvOriginCity.setText(orderDetail.getOriginCity());
        tvDestCity.setText(orderDetail.getDestCity());
        tvOriginCityAddress.setText(orderDetail.getOriginStation());
        tvDestCityAddress.setText(orderDetail.getDestStation());

        // The same departure value is formatted twice, once as the date and once as the clock
        // time.
        tvDate.setText(TimeUtils.format(new Date(orderDetail.getDepartTime()), "yyyy-MM-dd"));
        tvTime.setText(TimeUtils.format(new Date(orderDetail.getDepartTime()), "HH:mm"));
        // In order mode this view shows the hotline label. onViewClicked compares its text to this
        // exact string to decide whether to dial.
        String hotline = "联系客服";
        SpanTextBuilder.of(hotline).color(ContextCompat.getColor(getContext(), R.color.accent_color)).into(tvRemainCount);
        SpanTextBuilder.of("单价").color(ContextCompat.getColor(getContext(), R.color.text_aid_minor))
                .append(" ￥" + orderDetail.getPrice()).color(ContextCompat.getColor(getContext(), R.color.light_primary_color))
                .into(tvPrice);

        // Order mode hides the seat picker and the buy bar, and shows the refund button and the
        // booked seat count instead.
        recyclerView.setVisibility(View.GONE);
        llBuy.setVisibility(View.GONE);
        tvApplyForRefund.setVisibility(View.VISIBLE);
        llSeats.setVisibility(View.VISIBLE);
        tvSeats.setText(orderDetail.getPassSeat() + "人");

        // 2000 enables refunding. 9000 and 3000 disable the button and show a status badge. Any
        // other status leaves the button and badge as they already were.
        switch (orderDetail.getStatus()) {
            case 2000:
                tvApplyForRefund.setText("申请退票");
                tvApplyForRefund.setEnabled(true);
                imgStatus.setVisibility(View.GONE);
                break;
            case 9000:
                tvApplyForRefund.setText("已退票");
                tvApplyForRefund.setEnabled(false);
                imgStatus.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.keyun_icon_yituipiao);
                break;
            case 3000:
                tvApplyForRefund.setText("发车时间已过");
                tvApplyForRefund.setEnabled(false);
                imgStatus.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.keyun_icon_yifache);
                break;
            default:
                break;
        }
    }

    private void bindRouteInfo() {
        tvOriginCity.setText(routeBean.getOriginCity());
        tvDestCity.setText(routeBean.getDestCity());
        tvOriginCityAddress.setText(routeBean.getOriginStation());
        tvDestCityAddress.setText(routeBean.getDestStation());
        tvDate.setText(TimeUtils.format(new Date(routeBean.getDepartTime()), "yyyy-MM-dd"));
        tvTime.setText(TimeUtils.format(new Date(routeBean.getDepartTime()), "HH:mm"));
        // Built from colored spans, so in route mode the text never equals the hotline label and
        // tapping it does not dial.
        SpanTextBuilder.of("剩余 ").color(ContextCompat.getColor(getContext(), R.color.text_aid_minor))
                .append("" + routeBean.getRemindTicket()).color(ContextCompat.getColor(getContext(), R.color.accent_color))
                .append("张").color(ContextCompat.getColor(getContext(), R.color.text_aid_minor)).into(tvRemainCount);
        SpanTextBuilder.of("单价").color(ContextCompat.getColor(getContext(), R.color.text_aid_minor))
                .append(" ￥" + routeBean.getPrice()).color(ContextCompat.getColor(getContext(), R.color.light_primary_color))
                .into(tvPrice);

        // Route mode shows the buy bar and the picker, and hides the refund button and the booked
        // seat row.
        llBuy.setVisibility(View.VISIBLE);
        tvApplyForRefund.setVisibility(View.GONE);
        llSeats.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

    }

    private void setupSeatSelector() {
        seatAdapter = new PassengerSelectAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(seatAdapter);

        List<Integer> list = new ArrayList<>();
        // i < 21 gives the choices 1 through 20 inclusive.
        for (int i = 1; i < 21; i++) {
            list.add(i);
        }
        seatAdapter.setData(list);
        seatAdapter.setOnItemClickListener(this);
    }

    /**
     * A choice above the remaining tickets only shows a toast. For example, with 3 tickets left,
     * tapping 5 keeps the previous seatCount, selection and total.
     */
    public void onSeatSelected(int position, View view, Integer seats) {
        if (seats > routeBean.getRemindTicket()) {
            showToast("剩余座位数不足");
        } else {
            seatCount = seats;
            seatAdapter.setSelectedPosition(position);
            seatAdapter.notifyDataSetChanged();
            updateTotalPrice(seatCount);
        }
    }

    /**
     * Multiplies the unit price by the seat count. For example, a price of 35.5 with 2 seats
     * stores 71.0, which is then formatted by MoneyUtils.
     */
    private void updateTotalPrice(int seatCount) {
        double price = Double.valueOf(routeBean.getPrice());
        totalPrice = price * seatCount;
        tvTotalMoney.setText("￥" + MoneyUtils.format(totalPrice));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, which runs before onCreateView, so presenter is set when
        // onCreateView first uses it.
        DaggerConfirmTicketComponent
                .builder()
                .setCommonComponent(Application.getAppComponent())
                .setModule(new ConfirmTicketModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.hideLoadingView();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onCancel2();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies eight route fields into a new bean. Seat locking and all three order-creation paths
     * receive this copy rather than routeBean itself.
     */
    private BusTransportRouteBean buildRouteBean() {
        BusTransportRouteBean route = new BusTransportRouteBean();
        route.setUuid(routeBean.getUuid());
        route.setRemindTicket(routeBean.getRemindTicket());
        route.setOriginCity(routeBean.getOriginCity());
        route.setOriginStation(routeBean.getOriginStation());
        route.setDestCity(routeBean.getDestCity());
        route.setDestStation(routeBean.getDestStation());
        route.setDepartTime(routeBean.getDepartTime());
        route.setPrice(routeBean.getPrice());
        return route;
    }

    @OnClick({R.id.tv_pay, R.id.tv_apply_for_refund, R.id.tv_remain_count})
    public void onViewClicked(View view) {
        // Taps that come too quickly after the previous one are ignored.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pay:
                // The count is checked again here because showRouteInfo may have replaced
                // routeBean with a lower remaining count after the seats were chosen.
                if (seatCount > routeBean.getRemindTicket()) {
                    new ConfirmDialog3(getContext(), null, "剩余座位数不足，请重新选择", "确定")
                            .setOnConfirmListener(b -> b.close())
                            .show();
                } else {
                    presenter.lockSeats(buildRouteBean());
                }
                break;
            case R.id.tv_apply_for_refund:
                // Refunding only applies in order mode. The confirm dialog shows the order's
                // remark as its body.
                if (orderDetail != null) {
                    new ConfirmDialog(getContext(), "确定要退票吗？", orderDetail.getRemark()).
                            setOnConfirmListener(b -> onRefundConfirmed(b))
                            .setOnCancelListener(b -> b.close())
                            .show();
                }
                break;
            case R.id.tv_remain_count:
                // Dials only when the label shows the hotline text, which is set only in order
                // mode.
                if ("联系客服".equals(tvRemainCount.getText().toString())) {
                    PhoneUtils.callPhone(getContext(),getResources().getString(R.string.app_config_bus_phone));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes the dialog first, then passes the order uuid to the presenter.
     */
    private void onRefundConfirmed(BaseDialog b) {
        b.close();
        presenter.loadTicketDetail(orderDetail.getUuid());
    }

    @Override
    public void showPassenger(PassengerEntity data) {
        // The dialog receives the total from the latest updateTotalPrice call and reports the
        // chosen method to onPayTypeSelected.
        PayDialog dialog = new PayDialog(getContext(), data, totalPrice, (PaymentMethod payType) -> onPayTypeSelected(payType));
        dialog.show();
    }

    /**
     * Each payment path receives the route uuid, the current seatCount and a fresh copy of the
     * route. Any other method is ignored.
     */
    private void onPayTypeSelected(PaymentMethod payType) {
        switch (payType) {
            case BALANCE_PAY:
                presenter.createOrder(routeBean.getUuid(), seatCount, buildRouteBean());
                break;
            case WECHAT_PAY:
                presenter.createOrderAndPayByWechat(routeBean.getUuid(), seatCount, buildRouteBean());

                break;
            case ALI_PAY:
                presenter.createOrderAndPayByAlipay(routeBean.getUuid(), seatCount, buildRouteBean());
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrderDetail(BusOrderDetailEntity data) {
        // Replaces the order and re-renders in the order layout, which hides the buy bar that
        // route mode showed.
        orderDetail = data;
        showOrderInfo();
    }

    @Override
    public void showRefundSuccess() {
        showToast("退票成功");
        // Reloads the order so the status switch shows the refunded state.
        presenter.loadOrderDetail();
    }

    @Override
    public void showErrorMessage(String message) {
        new ConfirmDialog3(getContext(), null, message, "确定")
                .setOnConfirmListener(b -> b.close())
                .show();
    }

    @Override
    public void showMessage(String message) {
        // A null message is ignored. From Android N on, the overload that takes a mode flag is
        // used, and older versions use the single-argument form.
        if (message != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvIntroduce.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvIntroduce.setText(Html.fromHtml(message));
            }
        }
    }

    @Override
    public void showEmpty() {
        // Only route mode reacts, by asking the presenter to reload the route by its uuid.
        if (routeBean != null) {
            presenter.loadRoute(routeBean.getUuid());
        }
    }

    @Override
    public void showRouteInfo(BusTransportRouteBean data) {
        // Rebinds with the new route and recomputes the total with the current seatCount. The pay
        // button checks that count against the remaining tickets again.
        routeBean = data;
        bindRouteInfo();
        updateTotalPrice(seatCount);
    }

    /**
     * Set by showPaySuccess and onPayEvent, and read by ConfirmTicketActivity.finish.
     */
    public boolean paid;

    @Override
    public void showPaySuccess() {
        showToast("支付成功");
        paid = true;
        presenter.loadOrderDetail();
    }

    @Override
    public void startWechatPay(WechatEntity data) {
        // Passes 1 as the last argument, the same value onPayEvent looks for in PayEvent.code.
        WechatPayHelper.getInstance(getContext().getApplicationContext()).pay(data, 1);
    }

    @Override
    public void openPayPage(String url) {
        // Uses the hosting activity and also passes 1, matching the code that onPayEvent accepts.
        PayHelper.getInstance().pay(getActivity(), url, 1);
    }

    /**
     * Events are delivered on the main thread, so this can update state and call the presenter.
     * Events with any code other than 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.code == 1) {
            paid = true;
            presenter.loadOrderDetail();
        }
    }

}
