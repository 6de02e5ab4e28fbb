/*
 * Loads the car type groups from the passenger repository once, on create, and shows one tab page
 * per group. SelectCarPagerAdapter builds the pages and receives the RentCarEntity passed in by
 * the caller. A null or empty result shows a toast and leaves the pager without an adapter. A load
 * error shows the server message when there is one, otherwise a network toast.
 */
package anda.travel.passenger.module.rentalcar.selectcar;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.RentCarEntity;
import anda.travel.passenger.data.entity.SelectCarTypeEntity;
import anda.travel.passenger.module.rentalcar.selectcar.adapter.SelectCarPagerAdapter;
import anda.travel.network.RequestError;
import anda.travel.utils.RxSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 选择车辆：按车型等级分页（SelectCarListFragment），取车门店和取还车时间来自租车首页
 */
public class SelectCarActivity extends PassengerBaseActivity {

    private static final String RENT_CAR_KEY = "RENT_CAR";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RentCarEntity rentCar;
    /**
     * Unsubscribed in onDestroy so that a late response cannot touch the views of a destroyed
     * activity.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public static void start(Context context, RentCarEntity rentCar) {
        Intent intent = new Intent(context, SelectCarActivity.class);
        intent.putExtra(RENT_CAR_KEY, rentCar);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // rentCar arrives as the Serializable extra set in start() and is handed unchanged to
        // every tab page.
        rentCar = (RentCarEntity) getIntent().getSerializableExtra(RENT_CAR_KEY);
        loadCarTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    private void loadCarTypes() {
        subscriptions.add(Application.getAppComponent().getPassengerRepository().listSelectCarTypes()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoadingView2(false))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::showCarTypes, this::onLoadError));
    }

    private void showCarTypes(List<SelectCarTypeEntity> carTypes) {
        if (carTypes == null || carTypes.isEmpty()) {
            showToast("暂无可选车型");
            return;
        }
        viewPager.setAdapter(new SelectCarPagerAdapter(getSupportFragmentManager(), carTypes, rentCar));
        // Keeping as many offscreen pages as there are types keeps every tab's fragment alive
        // while swiping; with 4 types, no page is torn down.
        viewPager.setOffscreenPageLimit(carTypes.size());
        // This runs after the adapter is set, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void onLoadError(Throwable e) {
        // A RequestError whose message is empty falls back to the generic network toast.
        if (e instanceof RequestError && !TextUtils.isEmpty(((RequestError) e).getMsg())) {
            showToast(((RequestError) e).getMsg());
        } else {
            showToast(R.string.network_error);
        }
    }
}
