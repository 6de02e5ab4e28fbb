/*
 * Drives the airport and train-station booking screen, where tab positions 0 to 3 (airport pickup,
 * airport drop-off, station pickup, station drop-off, per getServiceType) decide which end of the
 * trip is a terminal. Clicks, tab changes and EventBus address events are passed to the injected
 * AirportPresenter, which calls back through the AirportContract.View2 methods here to draw
 * addresses, car types, fares and dialogs. The fragment keeps its own selection state (car-type
 * index, terminal index, schedule fee, booking time, last base fare and deduction), so picker
 * results can be shown and the price re-estimated without asking the presenter. The presenter must
 * be injected in onAttach before onCreateView runs, and the bus registration made in onCreateView
 * is dropped in onDestroyView.
 */
package anda.travel.passenger.module.airport;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.event.Event;
import anda.travel.passenger.module.airport.selectcity.AirportSelectCityActivity;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.BusinessAirportVo;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.passenger.view.dialog.AirportSelectDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog3;
import anda.travel.passenger.view.dialog.OptionPickerDialog;
import anda.travel.passenger.view.dialog.RemarkDialog;
import anda.travel.passenger.view.dialog.TimePickerDialog;
import anda.travel.passenger.view.dialog.TimePickerDialog3;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.utils.TimeUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own list click listener: onClick casts each item to BusinessAirportVo and routes it
 * to handleItemClick.
 */
public class AirportFragment extends BaseFragment implements OnItemClickListener, AirportContract.View2 {


    @BindView(R.id.fare_ll)
    LinearLayout fareLl;
    /**
     * 时间
     */
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * 产生的花费
     */
    @BindView(R.id.tv_cost)
    TextView tvCost;

    /**
     * 优惠，使用和未使用优惠券可能显示
     */
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;

    /**
     * 充值优惠
     */
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    /**
     * 目的地地址
     */
    @BindView(R.id.tv_dest_address)
    TextView tvDestAddress;

    /**
     * 始发地地址
     */
    @BindView(R.id.tv_origin_address)
    TextView tvOriginAddress;

    /**
     * 车型名称
     */
    @BindView(R.id.tv_car_type)
    TextView tvCarType;

    /**
     * 车型图片
     */
    @BindView(R.id.img_car_type)
    ImageView imgCarType;

    /**
     * 更多车型
     */
    @BindView(R.id.tv_more_car)
    TextView tvMoreCar;

    /**
     * 保存订单
     */
    @BindView(R.id.tv_save_order)
    TextView tvSaveOrder;

    /**
     * 带机场Tab选择
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * 返回
     */
    @BindView(R.id.img_head_left)
    ImageView imgHeadLeft;

    /**
     * 选项列表
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 机场接机
     */
    @BindView(R.id.tv_airport_pickup)
    TextView tvAirportPickup;

    /**
     * 接机线
     */
    @BindView(R.id.tv_line_pickup)
    TextView tvLinePickup;

    /**
     * 送机
     */
    @BindView(R.id.tv_airport_drop_off)
    TextView tvAirportDropOff;

    /**
     * 送机线
     */
    @BindView(R.id.tv_line_dropoff)
    TextView tvLineDropoff;

    /**
     * 机场接机
     */
    @BindView(R.id.ll_airport_pickup)
    LinearLayout llAirportPickup;

    /**
     * 送机
     */
    @BindView(R.id.ll_airport_drop_off)
    LinearLayout llAirportDropOff;

    @Inject
    AirportPresenter presenter;
    /**
     * carTypeNames, carTypeUuids and carTypePics are parallel lists filled together in
     * showCarTypes, so one index (carTypeIndex) addresses the same car type in all three;
     * showNoData and showCarTypes clear all three together to keep them the same length.
     */
    private List<String> carTypeNames = new ArrayList<>();
    private List<String> carTypeUuids = new ArrayList<>();
    private List<String> carTypePics = new ArrayList<>();// 获取到的车型图片

    /**
     * Rows built by showBusinessWithFlag; their count decides in setupLayoutManager whether the
     * first row spans both grid columns.
     */
    private ArrayList<BusinessAirportVo> businessAirports;

    // 时间标识
    private boolean isTimeSelected = true;

    //车型选择索引，确定车型
    private int carTypeIndex;
    // 航站楼、调度费选择索引
    private int index;
    // 已选调度费
    private int scheduleFare;
    /**
     * Booking time in epoch milliseconds; seeded with the current time by showTime in initViews,
     * and set back to the current time when the time dialog returns not-set.
     */
    private long bookTime;// 预定时间
    /**
     * Stays false until the time dialog reports a chosen time; showTime then formats bookTime
     * instead of showing the fixed now label, and the same flag is passed to
     * presenter.bookingState.setAppointment.
     */
    private boolean isBookTimeSet;
    // 首次切换到火车站Tab时移除一次列表项
    private boolean needsCarTypeRefresh = true;
    // 基础费用
    private double baseFare;
    // 抵扣金额
    private double deductible;
    /**
     * Only one order-prompt dialog is kept; showPickupText and showDropOffText dismiss the
     * previous one before replacing it.
     */
    private BaseDialog dialog;
    private GridLayoutManager layoutManager;
    private AirportAdapter adapter;
    /**
     * Terminal chooser shown after an airport list arrives; kept so a newer list can hide or close
     * the one still on screen.
     */
    private AirportSelectDialog airportDialog;
    /**
     * City of the last terminal list, set through showCity; getCityPrefix turns it into the dialog
     * heading prefix.
     */
    private CityEntity city;

    /**
     * The cast relies on the adapter being filled from showBusinessWithFlag with BusinessAirportVo
     * rows.
     */
    @Override
    public void onClick(int position, View v, Object data) {
        BusinessAirportVo business = (BusinessAirportVo)data;
        handleItemClick(position, v, business);
    }

    /**
     * The business is stored under CURRENT_BUSINESS_ENTITY, the same key initViews reads back, so
     * the two strings must stay equal.
     */
    public static AirportFragment newInstance(BusinessEntity businessEntity){
        Bundle args = new Bundle();
        args.putSerializable("CURRENT_BUSINESS_ENTITY",businessEntity);

        AirportFragment fragment = new AirportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initViews and initData touch them, and the bus registration made
        // here is undone in onDestroyView.
        rootView = inflater.inflate(R.layout.fragment_airport, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        EventBus.getDefault().register(this);
        return rootView;
    }

    private void initViews() {
        // The business from the arguments reaches the presenter first, since the mode method
        // called below already asks the presenter to refresh coupons.
        BusinessEntity businessEntity = (BusinessEntity) getArguments().getSerializable("CURRENT_BUSINESS_ENTITY");
        presenter.setCurrentBusiness(businessEntity);
        presenter.bookingState.setAppointment(isBookTimeSet);
        // With isBookTimeSet still false this shows the now label while recording the current time
        // in bookTime.
        showTime(System.currentTimeMillis());
        // Starts with the airport-pickup hints, the mode that tab position 0 selects.
        showAirportOriginMode();
        adapter = new AirportAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Each tab position maps to one service type from getServiceType; every selection swaps
        // the address hints and refreshes coupons through refreshPresenter.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        showAirportOriginMode();
                        break;
                    case 1:
                        showAirportDestMode();
                        break;
                    case 2:
                        // needsCarTypeRefresh starts true and is shared by both station tabs, so
                        // presenter.removeItem(2) runs once, on whichever station tab is picked
                        // first, and not again for this fragment instance.
                        if (needsCarTypeRefresh) {
                            needsCarTypeRefresh = false;
                            presenter.removeItem(2);
                        }
                        showStationOriginMode();
                        break;
                    case 3:
                        if (needsCarTypeRefresh) {
                            needsCarTypeRefresh = false;
                            presenter.removeItem(2);
                        }
                        showStationDestMode();
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initData() {
        presenter.removeItem(1);
    }

    /**
     * 接机 ==0，送机 ==1，接站 ==2，送站 ==3
     */
    @Override
    public int getServiceType() {
        // TabLayout returns -1 when no tab is selected, a value that none of the service-type
        // switches in this class has a case for.
        return tabLayout.getSelectedTabPosition();
    }

    /**
     * 带有TAB的营销线路
     */
    @Override
    public void showBusinessWithFlag(BusinessEntity businessEntity, boolean hasTabWithCarType) {
        // A null business leaves the current rows unchanged.
        if (businessEntity == null) {
            return;
        }
        // Rows are rebuilt from the business each time, and the layout manager is replaced before
        // setAll so the span rule matches the new row count.
        businessAirports = BusinessAirportVo.createFromList(businessEntity, hasTabWithCarType);
        setupLayoutManager();
        adapter.setAll(businessAirports);
        adapter.setOnItemClickListener(this);
    }

    private void setupLayoutManager() {
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // 项数为奇数时首项占满一行
        if (businessAirports.size() % 2 == 1) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * 机场始发地模式
     */
    private void showAirportOriginMode() {
        // Airport pickup: the origin field asks for an airport, the destination for an ordinary
        // address.
        tvOriginAddress.setHint(R.string.dialog_title_select_airport);
        tvDestAddress.setHint(R.string.hint_dest_address);
        refreshPresenter();
    }

    /**
     * 火车站始发地模式
     */
    private void showStationOriginMode() {
        // Station pickup: the origin field asks for a station, the destination for an ordinary
        // address.
        tvOriginAddress.setHint(R.string.dialog_title_select_station);
        tvDestAddress.setHint(R.string.hint_dest_address);
        refreshPresenter();
    }

    /**
     * 机场送机
     */
    private void showAirportDestMode() {
        // Airport drop-off: the origin is an ordinary address and the destination an airport.
        tvOriginAddress.setHint(R.string.hint_origin_address);
        tvDestAddress.setHint(R.string.dialog_title_select_airport);
        refreshPresenter();
    }

    private void showStationDestMode() {
        // Station drop-off: the origin is an ordinary address and the destination a station.
        tvOriginAddress.setHint(R.string.hint_origin_address);
        tvDestAddress.setHint(R.string.dialog_title_select_station);
        refreshPresenter();
    }

    /**
     * Every mode switch ends here, asking the presenter to reload coupons for the new mode.
     */
    private void refreshPresenter() {
        presenter.showCoupons();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, which the fragment lifecycle runs before onCreateView, so
        // presenter is set when initViews first uses it.
        DaggerAirportComponent.builder().appComponent(Application.getAppComponent()).airportModule(new AirportModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels presenter work through onCancel2 and unregisters from the bus, matching the
        // register call in onCreateView.
        presenter.onCancel2();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.img_head_left, R.id.tv_dest_address, R.id.tv_origin_address, R.id.tv_time,
            R.id.tv_more_car, R.id.tv_save_order, R.id.tv_coupons, R.id.fare_ll,
            R.id.tv_recharge, R.id.ll_airport_pickup, R.id.ll_airport_drop_off})
    public void onViewClicked(View view) {
        // Taps that isFastClick flags as too quick are dropped before any branch runs.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_head_left:
                // Back resets presenter state before closing the host activity.
                presenter.reset();
                getActivity().finish();
                break;
            case R.id.ll_airport_pickup:  //机场接机
                // These two rows only swap hints and refresh coupons; they do not change the
                // selected tab, so getServiceType keeps reporting the tab position.
                showAirportOriginMode();

                break;
            case R.id.ll_airport_drop_off: //送机
                showAirportDestMode();
                break;
            case R.id.tv_time:  //时间
                new TimePickerDialog(getContext(), getString(R.string.select_start_time),
                        isBookTimeSet, bookTime,
                        (time, isSet) -> {
                            isTimeSelected = true;
                            isBookTimeSet = isSet;
                            presenter.bookingState.setAppointment(isSet);
                            if (isSet) {
                                bookTime = time;
                                presenter.setTimestamp(time);
                            } else {
                                bookTime = System.currentTimeMillis();
                                presenter.setTimestamp(System.currentTimeMillis());
                            }
                            presenter.submitFareEstimate();
                        }).showDialog();
                break;
            case R.id.tv_origin_address: // 出发地
                if (!isTimeSelected) {
                    showToast("请先选择出发时间");
                    return;
                }
                // Where the origin is the terminal (tabs 0 and 2) the presenter handles the choice
                // through selectItem; where it is an ordinary address (tabs 1 and 3) the address
                // page opens, narrowed to the city and adcode of the address already stored for
                // that tab when one exists.
                if (getServiceType() == 0) {
                    presenter.selectItem(1);
                } else if(getServiceType()==2){
                    presenter.selectItem(2);
                }else if (getServiceType() == 1) {
                    if (presenter.getPickupAddressTwo() != null) {
                        SelectAddressActivity.start(getContext(), PlaceType.AIRPORT_CITY_ORIGIN, presenter.getPickupAddressTwo().getCity(), presenter.getPickupAddressTwo().getAdCode());
                    } else {
                        SelectAddressActivity.start(getContext(), PlaceType.AIRPORT_CITY_ORIGIN);
                    }
                }else if(getServiceType()==3){
                    if (presenter.getFourthPickupAddress() != null) {
                        SelectAddressActivity.start(getContext(), PlaceType.STATION_CITY_ORIGIN, presenter.getFourthPickupAddress().getCity(), presenter.getFourthPickupAddress().getAdCode());
                    } else {
                        SelectAddressActivity.start(getContext(), PlaceType.STATION_CITY_ORIGIN);
                    }
                }
                break;
            case R.id.tv_dest_address: // 目的地
                if (!isTimeSelected) {
                    showToast("请先选择出发时间");
                    return;
                }

                // Without a current business the destination cannot be picked at all, while the
                // origin path has no such check.
                if (presenter.getCurrentBusiness() == null) {
                    showToast(R.string.city_not_open);
                    return;
                }

                // Mirror of the origin case: tabs 0 and 2 open the address page for the
                // destination, tabs 1 and 3 let the presenter pick the terminal.
                if (getServiceType() == 0) {
                    if (presenter.getPickupAddressOne() != null) {
                        SelectAddressActivity.start(getContext(), PlaceType.AIRPORT_CITY_DEST, presenter.getPickupAddressOne().getCity(), presenter.getPickupAddressOne().getAdCode());
                    } else {
                        SelectAddressActivity.start(getContext(), PlaceType.AIRPORT_CITY_DEST);
                    }
                } else if (getServiceType() == 2) {
                    if (presenter.getThirdPickupAddress() != null) {
                        SelectAddressActivity.start(getContext(), PlaceType.STATION_CITY_DEST, presenter.getThirdPickupAddress().getCity(), presenter.getThirdPickupAddress().getAdCode());
                    } else {
                        SelectAddressActivity.start(getContext(), PlaceType.STATION_CITY_DEST);
                    }
                } else {
                    if (getServiceType() == 1) {
                        presenter.selectItem(1);
                    } else if(getServiceType()==3){
                        presenter.selectItem(2);
                    }
                }
                break;
            case R.id.tv_more_car: // 机场选车型
                // The picker opens on the current carTypeIndex, and its result goes to
                // onCarTypeSelected.
                new OptionPickerDialog(getContext(), getString(R.string.select_car_type),
                        this::onCarTypeSelected)
                        .setOptions(carTypeNames, carTypeIndex)
                        .showDialog();
                break;
            case R.id.tv_save_order:   // 保存订单
                // tvCost text doubles as state: the valuation_error text set by showLoadError
                // stops car types from loading here.
                if (!tvCost.getText().toString().equals(rootView.getContext().getResources().getString(R.string.valuation_error))) {
                    presenter.loadCarTypes();
                }
                break;
            case R.id.tv_coupons:
                // not_login_counpons is the text showFare puts on tvCoupons for a logged-out user,
                // so this match sends the tap to login.
                if (getResources().getString(R.string.not_login_counpons).equals(tvCoupons.getText().toString())) {

                    LoginActivity.start(getContext());
                    return;
                }
                // Str_No_Valuation comes from showNoFare and valuation_error from showLoadError:
                // the first makes the tap do nothing, the second calls presenter.saveOrder, and
                // any other cost text opens fare details with the current fare and schedule fee.
                // Rewording either string changes which branch runs.
                if (tvCost.getText().toString().equals(rootView.getContext().getResources().getString(R.string.Str_No_Valuation))) {
                    return;
                }
                if (tvCost.getText().toString().equals(rootView.getContext().getResources().getString(R.string.valuation_error))) {
                    presenter.saveOrder();
                } else {
                    if (presenter.getCurrentBusiness() != null && presenter.bookingState.getBusiness() != null) {
                        CostDetailActivity.startWithFare(getContext(), presenter.fareEntity, presenter.getCurrentBusiness().getUuid(), scheduleFare, 2);
                    }

                }
                break;
            case R.id.tv_recharge:
                // The recharge page opens unless the system config's rchgInlet equals 2.
                if (SysConfigManager.getInstance().getSysConfig().getRchgInlet() != 2) {
                    RechargeActivity.start(getContext());
                }
                break;
            case R.id.fare_ll:
                // Same three-way split on tvCost text as the coupon tap, but here fare details
                // need only fareEntity and the current business, not a business in bookingState.
                if (tvCost.getText().toString().equals(rootView.getContext().getResources().getString(R.string.Str_No_Valuation))) {
                    return;
                }
                if (tvCost.getText().toString().equals(rootView.getContext().getResources().getString(R.string.valuation_error))) {
                    presenter.saveOrder();
                } else {
                    if (presenter.fareEntity != null) {
                        if (presenter.getCurrentBusiness() != null) {
                            CostDetailActivity.startWithFare(getContext(), presenter.fareEntity, presenter.getCurrentBusiness().getUuid(), scheduleFare, 2);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Used by the tv_more_car picker: unlike onCarTypePicked it navigates only when
     * presenter.isReadyToQuote, and it redraws the car card through showCarType.
     */
    private void onCarTypeSelected(int index, String s) {
        carTypeIndex = index;
        presenter.changeCarType(carTypeNames.get(index), getCarTypeIcon(carTypePics.get(index)));
        if (presenter.isReadyToQuote()) {
            presenter.navigateTo(getContext(), carTypeUuids.get(index));
        }
        showCarType(index);
    }

    // index 车型更新
    private void showCarType(int index) {
        // Example: with three car types, index 2 is shown directly, while index 5 resets
        // carTypeIndex to 0 and shows the first type; with no types nothing is drawn.
        if (carTypePics.size() - 1 >= index) {
            Glide.with(getContext()).load(carTypePics.get(index)).placeholder(R.drawable.car_type_haohuawuzuo).into(imgCarType);
            tvCarType.setText(carTypeNames.get(index));
            presenter.setRemark(carTypeUuids.get(index));
        } else {
            carTypeIndex = 0;
            if (carTypePics.isEmpty()) return;
            Glide.with(getContext()).load(carTypePics.get(0)).placeholder(R.drawable.car_type_haohuawuzuo).into(imgCarType);
            tvCarType.setText(carTypeNames.get(0));
            presenter.setRemark(carTypeUuids.get(0));
        }
    }

    /**
     * 事件的总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(Event event) {
        // Codes 200 and 400 fill the origin text and 300 and 500 the destination text, each after
        // handing the address to a different presenter setter; 100 carries a terminal list in
        // extra2 and its CityEntity in extra.
        switch (event.code) {
            case 300:
                presenter.setPickupAddress((AddressVO) event.data);
                showDestination((AddressVO) event.data);
                break;
            case 200:
                presenter.selectAddress((AddressVO) event.data);
                showOrigin((AddressVO) event.data);
                break;
            case 400:
                presenter.setDestAddress((AddressVO) event.data);
                showOrigin((AddressVO) event.data);
                break;
            case 500:
                presenter.setCityAddress((AddressVO) event.data);
                showDestination((AddressVO) event.data);
                break;
            case 100:
                // The cast assumes the sender put an ArrayList of AirportEntity in extra2.
                ArrayList<AirportEntity> airportList2 = (ArrayList<AirportEntity>) event.extra2;
                presenter.showAirports(airportList2);
                if (airportDialog != null && airportDialog.isShowing()) {
                    airportDialog.hide();
                }

                // The first terminal is selected at once and index reset to 0, so the chooser is
                // shown only when the list has more than one entry; its last argument is true on
                // the two airport tabs.
                if (airportList2 != null) {
                    index = 0;

                    presenter.selectAirport((AirportEntity) airportList2.get(0));
                    if(airportList2.size()>1){
                        // The heading is the event's city name followed by >, the same form
                        // getCityPrefix builds.
                        airportDialog = new AirportSelectDialog(getContext(), airportList2, index, ((CityEntity) event.extra).getCityName() + ">",
                                (i, t) -> {
                                    index = i;
                                    presenter.selectAirport(airportList2.get(i));
                                }, () -> { // 打开更换市机场选择页
                            openAirportCityPicker();

                        },getServiceType()<2 );
                        airportDialog.show();
                    }

                }
                break;
        }
    }

    /**
     * 打开更换市机场选择页
     */
    private void openAirportCityPicker() {
        // Maps the selected tab to the matching PlaceType; any other tab position leaves placeType
        // null when it is passed to AirportSelectCityActivity.
        PlaceType placeType = null;
        switch (getServiceType()) {
            case 0:
                placeType = PlaceType.AIRPORT_CITY_ORIGIN;
                break;
            case 1:
                placeType = PlaceType.AIRPORT_CITY_DEST;
                break;
            case 2:
                placeType = PlaceType.STATION_CITY_ORIGIN;
                break;

            case 3:
                placeType = PlaceType.STATION_CITY_DEST;
                break;
        }
        AirportSelectCityActivity.start(getContext(), placeType);
    }

    @Override
    public void showAirportList(ArrayList<AirportEntity> airportList) {
        // An empty or null list only shows a toast here; the chooser is still built below.
        if (airportList == null || airportList.size() == 0) {
            showToast("未获取到航站楼");
        }

        if (airportDialog != null && airportDialog.isShowing()) {
            airportDialog.close();
        }
        // Builds a city from the first terminal's adcode and city name and stores it via showCity,
        // so getCityPrefix below already heads the dialog with it.
        if(airportList!=null&&airportList.size()>0){
            CityEntity city=new CityEntity();
            city.setAdcode(airportList.get(0).getAdcode());
            city.setCityName(airportList.get(0).getCity());
            showCity(city);
        }
        // The chooser opens at the current index; a choice updates index and selects that terminal
        // in the presenter.
        airportDialog = new AirportSelectDialog(getContext(), airportList, index, getCityPrefix(),
                (i, t) -> {
                    index = i;
                    presenter.selectAirport(airportList.get(i));
                }, () -> { // 打开更换市机场选择页
            openAirportCityPickerFallback();
        },getServiceType()<2 );
        airportDialog.show();
    }

    /**
     * Same tab-to-PlaceType mapping as openAirportCityPicker, reached from the chooser built in
     * showAirportList.
     */
    private void openAirportCityPickerFallback() {
        PlaceType placeType = null;
        switch (getServiceType()) {
            case 0:
                placeType = PlaceType.AIRPORT_CITY_ORIGIN;
                break;
            case 1:
                placeType = PlaceType.AIRPORT_CITY_DEST;
                break;
            case 2:
                placeType = PlaceType.STATION_CITY_ORIGIN;
                break;

            case 3:
                placeType = PlaceType.STATION_CITY_DEST;
                break;
        }
        AirportSelectCityActivity.start(getContext(), placeType);
    }

    @NonNull
    private String getCityPrefix() {
        // Example: a city named Xi'an gives the prefix Xi'an>, and no stored city gives an empty
        // prefix.
        return city == null ? "" : city.getCityName() + ">";
    }

    @Override
    public void showDestination(AddressVO addressVO) {
        tvDestAddress.setText(addressVO == null ? "" : addressVO.getTitle());
    }

    /**
     * @param passengerVO 显示乘车人
     */
    @Override
    public void showPassenger(PassengerVO passengerVO) {
        notifyAdapterChanged();
    }

    /**
     * Clears the car-type, terminal and schedule-fee selections; because the fee option index
     * equals its amount, the fee drops to zero too.
     */
    @Override
    public void resetInput() {
        carTypeIndex = 0;
        index = 0;
        scheduleFare = 0;
    }

    @Override
    public void showOrigin(AddressVO addressVO) {
        tvOriginAddress.setText(addressVO == null ? "" : addressVO.getTitle());
        // A non-null origin also sets the presenter's city from its adcode; a null origin leaves
        // that city as it was.
        if (addressVO != null) {
            presenter.setCity(addressVO.getAdCode());
        }

    }

    @Override
    public void setLoading(boolean b) {
        // The fare row is made visible in both states; only false replaces the cost with a
        // placeholder and empties the coupon and recharge lines.
        fareLl.setVisibility(View.VISIBLE);
        if (!b) {
            Spannable spannable = new SpannableString("-- 元");
            spannable.setSpan(new AbsoluteSizeSpan(25, true),
                    1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(13, true),
                    spannable.length() - 1, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCost.setText(spannable);
            tvCoupons.setText("");
            tvRecharge.setText("");
        }
    }

    @Override
    public void setSaveEnabled(boolean b) {
        // Disabling save therefore also blanks the fare through setLoading(false).
        tvSaveOrder.setEnabled(b);
        setLoading(b);
    }

    @Override
    public void unregisterNetworkReceiver() {
        // Resets the presenter and closes the activity, as the back button does.
        presenter.reset();
        getActivity().finish();
    }

    @Override
    public void updateBusiness(BusinessEntity businessEntity) {
        // With no business, the presenter is torn down and the address belonging to the current
        // tab is cleared through that tab's own setter.
        if (businessEntity == null) {
            presenter.onDestroy();
            switch (getServiceType()) {
                case 0:
                    presenter.setPickupAddress((AddressVO) null);
                    break;
                case 1:
                    presenter.setSecondDropoffAddress(null);
                    break;
                case 2:
                    presenter.setCityAddress(null);
                    break;
                case 3:
                    presenter.setFourthDropoffAddress(null);
                    break;
            }
        }
    }

    @Override
    public void showCity(CityEntity city) {
        this.city = city;

    }

    @Override
    public void showNoData() {

        // Clears the fare texts and the three car-type lists together, so the lists stay the same
        // length.
        tvCost.setText("");
        tvCoupons.setText("");
        tvRecharge.setText("");
        carTypeNames.clear();
        carTypeUuids.clear();
        carTypePics.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }

    @Override
    public void showCarTypes(List<CarTypeEntity> carTypeEntities) {
        // Rebuilds the parallel lists in the order the car types arrive.
        carTypeNames.clear();
        carTypeUuids.clear();
        carTypePics.clear();
        for (CarTypeEntity entity : carTypeEntities) {
            carTypeNames.add(entity.getName());
            carTypeUuids.add(entity.getUuid());
            carTypePics.add(entity.getPic());
        }
        // The more-car button appears only when there is more than one type to choose from.
        tvMoreCar.setVisibility(carTypeEntities.size() > 1 ? View.VISIBLE : View.GONE);
        showCarType(carTypeIndex);    // 更新index
        if (presenter.isReadyToQuote()) {
            // With fewer than two types, navigation uses the first uuid, or an empty string when
            // there are none; otherwise the kept carTypeIndex chooses the type passed to the
            // presenter.
            if (carTypeEntities.size() < 2) {
                presenter.navigateTo(getContext(), carTypeUuids.size() > 0 ? carTypeUuids.get(0) : "");
            } else {
                if (carTypeIndex < carTypeEntities.size()) {
                    presenter.changeCarType(carTypeEntities.get(carTypeIndex).getName(), getCarTypeIcon(carTypePics.get(carTypeIndex)));
                    notifyAdapterChanged();
                    presenter.navigateTo(getContext(), carTypeUuids.get(carTypeIndex));
                } else {

                    presenter.changeCarType(carTypeEntities.get(carTypeIndex).getName(), getCarTypeIcon(carTypePics.get(carTypeIndex)));
                    notifyAdapterChanged();
                    presenter.navigateTo(getContext(), carTypeUuids.get(0));
                }
            }
        }
    }

    @Override
    public void showLoading(boolean cancelable) {
        showLoadingView2(cancelable);
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void toLogin() {
        LoginActivity.start(getContext());
    }

    /**
     * 估价失败
     */
    @Override
    public void showLoadError() {
        // This exact text is what the click handlers compare tvCost against to detect a failed
        // estimate.
        SpanTextBuilder.of(getResources().getString(R.string.valuation_error)).setTextSize(13, getContext()).into(tvCost);
        tvCoupons.setText("");
        tvRecharge.setText("");
    }

    @Override
    public void showNoFare() {
        // Str_No_Valuation here is the marker that makes the coupon and fare taps do nothing.
        tvCost.setText(R.string.Str_No_Valuation);
        tvCoupons.setText("");
        tvRecharge.setText("");
    }

    @Override
    public void showFare(double baseFare, Double deductible, boolean hasLogin, String errorMsg,
                         FareEntity fareEntity) {
        // baseFare and deductible are cached so updateEstimatedCost can reprice when only the
        // schedule fee changes.
        this.baseFare = baseFare;
        this.deductible = deductible;
        // spannable
        String text = "约" + (MoneyUtils.formatMoney(this.baseFare + (double) scheduleFare - this.deductible)) + "元";
        // The estimate is base plus schedule fee minus deduction; e.g. base 50, fee option 5 and
        // deduction 10 give 45 for MoneyUtils to format. The leading character and the unit are
        // sized at 13sp and the span between them at 25sp.
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(13, true),
                0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(25, true),
                1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(13, true),
                spannable.length() - 1, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCost.setText(spannable);
        // Logged-out users see the login prompt that onViewClicked checks for; logged-in users see
        // the gift remark, and the recharge line is shown only when a recharge remark is present.
        if (!hasLogin) {
            tvCoupons.setVisibility(View.VISIBLE);
            tvCoupons.setText(getResources().getString(R.string.not_login_counpons));
            tvRecharge.setVisibility(View.GONE);
        } else {
            tvCoupons.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(fareEntity.getGiftRemark())) {
                tvCoupons.setText("");
            } else {
                tvCoupons.setText(fareEntity.getGiftRemark());
            }
            if (!TextUtils.isEmpty(fareEntity.getRechargeRemark())) {
                tvRecharge.setVisibility(View.VISIBLE);
                tvRecharge.setText(fareEntity.getRechargeRemark());
            }
        }
        // A shown fare re-enables saving; setSaveEnabled(true) leaves the text just set in place.
        setSaveEnabled(true);
    }

    @Override
    public void showPickupText(String orderType, String uuid) {
        // Confirm opens the unpaid order's detail page; cancel only closes the dialog.
        if (dialog != null) dialog.dismiss();
        dialog = new ConfirmDialog(getContext(), "订单未支付", getString(R.string.dialog_title_has_paying_order),
                getString(R.string.continue_know), getString(R.string.continue_pay))
                .setConfirmListener(dialog1 -> {
                    OrderDetailActivity.start(getContext(), uuid, orderType);
                    dialog1.close();
                }).setCancelListener(BaseDialog::close);
        dialog.show();
    }


    @Override
    public void showDropOffText(String orderUuid, String entUuid) {
        if (dialog != null) dialog.dismiss();
        // The dialog cannot be dismissed by tapping outside; confirm restores the order only for
        // the four listed enterprise business uuids, and any other value just closes it.
        dialog = new ConfirmDialog3(getContext(), null,
                getString(R.string.dialog_title_has_waiting_order), getString(R.string.enter_trip))
                .setConfirmListener(dialog1 -> {
                    switch (entUuid) {
                        case "ENTBUSINESS100000000000000000001":
                            presenter.bookingState.restoreOrder(orderUuid);
                            break;
                        case "ENTBUSINESS100000000000000000002":
                            presenter.bookingState.restoreOrder(orderUuid);
                            break;
                        case "ENTBUSINESS100000000000000000003":
                            presenter.bookingState.restoreOrder(orderUuid);
                            break;
                        case "ENTBUSINESS100000000000000000004":
                            presenter.bookingState.restoreOrder(orderUuid);
                            break;
                    }
                    dialog1.close();
                });
        dialog.setCancelOutside(false);
        dialog.show();
    }

    @Override
    public void showTime(long timeMillis) {
        // bookTime is updated even when the label shows now.
        bookTime = timeMillis;
        if (isBookTimeSet) {
            tvTime.setText(TimeUtils.formatTime(timeMillis));
        } else {
            tvTime.setText("现在");
        }
    }

    /**
     * 显示备注标签
     */
    @Override
    public void showTags(ArrayList<TagEntity> tagList, ArrayList<String> tagsInResult) {
        // The dialog's result goes to applyRemarks, which submits the tags and refreshes the list.
        RemarkDialog remarkDialog = new RemarkDialog(getContext(), tagList, tagsInResult,
                (stopFlag, tagUuids) -> applyRemarks(stopFlag, tagUuids));
        remarkDialog.show();
        remarkDialog.setEditable(true);
    }

    private void applyRemarks(String stopFlag, ArrayList<String> tagUuids) {
        presenter.submitTags(stopFlag, tagUuids);
        notifyAdapterChanged();
    }

    /**
     * 列表项点击：预定时间、车型、调度费、乘车人、备注
     */
    public void handleItemClick(int pos, View view, BusinessAirportVo bookRow) {
        switch (bookRow.getType()) {
            case CHANGE_PASSENGER: // 乘车人
                if (presenter.isValid()) {
                    PassActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case BOOK_TIME: // 预定时间
                // A chosen time updates bookTime and the presenter, redraws the rows and
                // re-estimates the fare.
                new TimePickerDialog3(getContext(), getString(R.string.select_start_time), bookTime,
                        timeMillis -> {
                            bookTime = timeMillis;
                            presenter.setTimestamp(timeMillis);
                            notifyAdapterChanged();
                            presenter.submitFareEstimate();
                        }).showDialog();
                break;
            case CAR_TYPE:      // 汽车的车型
                new OptionPickerDialog(getContext(), getString(R.string.select_car_type),
                        this::onCarTypePicked)
                        .setOptions(carTypeNames, carTypeIndex)
                        .showDialog();
                break;
            case SCHEDULER_FARE: // 调度费
                // scheduleFare is both the option index and the fee in yuan, so passing it
                // preselects the current fee.
                new OptionPickerDialog(getContext(), getString(R.string.dialog_title_schedule),
                        this::onSchedulePicked)
                        .setOptions(buildScheduleFareOptions(), scheduleFare)
                        .showDialog();
                break;
            case REMARK: // 备注
                presenter.pay();
                break;
        }
    }

    /**
     * Used by the list's car-type row: always navigates with the chosen uuid, without the
     * isReadyToQuote check or the car card redraw that onCarTypeSelected does.
     */
    private void onCarTypePicked(int index, String s) {
        carTypeIndex = index;
        presenter.changeCarType(carTypeNames.get(index), getCarTypeIcon(carTypePics.get(index)));

        notifyAdapterChanged();
        presenter.navigateTo(getContext(), carTypeUuids.get(index));
    }

    private void onSchedulePicked(int index, String s) {
        // Option i reads i元, so stripping the unit and parsing gives i; e.g. index 7 parses 7 and
        // sets scheduleFare to 7. Index 0 is the no-fee entry and sends 0.
        scheduleFare = index;
        if (index != 0) {
            presenter.setCarType(Integer.parseInt(buildScheduleFareOptions().get(index).replaceAll("元", "")));
        } else {
            presenter.setCarType(0);
        }
        notifyAdapterChanged();
        updateEstimatedCost(index);
    }

    /**
     * A null or unknown picture key falls back to the kuaiche drawable.
     */
    private int getCarTypeIcon(String pic) {  // 车型
        if (pic != null) {
            switch (pic) {
                case "haohua":
                    return R.drawable.haohua;
                case "kuaiche":
                    return R.drawable.kuaiche;
                case "shangwu":
                    return R.drawable.shangwu;
            }
        }
        return R.drawable.kuaiche;
    }

    /**
     * The adapter is created in initViews, so list refreshes go through this null check.
     */
    private void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 21 options: index 0 means no fee and index i from 1 to 20 reads i元, which is why an index
     * equals its fee in yuan.
     */
    private List<String> buildScheduleFareOptions() {
        List<String> options = new ArrayList<>(21);
        final String price = "元";
        options.add("不加调度费");
        for (int i = 1; i < 21; i++) {
            options.add(i + price);
        }
        return options;
    }

    /**
     * Reprices with the baseFare and deductible cached by the last showFare and the fee index read
     * as yuan; e.g. base 30, index 3, deduction 5 give 28. It does not store the index in
     * scheduleFare itself.
     */
    public void updateEstimatedCost(int index) {

        // spannable 处理
        String text = "约" + (MoneyUtils.formatMoney(baseFare + (double) index - deductible)) + "元";
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(13, true),
                0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(25, true),
                1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(13, true),
                spannable.length() - 1, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCost.setText(spannable);
    }
}
