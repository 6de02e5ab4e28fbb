/*
 * Shows one rental car order. onCreateView reads the order uuid and resource uuid arguments and
 * asks the injected presenter to load the order. The presenter answers through showOrderDetail,
 * which caches the entity, fills the car, store, time and renter views, and then lets showStatus
 * adjust labels and buttons by status code. Most click handlers read the cached entity and do
 * nothing until that first load has arrived. The component is built in onAttach so the presenter
 * exists before onCreateView, and bindings are released in onDestroyView.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarOrderDetailEntity;
import anda.travel.passenger.module.rentalcar.rentfeedetail.RentFeeDetailActivity;
import anda.travel.passenger.module.rentalcar.rentpay.RentPayActivity;
import anda.travel.passenger.util.DateFormatter;
import anda.travel.passenger.util.NavigationUtils;
import anda.travel.passenger.util.PhoneUtils;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.view.dialog.BaseDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.util.Date;

import javax.inject.Inject;

public class RentCarOrderDetailFragment extends BaseFragment implements OrderDetailContract.OrderDetailView {
    @Inject
    RentCarOrderDetailPresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_order_statue)
    TextView tvOrderStatue;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.img_car_type)
    ImageView imgCarType;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_block)
    TextView tvCarBlock;
    @BindView(R.id.tv_car_displacement)
    TextView tvCarDisplacement;
    @BindView(R.id.tv_car_seat)
    TextView tvCarSeat;
    @BindView(R.id.tv_pick_car_time)
    TextView tvPickCarTime;
    @BindView(R.id.tv_pick_car_address)
    TextView tvPickCarAddress;
    @BindView(R.id.tv_pick_car_detail_address)
    TextView tvPickCarDetailAddress;
    @BindView(R.id.tv_still_car_time)
    TextView tvStillCarTime;
    @BindView(R.id.tv_still_car_address)
    TextView tvStillCarAddress;
    @BindView(R.id.tv_still_car_detail_address)
    TextView tvStillCarDetailAddress;
    @BindView(R.id.tv_rent_person)
    TextView tvRentPerson;
    @BindView(R.id.tv_forecast_gold)
    TextView tvForecastGold;
    @BindView(R.id.tv_rent_fee)
    TextView tvRentFee;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_estimated_cost)
    LinearLayout llEstimatedCost;
    @BindView(R.id.ll_reservations)
    LinearLayout llReservations;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_estimated_cost)
    TextView tvEstimatedCost;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_rent_car_day)
    TextView tvRentCarDay;
    @BindView(R.id.ll_rent_person)
    LinearLayout llRentPerson;
    @BindView(R.id.ll_pick_navigation)
    LinearLayout llPickNavigation;
    @BindView(R.id.ll_still_navigation)
    LinearLayout llStillNavigation;
    @BindView(R.id.tv_pick_business_hours)
    TextView tvPickBusinessHours;
    @BindView(R.id.tv_still_business_hours)
    TextView tvStillBusinessHours;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.tv_view_notes)
    TextView tvViewNotes;
    /**
     * Stays null until the presenter's first showOrderDetail call. The navigation, cancel and pay
     * handlers check it for that reason.
     */
    private RentCarOrderDetailEntity orderDetail;
    private String orderUuid;
    private double estimatedFee;
    /**
     * Comes from the fragment arguments and is only forwarded to the pay screen.
     */
    private String rentCarResourceUuid;

    /**
     * The "uuid" and "rentCarResourceUuid" keys must match the keys that onCreateView reads back.
     */
    public static RentCarOrderDetailFragment newInstance(String orderNumber, String rentCarResourceUuid) {
        Bundle args = new Bundle();
        RentCarOrderDetailFragment fragment = new RentCarOrderDetailFragment();
        args.putString("uuid", orderNumber);
        args.putString("rentCarResourceUuid", rentCarResourceUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_rent_order_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        orderUuid = getArguments().getString("uuid");
        rentCarResourceUuid = getArguments().getString("rentCarResourceUuid");
        // Runs on every view creation, so a view that is rebuilt triggers a fresh load.
        presenter.loadOrderDetail(orderUuid);
        return view;
    }

    private void showStatus(RentCarOrderDetailEntity detail) {
        // With 100, the pay and cancel buttons show and the estimated money is used. With 200, pay
        // and the reservations block are hidden. With 300 and 400, both buttons hide, the fee
        // label changes, and the real money is shown. With 900, both buttons hide and the
        // estimated money is kept. Any other code leaves the layout's defaults untouched.
        switch (detail.getOrderStatue()) {
            case 100:
                tvOrderStatue.setText("待支付");
                tvPay.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvEstimatedCost.setText("¥" + detail.getEstimateMoney());
                break;
            case 200:
                tvOrderStatue.setText("待取车");
                tvOrderStatue.setTextColor(getContext().getResources().getColor(R.color.light_primary_color));
                tvPay.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                llReservations.setVisibility(View.GONE);
                tvEstimatedCost.setText("¥" + detail.getEstimateMoney());
                break;
            case 300:
                tvOrderStatue.setText("已取车");
                tvOrderStatue.setTextColor(getContext().getResources().getColor(R.color.text_aid_primary));
                tvPay.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                llReservations.setVisibility(View.GONE);
                tvRentFee.setText("实际费用");
                tvEstimatedCost.setText("¥" + detail.getRealMoney());
                break;
            case 400:
                tvOrderStatue.setText("已完成");
                tvOrderStatue.setTextColor(getContext().getResources().getColor(R.color.text_aid_primary));
                tvPay.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                llReservations.setVisibility(View.GONE);
                tvRentFee.setText("实际费用");
                tvEstimatedCost.setText("¥" + detail.getRealMoney());
                break;
            case 900:
                tvOrderStatue.setText("已取消");
                tvOrderStatue.setTextColor(getContext().getResources().getColor(R.color.text_aid_primary));
                tvPay.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                llReservations.setVisibility(View.GONE);
                tvEstimatedCost.setText("¥" + detail.getEstimateMoney());
                break;

        }

    }

    private void showDetail(RentCarOrderDetailEntity detail) {
        tvOrderNumber.setText("订单号:" + detail.getSerialNum());
        tvCarName.setText(detail.getCarName());
        tvCarBlock.setText(detail.getGear());
        tvCarSeat.setText(detail.getSeats() + "座");
        tvCarDisplacement.setText(detail.getDisplacement());
        Glide.with(getContext()).load(detail.getCarImg()).placeholder(R.drawable.place_chart).into(imgCarType);
        // Pick and return times go through formatTime, so both show the same date, extra part and
        // clock layout.
        tvPickCarTime.setText(formatTime(detail.getPickTime()));
        tvPickCarAddress.setText(detail.getGetStoreCity() + "·" + detail.getPickstoreAddress());
        tvPickCarDetailAddress.setText(detail.getPickstoreDetailAddress());
        tvPickBusinessHours.setText(detail.getPickstoreBusinessHours());
        tvStillCarTime.setText(formatTime(detail.getStillTime()));
        tvStillCarAddress.setText(detail.getRepayStoreCity() + "·" + detail.getStillstoreAddress());
        tvStillCarDetailAddress.setText(detail.getStillstoreDetailAddress());
        tvStillBusinessHours.setText(detail.getStillstoreBusinessHours());
        tvRentPerson.setText(detail.getRentPerson() + " " + detail.getPassMobile());
        tvForecastGold.setText("¥" + detail.getEservations());
        // The rental day count is derived from the same two timestamps shown above, not read from
        // the entity.
        tvRentCarDay.setText(calculateRentDays(detail.getPickTime(), detail.getStillTime()));
    }

    /**
     * Converts the millisecond gap to whole minutes and hours. A gap under 24 hours, including a
     * negative one, gives "1天". A longer gap gives whole days, plus one more when the leftover
     * exceeds 240 minutes. For 2 days 5 hours, 3180 min % 1440 = 300 > 240, which gives 3天. For 2
     * days 4 hours, the leftover is 240, which is not greater, so the result is 2天.
     */
    public String calculateRentDays(long start, long end) {
        long time = end - start;
        time = time / (60 * 1000);// 取分钟数
        long hours = time / 60;// 取小时数
        if (hours < 24) {
            return "1天";
        } else if (time % (24 * 60) > 4 * 60) {
            hours = (hours / 24) + 1;
            return String.format("%d天", hours);
        } else {
            hours = hours / 24;
            return String.format("%d天", hours);
        }
    }

    /**
     * The pattern has exactly one space, so the split yields a date part and a time part.
     * DateFormatter's output for the same instant is inserted between them.
     */
    private String formatTime(long timestamp) {
        String[] strings = anda.travel.utils.TimeUtils.format(timestamp, "M月d日 HH:mm").split(" ");
        return strings[0] + " " + DateFormatter.format(new Date(timestamp)) + " " + strings[1];
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component is built with this fragment as the view and then injects the presenter.
        // Doing this in onAttach guarantees presenter is set before onCreateView calls
        // loadOrderDetail.
        DaggerRentCarOrderDetailComponent.builder().setCommonComponent(Application.getAppComponent()).setViewModule(new RentCarOrderDetailModule(this)).build().inject(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every bound view. Any presenter callback that arrives after this point would
        // find the view fields null.
        unbinder.unbind();
    }

    @SuppressLint("StringFormatInvalid")
    @OnClick({R.id.ll_estimated_cost, R.id.ll_pick_navigation, R.id.ll_still_navigation, R.id.tv_cancel, R.id.tv_pay,
            R.id.tv_contact_service, R.id.tv_view_notes})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_estimated_cost:
                // Passes whatever is cached in orderDetail to the fee detail screen.
                RentFeeDetailActivity.start(getContext(), orderDetail);

                break;
            case R.id.ll_pick_navigation:
                // Ignores the tap until the order has loaded, because the store coordinates come
                // from orderDetail.
                if (orderDetail == null) break;
                NavigationUtils.navigate(getContext(), null,
                        orderDetail.getGetStoreLat(), orderDetail.getGetStoreLng());

                break;

            case R.id.ll_still_navigation:
                if (orderDetail == null) break;
                NavigationUtils.navigate(getContext(), null,
                        orderDetail.getRepayStoreLat(), orderDetail.getRepayStoreLng());
                break;
            case R.id.tv_cancel:
                if (orderDetail == null) break;
                // Confirming calls cancelOrder with the dialog. The other button only dismisses
                // it, leaving the order untouched.
                new ConfirmDialog(getContext(),
                        getString(R.string.cancel_order),
                        getString(R.string.rent_cancel_no_money_info),
                        getString(R.string.not_cancel),
                        getString(R.string.confirm)
                ).setOnConfirmListener(dialog -> cancelOrder(dialog))
                        .setOnCancelListener(dialog -> dialog.dismiss())
                        .show();
                break;
            case R.id.tv_contact_service:
                // The dialed number comes from the app's configured contact string resource, not
                // from the order.
                PhoneUtils.callPhone(getContext(), getResources().getString(R.string.app_config_contact_us_phone));
                break;
            case R.id.tv_pay:
                if (orderDetail == null) break;
                // Uses the order number from the loaded detail together with the resource uuid
                // that came in through the arguments.
                RentPayActivity.start(getContext(), orderDetail.getOrderNumber(), rentCarResourceUuid);
                break;
            case R.id.tv_view_notes:
                startActivity(new Intent(getContext(), RentCarNoticeActivity.class));
                break;

        }
    }

    private void cancelOrder(BaseDialog dialog) {
        // Sends the order number and current status code to the presenter. It then dismisses the
        // dialog and finishes the host activity right away, without waiting for the request's
        // result.
        presenter.submitWithCode(orderDetail.getOrderNumber(), orderDetail.getOrderStatue());
        dialog.dismiss();
        getActivity().finish();
    }

    @Override
    public void showOrderDetail(RentCarOrderDetailEntity rentCarOrderDetailEntity) {
        // Caching the entity here is what enables the guarded click handlers. Status handling runs
        // after the detail fields are filled.
        orderDetail = rentCarOrderDetailEntity;
        estimatedFee = rentCarOrderDetailEntity.getEservations();
        showDetail(rentCarOrderDetailEntity);
        showStatus(rentCarOrderDetailEntity);
    }

    @Override
    public void showOrderConfirm(OrderConfirmEntity orderConfirmEntity) {
        // Opens the fee detail screen with the confirm entity instead of the cached order detail.
        RentFeeDetailActivity.start(getContext(), orderConfirmEntity);
    }

    @Override
    public void closeView() {

    }

}
