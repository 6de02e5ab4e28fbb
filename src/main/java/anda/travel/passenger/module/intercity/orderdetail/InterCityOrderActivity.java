/*
 * Shows one inter-city order: a detail fragment built from the car type and order id in the launch
 * intent, and a map fragment in route mode in a second container. The fragment references are kept
 * in fields, which are filled either when onCreate adds the fragments or when the system
 * reattaches them after recreation. Back presses go to the detail fragment, and destroying the
 * activity posts a notify event on the default EventBus.
 */
package anda.travel.passenger.module.intercity.orderdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.event.NotifyEvent;
import anda.travel.passenger.module.intercity.orderdetail.special.InterCityDetailFragment;
import anda.travel.passenger.module.map.MapFragment;
import anda.travel.passenger.module.map.MapStatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 跨城订单详情
 */
public class InterCityOrderActivity extends PassengerBaseActivity {

    /**
     * Intent extra keys shared by start and onCreate.
     */
    private static final String EXTRA_CAR_TYPE = "CAR_TYPE";
    private static final String EXTRA_ORDER_ID = "ORDER_ID";

    private MapFragment mapFragment;
    private InterCityDetailFragment detailFragment;

    /**
     * 启动
     *
     * @param carType  车型
     * @param orderId  订单ID
     */
    public static void start(Context context, String carType, String orderId) {
        Intent intent = new Intent(context, InterCityOrderActivity.class);
        intent.putExtra(EXTRA_CAR_TYPE, carType);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        String carType = getIntent().getStringExtra(EXTRA_CAR_TYPE);
        // When the activity is recreated, super.onCreate reattaches the saved fragments and
        // onAttachFragment fills these fields first, so the null checks keep duplicates from being
        // added.
        if (detailFragment == null) {
            detailFragment = InterCityDetailFragment.newInstance(carType,
                    getIntent().getStringExtra(EXTRA_ORDER_ID));
            addFragment(R.id.fragment_container, detailFragment);
        }
        if (mapFragment == null) {
            // The map opens with status REPLIED and the route view type.
            mapFragment = MapFragment.newInstance(MapStatus.REPLIED, MapFragment.VIEW_TYPE_ROUTE);
            addFragment(R.id.fl_map_container, mapFragment);
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Records any detail or map fragment as it attaches, whether newly added or restored.
        super.onAttachFragment(fragment);
        if (fragment instanceof InterCityDetailFragment) {
            detailFragment = (InterCityDetailFragment) fragment;
        }
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after the base teardown on every destroy, including one caused by a configuration
        // change.
        EventBus.getDefault().post(new NotifyEvent(555));
    }

    /**
     * super.onBackPressed is never called, so only the detail fragment decides whether the screen
     * closes; if detailFragment is null the press does nothing.
     */
    @Override
    public void onBackPressed() {
        // 返回键交由详情页处理
        if (detailFragment != null) {
            detailFragment.onBackPressed();
        }
    }
}
