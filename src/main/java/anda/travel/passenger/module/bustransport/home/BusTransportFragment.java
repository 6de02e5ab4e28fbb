/*
 * Home screen for bus ticket search, where the user picks an origin and a destination city, a date
 * and a passenger count, then opens route selection. City lists come from the presenter, and
 * picked cities come back as EventBus Entry events. The presenter may also preset the origin from
 * the saved pickup address. Origin, destination, date and count live in fields that outlive view
 * recreation, because rootView is reused. Handled clicks first require a login token, and setting
 * the origin through an event or the presenter clears the destination.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.TimeItem;
import anda.travel.passenger.event.Entry;
import anda.travel.passenger.event.HeadBackEvent;
import anda.travel.passenger.module.bustransport.selectcity.BusSelectCityActivity;
import anda.travel.passenger.module.bustransport.selectroute.SelectRouteActivity;
import anda.travel.passenger.module.bustransport.ticketrecord.TicketRecordActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.util.PhoneUtils;
import anda.travel.passenger.view.dialog.SelectDateDialog;
import anda.travel.utils.AppSettings;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusTransportFragment extends BaseFragment implements BusTransportContract.View2 {


    @BindView(R.id.tv_origin_address)
    TextView tvOriginAddress;
    @BindView(R.id.tv_dest_address)
    TextView tvDestAddress;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @Inject
    BusTransportPresenter presenter;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loading_view;
    @BindView(R.id.ll_loading_view)
    LinearLayout ll_loading_view;
    @Inject
    AppSettings cacheStore;

    /**
     * Picked cities, null until chosen; the destination only holds for the current origin.
     */
    private BusCityEntity originCity;
    private BusCityEntity destCity;
    /**
     * Chosen date in milliseconds; 0 means no date has been picked yet, and search then uses the
     * current time.
     */
    private long selectedTime;
    /**
     * Count returned by the date dialog; it stays 0 until the dialog reports one.
     */
    private int passengerCount;
    /**
     * Last list from fetchCachedCities, kept so a recreated view can rerun the pickup-address
     * match without fetching again.
     */
    private List<BusCityEntity> cityList;


    public static BusTransportFragment newInstance() {
        Bundle args = new Bundle();
        BusTransportFragment fragment = new BusTransportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view destruction, so inflating, binding, loading the ad
        // and the first city fetch happen once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bus_transport, container, false);
            ButterKnife.bind(this, rootView);
            initAd();
            presenter.fetchCachedCities(1, null);
        }
        // Posted and registered on every view creation, and paired with unregister and the
        // opposite event in onDestroyView. EventBus throws if the same subscriber is registered
        // twice, so that pairing must hold.
        EventBus.getDefault().post(new HeadBackEvent(12, false));
        EventBus.getDefault().register(this);
        // Null on first creation because the fetch above is still pending; on later view creations
        // it reruns the origin match on the kept list.
        if (cityList!=null){
            presenter.loadCities(cityList);
        }

        return rootView;
    }

    /**
     * Loads the banner from the JSON saved under BUS_TRANS_AD. Missing, unparsable or failing data
     * is printed and ignored, which leaves the image empty and without a click handler.
     */
    private void initAd() {
        try {
            if (cacheStore.getString("BUS_TRANS_AD") != null) {
                String json = cacheStore.getString("BUS_TRANS_AD");
                HomeAdEntity entity = JSON.parseObject(json, HomeAdEntity.class);
                if (entity != null) {
                    Glide.with(getContext()).load(entity.getImgUrl()).into(imgAd);
                    imgAd.setOnClickListener(view -> onAdClick(entity, view));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAdClick(HomeAdEntity entity, View view) {
        H5Activity.startWithTitle(getContext(), entity.getTitle(), entity.getHref());
    }

    /**
     * Injection happens here because onAttach runs before onCreateView, which already uses
     * presenter and cacheStore. Each attach builds a new component and therefore a new presenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerBusTransportComponent.builder().appComponent(Application.getAppComponent())
                .busTransportModule(new BusTransportModule(this)).build().inject(this);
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
        EventBus.getDefault().post(new HeadBackEvent(12, true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives picked cities on the main thread: id 7000 sets the origin and drops the
     * destination, and 7001 sets the destination. Null values and other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Entry event) {
        if (event.getValue() == null) {
            return;
        }
        switch (event.getId()) {
            case 7000:
                originCity = (BusCityEntity) event.getValue();
                tvOriginAddress.setText(originCity.getCity());
                clearDestCity();
                break;
            case 7001:
                destCity = (BusCityEntity) event.getValue();
                tvDestAddress.setText(destCity.getCity());
                break;
        }
    }

    @OnClick({R.id.tv_origin_address, R.id.tv_dest_address, R.id.tv_search,
            R.id.ll_ticket_history, R.id.ll_select_time, R.id.tv_bus_tel, R.id.img_reverse})
    public void onViewClicked(View view) {
        // Every handled click, including ticket history and the phone number, first requires a
        // stored token; without one the login screen opens and nothing else runs.
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(cacheStore))) {
            LoginActivity.start(getContext());
            return;
        }
        switch (view.getId()) {
            case R.id.img_reverse:
                swapCities();
                break;
            case R.id.tv_origin_address:
                presenter.fetchCities(1, null);
                break;
            case R.id.tv_dest_address:
                // The destination list is requested for the origin's city name, so an origin must
                // be chosen first.
                if (originCity == null) {
                    showToast("请选择出发城市");
                    return;
                }
                presenter.fetchCities(2, originCity.getCity());
                break;
            case R.id.tv_search:
                if (originCity == null) {
                    showToast("请选择出发城市");
                    return;
                }
                if (destCity == null) {
                    showToast("请选择目的城市");
                    return;
                }
                // Example: if no date was picked, selectedTime is 0, so the route search starts
                // from now with passengerCount 0.
                SelectRouteActivity.start(getContext(), passengerCount, selectedTime == 0 ?
                                System.currentTimeMillis() : selectedTime,
                        originCity.getCity(), destCity.getCity());
                break;
            case R.id.ll_select_time:
                showTimePicker();
                break;
            case R.id.ll_ticket_history:
                TicketRecordActivity.start(getContext());
                break;
            case R.id.tv_bus_tel:
                PhoneUtils.callPhone(getContext(), getResources().getString(R.string.app_config_bus_phone));
                break;
        }
    }

    /**
     * Swaps origin and destination and allows one side to be null. Origin A with no destination
     * becomes no origin and destination A, with the origin text blanked. Unlike picking a new
     * origin, this keeps the other city.
     */
    private void swapCities() {
        if (originCity == null && destCity == null) {//为空不许反转
            return;
        }
        BusCityEntity pre = originCity;
        originCity = destCity;
        destCity = pre;
        if (originCity != null) {
            tvOriginAddress.setText(originCity.getCity());
        }else {
            tvOriginAddress.setText("");
        }
        if (destCity != null) {
            tvDestAddress.setText(destCity.getCity());
        }else {
            tvDestAddress.setText("");
        }
    }

    /**
     * The dialog starts with the current passenger count, and the first argument of its callback
     * is stored back as that count.
     */
    private void showTimePicker() {
        new SelectDateDialog(getContext(), "选择用车日期", passengerCount,
                (position, timeItem) -> onTimeSelected(position, timeItem))
                .show();
    }

    private void onTimeSelected(int preCount, TimeItem timeItem) {
        this.passengerCount = preCount;
        tvDate.setText(timeItem.getTimeStr());
        selectedTime = timeItem.getTime();
    }

    /**
     * Type echoes the first argument of fetchCities: 1 opens the picker for the origin, 2 for the
     * destination, and other values do nothing.
     */
    @Override
    public void showCityList(int type, List<BusCityEntity> cities) {
        switch (type) {
            case 1:
                BusSelectCityActivity.startSelectCity(getActivity(), PlaceType.ORIGIN_CITY, cities);
                break;
            case 2:
                BusSelectCityActivity.startSelectCity(getActivity(), PlaceType.DEST_CITY, cities);
                break;
        }

    }

    /**
     * Only the list is kept; the location is not used here.
     */
    @Override
    public void onCitiesLoaded(List<BusCityEntity> cities, AMapLocation aMapLocation) {
        cityList = cities;
    }

    /**
     * Called with the city matched from the pickup address, or with null. In both cases the
     * destination is cleared because it depended on the previous origin.
     */
    @Override
    public void setOriginCity(BusCityEntity currentCity) {
        originCity = currentCity;
        tvOriginAddress.setText(currentCity == null ? "" : currentCity.getCity());
        clearDestCity();
    }

    private void clearDestCity() {
        if (destCity != null) {
            destCity = null;
            tvDestAddress.setText("");
        }
    }
}
