/*
 * Drives the ride-confirmation panel of the special-car home screen. It binds the panel's views,
 * switches between immediate trips (tab 0) and booked trips (tab 1), and shows the fare, coupon
 * and recharge texts that the HomePresenter hands in. Taps on the option grid come back through
 * onClick(int, View, Object) and open pickers. Their callbacks store the choice, update the
 * controller and refresh the adapter. setBusiness has to run before the tab listener, showFare or
 * showCouponInfo, because they read the stored business. Several click paths compare the text
 * shown in mTvCost or mTvCoupons with string resources, so those texts double as state.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.adapter.BaseView;
import anda.travel.passenger.R;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.vo.BusinessVo;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.passenger.view.dialog.CarpoolDialog;
import anda.travel.passenger.view.dialog.OptionPickerDialog;
import anda.travel.passenger.view.dialog.RemarkDialog;
import anda.travel.passenger.view.dialog.TimePickerDialog3;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialConfirmHolder implements BaseView {
    public static final String TYPE_KUAICHE = "kuaiche";
    public static final String TYPE_HAOHUA = "haohua";
    public static final String TYPE_SHANGWU = "shangwu";
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.ll_carpool_business)
    LinearLayout mLlCarpoolBusiness;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.tv_recharge)
    TextView mTvRechargeTip;
    @BindView(R.id.rb_carpool)
    RadioButton mRbCarpool;
    @BindView(R.id.rb_un_carpool)
    RadioButton mRbUnCarpool;
    @BindView(R.id.rg_parent)
    RadioGroup mRgParenty;
    @BindView(R.id.tv_carpool_valuation_money)
    TextView mTvCarpoolValuationMoney;
    @BindView(R.id.tv_no_carpool_valuation_money)
    TextView mTvNoCarpoolValuationMoney;
    @BindView(R.id.ll_valuation)
    LinearLayout mLlValuations;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private final View view;
    private final HomePresenter controller;
    private final SpecialHomeFragment fragment;
    private SpecialConfirmAdapter businessAdapter;
    /**
     * Booking time that seeds the time picker; it is replaced by setBookTime and by the picker's
     * callback.
     */
    private long bookTime;
    /**
     * Index into the three parallel car-type lists below; setCarTypes reuses it only while it is
     * inside the new list's range.
     */
    private int carTypeIndex = 0;
    /**
     * Chosen entry of buildSurchargeOptions. Entry i (for i of 1 or more) reads i元, so the index
     * is also added directly to the fare as the surcharge amount, and 0 means none.
     */
    private int surchargeIndex;
    /**
     * Last fare and discount passed to showFare, kept so updateSurchargePrice can recompute the
     * price when only the surcharge changes.
     */
    private double fareAmount;
    private double discountAmount;
    /**
     * Last fare entity. updateSurchargePrice shows the no-valuation text while it is null, and
     * updateCarpoolSelection only redoes the coupon text when it is set.
     */
    private FareEntity fare;
    private String label;
    private ArrayList<BusinessVo> businessVos;
    /**
     * Business currently shown. setBusiness also marks it as booking or immediate, and showFare,
     * showCouponInfo and the coupon click read that flag.
     */
    private BusinessEntity business;
    /**
     * Names, uuids and pictures are filled together in setCarTypes, so one index addresses the
     * same car type in all three lists.
     */
    private List<String> carTypeNames = new ArrayList<>();
    private List<String> carTypeUuids = new ArrayList<>();
    private List<String> carTypePics = new ArrayList<>();
    private GridLayoutManager layoutManager;


    /**
     * ButterKnife.bind must run before initViews and initListeners, which use the bound views.
     * Construction also asks the controller for price mode 1 and a route plan.
     */
    public SpecialConfirmHolder(View view, HomePresenter controller, SpecialHomeFragment fragment) {
        this.view = view;
        this.controller = controller;
        this.fragment = fragment;
        ButterKnife.bind(this, this.view);
        initViews();
        initListeners();
    }

    private void initViews() {
        String[] tabTitles = fragment.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(tabTitles);
        businessAdapter = new SpecialConfirmAdapter(fragment.getContext());
        recyclerView.setAdapter(businessAdapter);
    }


    private void initListeners() {

        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 is immediate travel and tab 1 is booking. Each rebuilds the option grid
                // for the stored business in the matching mode, and then the route is planned
                // again below.
                if (position == 0) {
                    controller.finishPage();
                    //立即用车
                    setBusiness(business, false);
                    setCallTaxiText(false, business.getLabel());

                } else {
                    controller.showEmpty();
                    //预约用车
                    setBusiness(business, true);
                    setCallTaxiText(true, business.getLabel());
                }

                controller.planRoute();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // Starts in price mode 1, the same mode setBusiness picks for carpool-enabled immediate
        // trips.
        controller.showPrice(1);
        controller.planRoute();
    }

    void onEvent(String label) {
    }

    void setViewVisible(boolean flag) {
        view.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    void setBookTime(long bookTime) {
        this.bookTime = bookTime;
    }

    /**
     * Both pickers start again from their first entry; for surcharges that entry means no extra
     * fee.
     */
    void resetSelection() {
        carTypeIndex = 0;
        surchargeIndex = 0;
    }

    /**
     * Booking mode maps to tab 1 and any other mode to tab 0; the tab is only set when it differs
     * from the current one.
     */
    void selectTab(boolean isHomeMode) {
        if (isHomeMode) {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }
    }

    void onPassengerChanged(PassengerVO passenger) {
        refreshAdapter();
    }

    @OnClick({R.id.iv_confirm_locate, R.id.tv_confirm_call_taxi, R.id.tv_cost, R.id.tv_coupons, R.id.tv_recharge, R.id.tv_no_carpool_valuation_money, R.id.tv_carpool_valuation_money, R.id.rb_carpool, R.id.rb_un_carpool})
    public void onClick(View v) {
        // Repeated taps within the fragment's fast-click window are dropped before any branch
        // runs.
        if (fragment.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_confirm_locate:
                controller.dismissDialog();
                break;
            case R.id.tv_carpool_valuation_money:
            case R.id.rb_carpool:
                // Carpool price or button tapped: when controller.isAvailable() is true this opens
                // the fare detail in carpool mode (last argument 1). Otherwise it checks the
                // carpool button and moves the selection marker to it.
                if (controller.fareEntity != null) {
                    if (controller.isAvailable()) {
                        if (controller.homeManager.getBusiness() != null) {
                            CostDetailActivity.startWithFare(fragment.getContext(), controller.fareEntity, controller.homeManager.getBusiness().getUuid(), surchargeIndex, 1);
                        }
                    } else {
                        mRgParenty.check(R.id.rb_carpool);
                        updateCarpoolSelection(R.id.rb_carpool);
                    }
                }
                break;
            case R.id.tv_no_carpool_valuation_money:
            case R.id.rb_un_carpool:
                // Mirror of the carpool case: with isAvailable() false this opens the fare detail
                // with mode 0, otherwise it selects the non-carpool button.
                if (controller.fareEntity != null) {
                if (!controller.isAvailable()) {
                    if (controller.homeManager.getBusiness() != null) {
                        CostDetailActivity.startWithFare(fragment.getContext(), controller.fareEntity, controller.homeManager.getBusiness().getUuid(), surchargeIndex, 0);
                    }
                } else {
                    mRgParenty.check(R.id.rb_un_carpool);
                    updateCarpoolSelection(R.id.rb_un_carpool);
                }}
                break;
            //预约或者呼叫
            case R.id.tv_confirm_call_taxi:
                // The call button does nothing while the cost shows the valuation-error text; any
                // other cost text, including empty, lets the controller refresh.
                if (mTvCost.getText().toString().equals((view.getContext().getResources().getString(R.string.valuation_error)))) {

                } else {
                    controller.refresh();
                }

                break;
            //跳转到费用明细
            case R.id.tv_cost:
                // Cost and coupon taps read state from the shown cost text. The no-valuation text
                // ignores the tap, and the error text opens the controller's dialog instead of the
                // detail.
                if (mTvCost.getText().toString().equals((view.getContext().getResources().getString(R.string.Str_No_Valuation)))) {
                    return;
                }

                if (mTvCost.getText().toString().equals((view.getContext().getResources().getString(R.string.valuation_error)))) {
                    controller.showDialog();
                    return;
                }
                if (controller.fareEntity != null) {
                    if (controller.homeManager.getBusiness() != null) {
                        CostDetailActivity.startWithFare(fragment.getContext(), controller.fareEntity, controller.homeManager.getBusiness().getUuid(), surchargeIndex, 0);
                    }
                }
                break;
            //跳转到费用明细
            case R.id.tv_coupons:
                // The not-logged-in coupon text, written by showCouponInfo, sends the user to
                // login instead.
                if (fragment.getResources().getString(R.string.not_login_counpons).equals(mTvCoupons.getText().toString())) {
                    LoginActivity.start(fragment.getContext());
                    return;
                }

                if (mTvCost.getText().toString().equals(view.getContext().getResources().getString(R.string.Str_No_Valuation))) {
                    return;
                }

                if (mTvCost.getText().toString().equals(view.getContext().getResources().getString(R.string.valuation_error))) {
                    controller.showDialog();
                    return;
                }

                if (controller.fareEntity != null) {
                    // Coupon taps open the fare detail only when sharing is off for the current
                    // business.
                    if (business.getIsShareOpen() != 1) {
                        if (controller.homeManager.getBusiness() != null) {
                            CostDetailActivity.startWithFare(fragment.getContext(), controller.fareEntity, controller.homeManager.getBusiness().getUuid(), surchargeIndex, 0);
                        }
                    }
                }
                break;

            // Recharge can be reached only while the system config's rchgInlet value is 1; any
            // other value ignores the tap.
            case R.id.tv_recharge:
                //判断开关是否打开
                if (SysConfigManager.getInstance().getSysConfig().getRchgInlet() == 1) {
                    RechargeActivity.start(fragment.getContext());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Re-binds the option grid after a selection changes, and does nothing before initViews has
     * created the adapter.
     */
    private void refreshAdapter() {
        if (businessAdapter != null) {
            businessAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(int requestCode, View v, Object o) {
        // Adapter callback for grid items; the item is cast to BusinessVo, so the adapter must
        // pass one.
        onBusinessClicked(requestCode, v, (BusinessVo) o);
    }

    public void onBusinessClicked(int requestCode, View view, BusinessVo vo) {
        // Each option type opens its own picker or screen. Pickers are seeded with the current
        // selection and report back through the selection callbacks below.
        switch (vo.getType()) {
            case BOOK_TIME:
                new TimePickerDialog3(fragment.getContext(), fragment.getString(R.string.select_start_time), bookTime, this::onBookTimeSelected).show();
                break;
            case CAR_TYPE:
                new OptionPickerDialog(fragment.getContext(), fragment.getString(R.string.select_car_type),
                        this::onCarTypeSelected)
                        .setData(carTypeNames, carTypeIndex)
                        .show();
                break;
            case REMARK:
                controller.startLocation();
                break;
            case SCHEDULER_FARE:
                new OptionPickerDialog(fragment.getContext(), fragment.getString(R.string.dialog_title_schedule), this::onSurchargeSelected)
                        .setData(buildSurchargeOptions(), surchargeIndex)
                        .show();
                break;
            case CHANGE_PASSENGER:
                // Changing the passenger needs a login; without one the login screen opens
                // instead.
                if (controller.isLoggedIn()) {
                    PassActivity.start(fragment.getContext());
                } else {
                    LoginActivity.start(fragment.getContext());
                }
                break;
            //拼车车型切换
            case CAR_POOL:
                new CarpoolDialog(fragment.getContext(), this::onPriceIndexSelected).show();
                break;
            default:

                break;
        }
    }

    /**
     * A new booking time updates the shown waiting time and the grid, then plans the route again.
     */
    private void onBookTimeSelected(long bookTime) {
        this.bookTime = bookTime;
        controller.showWaitingTime(bookTime);
        refreshAdapter();
        controller.planRoute();
    }

    private void onCarTypeSelected(int index, String value) {
        carTypeIndex = index;
        // The index addresses all three car-type lists: the name and icon go to the order option,
        // and the uuid opens the matching page.
        controller.setOrderOption(carTypeNames.get(index), getIconRes(carTypePics.get(index)));
        refreshAdapter();
        //选中后设置界面上车型的显示
        controller.openPage(fragment.getContext(), carTypeUuids.get(index));
    }

    private void onSurchargeSelected(int index, String value) {
        surchargeIndex = index;
        // Index 0 is the no-surcharge entry, which has no number to parse. Any other entry is
        // parsed from its label with 元 removed; for example, index 5 gives 5.
        if (index != 0) {
            controller.showStatus(Integer.parseInt(buildSurchargeOptions().get(index).replaceAll("元", "")));

        } else {
            controller.showStatus(0);
        }
        refreshAdapter();
        // The cost text is recomputed from the cached fare, with the index used as the surcharge.
        updateSurchargePrice(index);

    }

    /**
     * The carpool dialog's choice changes the controller's car type, so the route and price are
     * planned again.
     */
    private void onPriceIndexSelected(int index) {
        controller.setCarType(index);
        controller.planRoute();
        refreshAdapter();
    }

    private int getIconRes(String type) {
        return R.drawable.haohua;
    }

    /**
     * Rebuilds the three parallel lists from carTypes, keeping their order.
     */
    public void setCarTypes(List<CarTypeEntity> carTypes) {
        carTypeNames.clear();
        carTypeUuids.clear();
        carTypePics.clear();
        for (CarTypeEntity carType : carTypes) {
            carTypeNames.add(carType.getName());
            carTypeUuids.add(carType.getUuid());
            carTypePics.add(carType.getPic());
        }
        // With zero or one car type there is nothing to choose. The first uuid opens the page
        // directly, or an empty string does for an empty list.
        if (carTypes.size() < 2) {
            controller.openPage(fragment.getContext(), carTypeUuids.size() > 0 ? carTypeUuids.get(0) : "");
        } else {
            // The kept index is reused only while it fits; for example, index 3 with two car types
            // falls back to the first entry.
            if (carTypeIndex < carTypes.size()) {
                controller.setOrderOption(carTypes.get(carTypeIndex).getName(), getIconRes(carTypePics.get(carTypeIndex)));
                refreshAdapter();
                //选中后设置界面上车型的显示
                controller.openPage(fragment.getContext(), carTypeUuids.get(carTypeIndex));
            } else {
                controller.setOrderOption(carTypes.get(0).getName(), getIconRes(carTypePics.get(0)));
                refreshAdapter();
                controller.openPage(fragment.getContext(), carTypeUuids.get(0));
            }
        }
    }

    private void updateCarpoolSelection(int checkId) {
        // The coupon text depends on which carpool option is checked, so it is redone here. Login
        // state is inferred from whether the coupon view shows the not-logged-in text.
        if (fare != null) {
            boolean isLoggedIn = !fragment.getResources().getString(R.string.not_login_counpons).equals(mTvCoupons.getText().toString());
            showCouponInfo(isLoggedIn, fare);
        }

        // The trailing > marks the checked option. It is stripped from both prices and appended to
        // the checked one, so "12元 " becomes "12元 >". Price mode 1 is carpool and 2 is
        // non-carpool.
        if (checkId == R.id.rb_carpool) {
            //去掉> 加上>
            mTvCarpoolValuationMoney.setText(String.format("%s>", mTvCarpoolValuationMoney.getText().toString().replace(">", "")));
            mTvNoCarpoolValuationMoney.setText(mTvNoCarpoolValuationMoney.getText().toString().replace(">", ""));
            controller.showPrice(1);

        } else {
            //去掉> 加上>
            mTvNoCarpoolValuationMoney.setText(String.format("%s>", mTvNoCarpoolValuationMoney.getText().toString().replace(">", "")));
            mTvCarpoolValuationMoney.setText(mTvCarpoolValuationMoney.getText().toString().replace(">", ""));
            controller.showPrice(2);
        }
    }

    public void showFare(double fareAmount, double discountAmount, boolean isLoggedIn, String label, FareEntity fare) {
        this.fareAmount = fareAmount;
        this.discountAmount = discountAmount;
        this.fare = fare;
        // Carpool-enabled immediate trips show both the carpool and the normal total from the fare
        // entity, marking the checked one with >. All other trips show a single total in mTvCost.
        if (business.getIsShareOpen() == 1 && !business.isCurrentBooking()) {
            mTvCarpoolValuationMoney.setText(String.format("%s元 %s", fare.getCarpoolTotalFare(), mRgParenty.getCheckedRadioButtonId() == R.id.rb_carpool ? ">" : ""));
            mTvNoCarpoolValuationMoney.setText(String.format("约%s元 %s", fare.getTotalFare(), mRgParenty.getCheckedRadioButtonId() == R.id.rb_un_carpool ? ">" : ""));
        } else {
            // The surcharge index is added as yuan before the discount is taken off: a fare of 30,
            // surcharge index 5 and discount 8 give 27 before formatting.
            double fee = fareAmount + surchargeIndex;
            String s = "约" + MoneyUtils.format(fee - discountAmount) + "元";
            Spannable span = new SpannableString(s);
            // The leading prefix character gets 13sp, the text after it 25sp, and the last
            // character, 元, also gets a 13sp span.
            span.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(25, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(13, true), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvCost.setText(span);
        }

        showCouponInfo(isLoggedIn, fare);
    }

    private void showCouponInfo(boolean isLoggedIn, FareEntity fare) {
        // Click handlers and updateCarpoolSelection compare against the not-logged-in text written
        // here to detect login state.
        if (!isLoggedIn) {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(fragment.getResources().getString(R.string.not_login_counpons));
            mTvRechargeTip.setVisibility(View.GONE);
        } else {
            mTvCoupons.setVisibility(View.VISIBLE);
            // The carpool gift remark is used only for carpool-enabled immediate trips with
            // carpool checked; every other case uses the normal gift remark.
            String str = business.getIsShareOpen() == 1 && mRgParenty.getCheckedRadioButtonId() == R.id.rb_carpool && !business.isCurrentBooking() ? fare
                    .getGiftRemarkCar() : fare.getGiftRemark();
            mTvCoupons.setText(str);
            // The recharge tip is shown only when the fare has a recharge remark; otherwise its
            // visibility is left as it was.
            if (!TextUtils.isEmpty(fare.getRechargeRemark())) {
                mTvRechargeTip.setVisibility(View.VISIBLE);
                mTvRechargeTip.setText(fare.getRechargeRemark());
            }
        }
    }

    public void updateSurchargePrice(int index) {
        // Prices are shown only for fares whose isDenominated value is 2; a missing fare or any
        // other value gives the no-valuation text.
        if (fare == null || fare.getIsDenominated() != 2) {
            showNoValuation();
        } else {
            // Same layout as showFare, but the passed index is the surcharge: index 2 on a fare of
            // 20 with discount 0 gives 22.
            double fee = fareAmount + index;
            String s = "约" + MoneyUtils.format(fee - discountAmount) + "元";
            Spannable span = new SpannableString(s);
            span.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(25, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(13, true), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvCost.setText(span);
        }
    }

    /**
     * Like showNoValuation, but also replaces the cached fare so later surcharge updates use it.
     */
    public void resetFare(FareEntity fare) {
        this.fare = fare;
        mTvCost.setText(R.string.Str_No_Valuation);
        mTvCoupons.setText("");
        mTvRechargeTip.setText("");
    }

    public void showNoValuation() {
        mTvCost.setText(R.string.Str_No_Valuation);
        mTvCoupons.setText("");
        mTvRechargeTip.setText("");
    }

    public void clearAll() {
        // Empty cost text matches neither the no-valuation text nor the error text, so cost taps
        // fall through to the fare-detail check.
        mTvCost.setText("");
        mTvCoupons.setText("");
        mTvRechargeTip.setText("");
        carTypeNames.clear();
        carTypeUuids.clear();
        carTypePics.clear();
        if (businessAdapter != null) {
            businessAdapter.notifyDataSetChanged();
        }
    }

    private List<String> buildSurchargeOptions() {
        // 21 entries: index 0 means no surcharge, and index i for 1 to 20 reads i元, which lets the
        // index double as the amount.
        List<String> options = new ArrayList<>(21);
        options.add("不加调度费");
        for (int i = 1; i < 21; i++) {
            options.add((i) + "元");
        }
        return options;
    }

    public void setCallTaxiText(boolean isHomeMode, String label) {
        // Booking mode puts 预约 before the business label and immediate mode puts 呼叫.
        mTvCallTaxi.setText((isHomeMode ? "预约" : "呼叫") + label);
    }

    public void showValuationError() {
        // The call, cost and coupon handlers compare against this error text.
        SpanTextBuilder.of(fragment.getResources().getString(R.string.valuation_error))
                .setSize(13, fragment.getContext())
                .into(mTvCost);
        mTvCoupons.setText("");
        mTvRechargeTip.setText("");
    }

    public void setBusiness(BusinessEntity business, boolean isHomeMode) {
        this.business = business;
        // A null business is stored, but nothing else is updated, so the previous grid stays in
        // place.
        if (business == null) {
            return;
        }
        // The booking flag is written onto the entity itself, where showFare and showCouponInfo
        // read it.
        this.business.setCurrentBooking(isHomeMode);
        businessVos = BusinessVo.createFromList(business, isHomeMode);
        // The layout manager depends on the new item count, so it is rebuilt before the data is
        // set.
        setupLayoutManager();
        businessAdapter.setData(businessVos);
        businessAdapter.setListener(this);
        // Carpool-enabled immediate trips show the carpool panel, hide the single valuation and
        // use price mode 1; every other case does the reverse and uses mode 2.
        mLlCarpoolBusiness.setVisibility(business.getIsShareOpen() == 1 && !isHomeMode ? View.VISIBLE : View.GONE);
        mLlValuations.setVisibility(business.getIsShareOpen() == 1 && !isHomeMode ? View.GONE : View.VISIBLE);
        controller.showPrice(business.getIsShareOpen() == 1 && !isHomeMode ? 1 : 2);
    }

    private void setupLayoutManager() {
        layoutManager = new GridLayoutManager(fragment.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The grid has two columns. With an odd item count the first item spans both so the rest
        // pair up: 5 items give one full row, then two rows of two.
        if (businessVos.size() % 2 == 1) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    public void showRemarkDialog(ArrayList<TagEntity> tags, ArrayList<String> userTags) {
        // Remark editing is enabled. The confirmed remark and tags go to the controller, and then
        // the grid is refreshed.
        RemarkDialog dialog = new RemarkDialog(fragment.getContext(), tags, userTags, this::onRemarkConfirmed);
        dialog.setRemarkEnabled(true);
        dialog.show();
    }

    private void onRemarkConfirmed(String reamrk, ArrayList<String> tag) {
        controller.showTagList(reamrk, tag);
        refreshAdapter();
    }
}
