/*
 * Shows a rental order for confirmation and places it. The three entities from the arguments fill
 * in pickup and return times, stores, car details and prices. Meanwhile the presenter loads the
 * guide text and then the passenger's details for the renter field. Confirming checks the renter
 * and start time and asks the presenter for a confirmation; on its callback the order is submitted
 * with the renter name and mobile held here. The result opens either a payment screen or an order
 * detail screen and closes the host activity.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarEntity;
import anda.travel.passenger.data.entity.RentOrderReturnEntity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.data.entity.SelectCarEntity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.rentalcar.orderdetail.RentCarOrderDetailActivity;
import anda.travel.passenger.module.rentalcar.rentfeedetail.RentFeeDetailActivity;
import anda.travel.passenger.module.rentalcar.rentpay.RentPayActivity;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.util.DateFormatter;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.TimeUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class OrderConfirmFragment extends BaseFragment implements
        OrderConfirmContract.View2, TextWatcher {
    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String RENT_CAR_ENTITY_KEY = "RENT_CAR_ENTITY";
    private static final String SELECT_CAR_ENTITY_KEY = "SELECT_CAR_ENTITY";
    private static final String ORDER_CONFIRM_KEY = "ORDER_CONFIRM";
    @BindView(R.id.hv_view)
    HeadView mHvView;
    @BindView(R.id.tv_start_time_ymd)
    TextView mTvStartTimeYmd;
    @BindView(R.id.tv_start_time_dhm)
    TextView mTvStartTimeDhm;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_end_time_ymd)
    TextView mTvEndTimeYmd;
    @BindView(R.id.tv_end_time_dhm)
    TextView mTvEndTimeDhm;
    @BindView(R.id.tv_rent_car_day)
    TextView tvRentCarDay;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.tv_time_interval)
    TextView mTvTimeInterval;
    /**
     * Renter name and mobile sent with submitOrder; whichever of showPassenger or a pick from
     * PassActivity came last sets them.
     */
    private String passengerName;
    private String passengerMobile;

    @BindView(R.id.tv_need_know)
    TextView mTvNeedKnow;
    @BindView(R.id.img_car_type)
    ImageView mImgCarType;
    @BindView(R.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.tv_car_seat)
    TextView mTvCarSeat;
    @BindView(R.id.tv_car_block)
    TextView mTvCarBlock;
    @BindView(R.id.tv_car_displacement)
    TextView mTvCarDisplacement;

    @BindView(R.id.tv_rent_user)
    TextView mTvRentUser;
    @BindView(R.id.tv_rent_valuation_money)
    TextView mTvRentValuationMoney;
    @BindView(R.id.tv_rent_appoint_money)
    TextView mTvRentAppointMoney;
    @BindView(R.id.tv_start_address)
    TextView mTvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView mTvEndAddress;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.ll_rent_user)
    LinearLayout mLlRentUser;
    @BindView(R.id.ll_rent_valuation_money)
    LinearLayout mLlRentValuationMoney;
    @BindView(R.id.ll_rent_appoint_money)
    LinearLayout mLlRentAppointMoney;
    @Inject
    OrderConfirmPresenter presenter;
    private Unbinder unbinder;

    private RentCarEntity rentCarEntity;
    private SelectCarEntity selectCarEntity;
    private OrderConfirmEntity orderConfirmEntity;

    public static OrderConfirmFragment newInstance(RentCarEntity rentCarEntity, SelectCarEntity selectCarEntity, OrderConfirmEntity orderConfirmEntity) {
        Bundle args = new Bundle();
        OrderConfirmFragment fragment = new OrderConfirmFragment();
        args.putSerializable(RENT_CAR_ENTITY_KEY, rentCarEntity);
        args.putSerializable(SELECT_CAR_ENTITY_KEY, selectCarEntity);
        args.putSerializable(ORDER_CONFIRM_KEY, orderConfirmEntity);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_confirm, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        rentCarEntity = (RentCarEntity) getArguments().getSerializable(RENT_CAR_ENTITY_KEY);
        selectCarEntity = (SelectCarEntity) getArguments().getSerializable(SELECT_CAR_ENTITY_KEY);
        orderConfirmEntity = (OrderConfirmEntity) getArguments().getSerializable(ORDER_CONFIRM_KEY);
        // The guide text is requested before the static data is bound; its callback,
        // showRentWords, is where the passenger lookup starts.
        presenter.loadRentWords();
        bindData(rentCarEntity, selectCarEntity, orderConfirmEntity);
        return rootView;
    }

    /**
     * The presenter must be injected here, before onCreateView calls loadRentWords on it; the
     * module receives this fragment as its view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerOrderConfirmComponent.builder()
                .appComponent(Application.getAppComponent())
                .orderConfirmModule(new OrderConfirmModule(this))
                .build()
                .inject(this);
    }

    /**
     * Each time is formatted as month-day and HH:mm separated by a space. The first part fills the
     * ymd text and the second, the hour and minute, follows DateFormatter's text for the same
     * date. The day count is taken from the entity as is.
     */
    private void bindData(RentCarEntity entity, SelectCarEntity selectCarEntity, OrderConfirmEntity orderConfirmEntity) {
        String[] times = TimeUtils.format(entity.getStartTime(), "M月d日 HH:mm").split(" ");
        mTvStartTimeYmd.setText(times[0]);
        String week = times[1];
        String ymd = DateFormatter.format(new Date(entity.getStartTime()));
        mTvStartTimeDhm.setText(String.format("%s %s", ymd, week));
        times = TimeUtils.format(entity.getEndTime(), "M月d日 HH:mm").split(" ");
        mTvEndTimeYmd.setText(times[0]);
        week = times[1];
        ymd = DateFormatter.format(new Date(entity.getEndTime()));
        mTvEndTimeDhm.setText(String.format("%s %s", ymd, week));
        mTvTimeInterval.setText(entity.getIntervalTime() + "天");
        mTvStartAddress.setVisibility(View.VISIBLE);
        mTvStartAddress.setText(entity.getStartStoreName());
        mTvEndAddress.setVisibility(View.VISIBLE);
        mTvEndAddress.setText(entity.getEndStoreName());
        tvRentCarDay.setVisibility(View.GONE);
        //动态车型
        com.bumptech.glide.Glide.with(getContext())
                .load(selectCarEntity.getCarImg())
                .placeholder(R.drawable.place_chart)
                .into(mImgCarType);
        // An empty car name or gear is passed to its text view as null.
        String carName = TextUtils.isEmpty(selectCarEntity.getCarName()) ? null : selectCarEntity.getCarName();
        String block = TextUtils.isEmpty(selectCarEntity.getGear()) ? null : selectCarEntity.getGear();
        mTvCarName.setText(carName);
        mTvCarBlock.setText(block);
        mTvCarSeat.setText(selectCarEntity.getSeats() + "座");
        mTvCarDisplacement.setText(selectCarEntity.getDisplacement());
        // The listener is added after binding, so only later changes to the renter text, from
        // showPassenger or onActivityResult, reach onTextChanged.
        mTvRentUser.addTextChangedListener(this);
        // Prices are shown as the entity's raw numbers after a currency sign, with no number
        // formatting.
        mTvRentValuationMoney.setText("¥" + orderConfirmEntity.getTotalNum());
        mTvRentAppointMoney.setText("¥" + orderConfirmEntity.getSubscribe());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The renter row opens PassActivity with fromType 16 and request code 1, answered in
     * onActivityResult. The fee row opens the fee breakdown for the same price entity.
     */
    @OnClick({R.id.ll_rent_user, R.id.ll_rent_valuation_money, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rent_user:
                Intent intent = new Intent(getContext(), PassActivity.class);
                intent.putExtra("fromType", 16);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_rent_valuation_money:
                RentFeeDetailActivity.start(getContext(), orderConfirmEntity);
                break;
            case R.id.btn_confirm:
                // Confirmation is refused while the renter text is empty or once the chosen start
                // time has passed; e.g. a 10:00 start tapped at 10:05 only shows a toast and sends
                // nothing.
                if (TextUtils.isEmpty(mTvRentUser.getText().toString())) {
                    showToast("请选择用车人");
                    return;
                }
                if (rentCarEntity.getStartTime() < System.currentTimeMillis()) {
                    showToast("所选时间已经过期");
                    return;
                }
                // This only asks for a confirmation; the order itself is submitted from
                // showOrderConfirm when the presenter calls back.
                presenter.loadOrderConfirm(rentCarEntity.getStartTime(), rentCarEntity.getEndTime(), selectCarEntity.getUuid());
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries an intent is taken as a renter choice, whatever its request and
        // result codes. Its name and mobile extras replace both the shown text and the fields used
        // for submission.
        if (data != null) {
            Bundle bundle = data.getExtras();
            passengerName = bundle.getString("name");
            passengerMobile = bundle.getString("mobile");
            mTvRentUser.setText(passengerName + " " + passengerMobile);
        }
    }

    @Override
    public void showOrderResult(RentOrderReturnEntity data) {
        // A positive subscribe amount leads to payment, otherwise straight to order details. In
        // both cases the host activity finishes, so going back does not return here.
        if (orderConfirmEntity.getSubscribe() > 0) {
            RentPayActivity.start(getContext(), data.getUuid(), data.getRentCarResourceUuid());
            getActivity().finish();
        } else {
            RentCarOrderDetailActivity.start(getContext(), data.getUuid(), data.getRentCarResourceUuid());
            getActivity().finish();
        }
    }

    @Override
    public void showRentWords(List<RentWordEntity> entities) {
        // Every entry with explainType 1 sets the notice text, so with several the last one wins.
        // The passenger info is loaded after the loop whether or not any entry matched.
        for (RentWordEntity entity : entities) {
            if (entity.getExplainType() == 1) {
                mTvNeedKnow.setText(entity.getContent());
            }
        }
        presenter.loadPassengerInfo();
    }

    @Override
    public void showOrderConfirm(OrderConfirmEntity orderConfirmEntity) {
        // The submit uses the fields kept from the arguments, including this.orderConfirmEntity
        // rather than the callback's argument, plus the current renter name and mobile.
        presenter.submitOrder(rentCarEntity, selectCarEntity.getUuid(), this.orderConfirmEntity, passengerName, passengerMobile);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // It only ever enables the confirm button; nothing here disables it again.
        if (!TextUtils.isEmpty(mTvRentUser.getText().toString())) {
            mBtnConfirm.setEnabled(true);
        }
    }

    @Override
    public void showPassenger(PassengerVO vo) {
        // Fills the renter with the passenger's own name and mobile, in the same "name mobile"
        // form as a pick from PassActivity.
        mTvRentUser.setText(vo.getName() + " " + vo.getMobile());
        passengerName = vo.getName();
        passengerMobile = vo.getMobile();
    }

    /**
     * Required by TextWatcher; no work is done before or after the change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
