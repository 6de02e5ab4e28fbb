/*
 * Shows a fare breakdown in one of two modes: for an existing order, the presenter loads the cost
 * and calls back showCost, and for a pre-order estimate, a serialized FareEntity passed in the
 * arguments is rendered directly. The two factory methods put different keys into the argument
 * Bundle. onCreateView reads the order uuid and car type, and a null order uuid selects the
 * estimate title. onResume then takes the order path or the estimate path depending on whether
 * that uuid is empty, so the view is rebuilt on every resume.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.api.AppComponentHolder;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.CarConfig;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.data.entity.CostItemEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.module.costdetail.adapter.CostItemAdapter;
import anda.travel.passenger.module.vo.CostItemsVO;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.util.session.ConfigLoader;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CostDetailFragment extends BaseFragment implements CostDetailContract.View2 {

    @Inject
    CostDetailPresenter presenter;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.refresh_view)
    RecyclerView refreshView;
    @BindView(R.id.tv_goto_price)
    TextView tvGotoPrice;
    @BindView(R.id.tvFaveType)
    TextView tvFaveType;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_carpool_description)
    TextView tvCarpoolDescription;


    private CostItemAdapter adapter;

    /**
     * Bundle keys shared by the factory methods and the lifecycle methods that read them back.
     */
    private static final String ORDER_UUID_ARG = "ORDER_UUID";
    private static final String CAR_TYPE_ARG = "CAR_TYPE";
    private static final String COUPON_UUID_ARG = "KEY_COUPONUUID";
    private static final String FARE_ENTITY_ARG = "KEY_FARE_ENTITY";
    private static final String SCHEDULE_FARE_ARG = "KEY_SCHEDULEFARE";
    private static final String IS_CARPOOL_ARG = "KEY_ISCARPOOL";

    private String carType;
    private String orderUuid;
    private String couponUuid;

    /**
     * Order mode: no fare entity is stored, so onResume asks the presenter for the cost instead.
     */
    public static CostDetailFragment newInstance(String businessUuid, String orderUuid, String couponUuid) {
        Bundle args = new Bundle();
        args.putString(CAR_TYPE_ARG, businessUuid);
        args.putString(ORDER_UUID_ARG, orderUuid);
        args.putString(COUPON_UUID_ARG, couponUuid);

        CostDetailFragment fragment = new CostDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Estimate mode: no order uuid is stored, so orderUuid stays null. That selects the valuation
     * title, shows the description and omits orderUuid from the pricing URL. An isCarpool of 1
     * switches to the carpool fare and items.
     */
    public static CostDetailFragment newFareInstance(String businessUuid, FareEntity fareEntity, int scheduleFare, int isCarpool) {
        Bundle args = new Bundle();
        args.putString(CAR_TYPE_ARG, businessUuid);
        args.putSerializable(FARE_ENTITY_ARG, fareEntity);
        args.putInt(SCHEDULE_FARE_ARG, scheduleFare);
        args.putInt(IS_CARPOOL_ARG, isCarpool);

        CostDetailFragment fragment = new CostDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_costdetail, container, false);
        ButterKnife.bind(this, rootView);

        // Must be read before registerNetworkReceiver, which checks orderUuid for null.
        orderUuid = getArguments().getString(ORDER_UUID_ARG);
        carType = getArguments().getString(CAR_TYPE_ARG);

        registerNetworkReceiver();

        return rootView;
    }

    /**
     * Builds the list adapter and sets the header. Depends on orderUuid already being set by
     * onCreateView.
     */
    private void registerNetworkReceiver() {
        adapter = new CostItemAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
        if (orderUuid == null) {
            tvDescription.setVisibility(View.VISIBLE);
        }
        tvFaveType.setText(orderUuid == null ? R.string.valuation_fare : R.string.cost_detail);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so the presenter exists before onResume and onPause use it.
        DaggerCostDetailComponent.builder().
                applicationComponent(Application.getAppComponent())
                .module(new CostDetailModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();

        if (!TextUtils.isEmpty(orderUuid)) {
            // Stored in a field because showCost checks it when the presenter's result arrives, to
            // decide whether to add a coupon row.
            couponUuid = getArguments().getString(COUPON_UUID_ARG);
            presenter.loadCost(carType, orderUuid, couponUuid);
        } else {
            // 获取费用预估
            FareEntity fareEntity = (FareEntity)getArguments().getSerializable(FARE_ENTITY_ARG);
            int scheduleFare = getArguments().getInt(SCHEDULE_FARE_ARG);
            int isCarpool = getArguments().getInt(IS_CARPOOL_ARG);
            if (fareEntity != null) {
                // Example: a total fare of 30, scheduleFare 5 and coupon 3 give formatPrice(32)
                // with a smaller "元" suffix at size 13. A null coupon counts as 0.
                double coupon = fareEntity.getCouponMoney() == null ? 0 : fareEntity.getCouponMoney();
                SpanTextBuilder.from(MoneyUtils.formatPrice((isCarpool == 1 ? fareEntity.getCarpoolTotalFare() : fareEntity.getTotalFare()) + scheduleFare - coupon) + "")
                        .append("元").setSize(13, getContext())
                        .into(tvMoney);
                // If this list is null, only the total is shown and the adapter is left without
                // new data.
                List<CostItemEntity> costItems = isCarpool == 1 ? fareEntity.getCarpoolCostItemBean() : fareEntity.getCostItemBean();
                if (costItems != null) {
                    List<CostItemsVO> costItemsVOS = new ArrayList<>();
                    for (CostItemEntity costItemEntity : costItems) {
                        costItemsVOS.add(CostItemsVO.createFrom(costItemEntity));
                    }

                    // The schedule-fee row is added only when the fee is nonzero. It goes after
                    // the server items, and the coupon row, if any, comes last.
                    if (scheduleFare != 0) {
                        CostItemsVO costItemsVO = new CostItemsVO();
                        costItemsVO.setCost(MoneyUtils.formatPrice((double) scheduleFare));
                        costItemsVO.setIsCounpon(0);
                        costItemsVO.setItem("调度费");
                        costItemsVOS.add(costItemsVO);
                    }

                    if (fareEntity.getCouponMoney() != null) {
                        CostItemsVO couponItem = new CostItemsVO();
                        // Negative sign marks the deduction. isCounpon 1 flags the row as a coupon
                        // for the adapter.
                        couponItem.setCost("-" + MoneyUtils.formatMoney(fareEntity.getCouponMoney()));
                        couponItem.setIsCounpon(1);
                        couponItem.setItem("优惠券抵扣");
                        costItemsVOS.add(couponItem);
                    }

                    adapter.setData(costItemsVOS);
                }
            }

            // Shown whenever isCarpool is 1, even when fareEntity is null.
            if (isCarpool == 1) {
                tvCarpoolDescription.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, which starts a fresh load each time the fragment returns.
        presenter.onCancel2();
    }

    @OnClick(R.id.tv_goto_price)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_goto_price) {
            // The URL adds busiUuid, appid and isDriver, plus orderUuid only in order mode. If the
            // config is not loaded yet, this tap only starts loading it and opens nothing, so a
            // later tap is needed.
            if (ConfigManager.getInstance().getConfig() != null)
                H5Activity.startWithType(getContext(), HelpTopic.PRICING_RULE,
                        ConfigManager.getInstance().getConfig().getPricingUrl() + "?busiUuid=" + carType + "&appid=" + CarConfig.appId + "&isDriver=1" + (orderUuid == null ? "" : ("&orderUuid=" + orderUuid)));
            else
                ConfigLoader.getInstance().load(AppComponentHolder.getComponent());
        }
    }

    @Override
    public void showCost(CostVO cost) {
        // The coupon row is appended to the CostVO's own list only when a coupon uuid was passed.
        // The total below always subtracts any coupon money.
        if (couponUuid != null) {
            CostItemsVO couponItem = new CostItemsVO();
            couponItem.setCost("-" + MoneyUtils.formatMoney(cost.getCouponMoney()));
            couponItem.setIsCounpon(1);
            couponItem.setItem("优惠券抵扣");
            cost.getCostItems().add(couponItem);
        }
        // Example: a total fare of 50 and coupon money of 10 show formatPrice(40). A null coupon
        // amount counts as 0.
        tvMoney.setText(MoneyUtils.formatPrice(cost.getTotalFare() - (cost.getCouponMoney() == null ? 0 : cost.getCouponMoney())) + "");
        adapter.setData(cost.getCostItems());
    }

}
