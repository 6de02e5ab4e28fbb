/*
 * Picks a pickup or return store. It loads the rental cities, preselects one, loads that city's
 * stores and returns the tapped store to the calling fragment. Cities and stores both come from
 * AddressRepositoryImpl, and every load is added to one subscription set that onDestroy
 * unsubscribes. The chosen city is kept in a field so the result can carry its name next to the
 * store id and name. Tapping the city label opens a chooser, or retries the city load when no
 * cities are held.
 */
package anda.travel.passenger.module.rentalcar.selectstores;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.RentCarStoreEntity;
import anda.travel.passenger.widget.HeadView;
import anda.travel.network.RequestError;
import anda.travel.utils.RxSchedulers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 选择取车 / 还车门店：先选租车城市，再选城市里的门店；
 * 选中的门店以 STORE_ID、STORE_NAME、STORE_CITY 返回给发起页面（请求码为取还车类型）
 */
public class SelectStoresActivity extends PassengerBaseActivity {

    private static final String TYPE_KEY = "STORE_TYPE";
    private static final String IS_TAKE_KEY = "IS_TAKE";

    private TextView tvCity;
    private View llEmpty;
    private StoreAdapter adapter;
    /**
     * Never null: it starts empty and is replaced with an empty list when the server returns null,
     * so showCityChooser can call isEmpty without a null check.
     */
    private List<CityEntity> cities = new ArrayList<>();
    /**
     * The last selected city. It stays null until a city is selected, and in that case the result
     * carries an empty city name.
     */
    private CityEntity city;
    private AddressRepositoryImpl addressRepository;
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * @param type   取还车类型（1 取车，2 还车），也是返回结果的请求码
     * @param isTake 是否选择取车门店
     */
    public static void start(Context context, Fragment fragment, int type, boolean isTake) {
        Intent intent = new Intent(context, SelectStoresActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(IS_TAKE_KEY, isTake);
        // The type doubles as the request code, so the fragment's onActivityResult tells pickup
        // (1) from return (2) by requestCode. The result goes to the fragment, not to its
        // activity.
        fragment.startActivityForResult(intent, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_stores);
        addressRepository = Application.getAppComponent().getAddressRepository();

        HeadView headView = (HeadView) findViewById(R.id.head_view);
        // If the extra is missing, the title falls back to the pickup wording.
        headView.setTitle(getIntent().getBooleanExtra(IS_TAKE_KEY, true) ? "选择取车门店" : "选择还车门店");
        tvCity = (TextView) findViewById(R.id.tv_city);
        tvCity.setOnClickListener(v -> showCityChooser());
        llEmpty = findViewById(R.id.ll_empty);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreAdapter(this);
        adapter.setOnItemClickListener((position, view, store) -> onStoreSelected(store));
        recyclerView.setAdapter(adapter);

        loadCities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    private void loadCities() {
        subscriptions.add(addressRepository.getCities()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoadingView2(false))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::onCitiesLoaded, this::onLoadError));
    }

    private void onCitiesLoaded(List<CityEntity> list) {
        // With no cities, the label is cleared and the empty store view is shown instead of
        // loading any stores.
        cities = list == null ? new ArrayList<>() : list;
        if (cities.isEmpty()) {
            tvCity.setText("");
            showStores(null);
            return;
        }
        // 默认为定位所在城市，不在租车城市中时取第一个
        CityEntity selected = cities.get(0);
        AMapLocation location = Application.getAppComponent().getLocationRepository().getLocation();
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            // The located city must equal a city name exactly. If several cities match, the last
            // one wins.
            for (CityEntity entity : cities) {
                if (location.getCity().equals(entity.getCityName())) {
                    selected = entity;
                }
            }
        }
        selectCity(selected);
    }

    private void showCityChooser() {
        if (cities.isEmpty()) {
            loadCities();
            return;
        }
        // The labels are built in the same order as cities, so the tapped index maps straight back
        // to its CityEntity.
        String[] names = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).getCityName();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择城市")
                .setItems(names, (dialog, which) -> selectCity(cities.get(which)))
                .show();
    }

    private void selectCity(CityEntity entity) {
        city = entity;
        tvCity.setText(entity.getCityName());
        int adcode;
        // An adcode that is null or not a number falls back to 0, and the store query still runs
        // with it and an empty second argument.
        try {
            adcode = Integer.parseInt(entity.getAdcode());
        } catch (NumberFormatException e) {
            adcode = 0;
        }
        subscriptions.add(addressRepository.getRentCarStores(adcode, "")
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoadingView2(false))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::showStores, this::onLoadError));
    }

    private void showStores(List<RentCarStoreEntity> stores) {
        adapter.setData(stores == null ? new ArrayList<>() : stores);
        // A null or empty store list shows the empty view, and the adapter gets an empty list
        // instead of null.
        llEmpty.setVisibility(stores == null || stores.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onStoreSelected(RentCarStoreEntity store) {
        Intent data = new Intent();
        data.putExtra("STORE_ID", store.getUuid());
        data.putExtra("STORE_NAME", store.getStoreName());
        // Uses the city whose stores were last requested, or "" if no city has been chosen yet.
        data.putExtra("STORE_CITY", city == null ? "" : city.getCityName());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void onLoadError(Throwable e) {
        if (e instanceof RequestError && !TextUtils.isEmpty(((RequestError) e).getMsg())) {
            showToast(((RequestError) e).getMsg());
        } else {
            showToast(R.string.network_error);
        }
    }

    /**
     * 门店列表
     */
    static class StoreAdapter extends BaseRecyclerAdapter<RentCarStoreEntity> {

        StoreAdapter(Context context) {
            // Starts with an empty list; each row shows only the store name.
            super(context, new ArrayList<>(), R.layout.item_rent_store);
        }

        @Override
        public void convert(BaseViewHolder holder, int viewType, int position, RentCarStoreEntity item) {
            holder.setText2(R.id.tv_store_name, item.getStoreName());
        }
    }
}
