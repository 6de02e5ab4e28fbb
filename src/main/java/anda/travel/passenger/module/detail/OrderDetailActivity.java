/*
 * Shows the detail of one order using two fragments. One is a SpecialDetailFragment built from the
 * car type and order id in the intent; the other is a MapFragment in route view. onAttachFragment
 * records each fragment as it attaches, so onCreate adds only those not yet recorded. Back presses
 * go to the detail fragment. When the activity is destroyed, it posts a NotifyEvent on the default
 * EventBus.
 */
package anda.travel.passenger.module.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.event.NotifyEvent;
import anda.travel.passenger.module.detail.special.SpecialDetailFragment;
import anda.travel.passenger.module.map.MapFragment;
import anda.travel.passenger.module.map.MapStatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends PassengerBaseActivity {

    private static final String carTypeKey = "CAR_TYPE";
    private static final String orderIdKey = "ORDER_ID";

    /**
     * Both values travel as string extras. Any extra left out is read back as null in onCreate.
     */
    public static void start(Context context, String carType, String orderId) {
        Intent starter = new Intent(context, OrderDetailActivity.class);
        starter.putExtra(carTypeKey, carType);
        starter.putExtra(orderIdKey, orderId);
        context.startActivity(starter);
    }

    private SpecialDetailFragment specialDetailFragment;
    private MapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        String carType = getIntent().getStringExtra(carTypeKey);
        if (specialDetailFragment == null) {
            specialDetailFragment = SpecialDetailFragment.newInstance(carType, getIntent().getStringExtra(orderIdKey));
            addFragment(R.id.fragment_container, specialDetailFragment);
        }

        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance(MapStatus.REPLIED, MapFragment.VIEW_TYPE_ROUTE);
            addFragment(R.id.fl_map_container, mapFragment);
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SpecialDetailFragment) {
            specialDetailFragment = (SpecialDetailFragment) fragment;
        }
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every destroy, including a destroy caused by a
        // configuration change.
        EventBus.getDefault().post(new NotifyEvent(555));
    }

    @Override
    public void onBackPressed() {
        // The back press is not passed to super, so the activity does not finish on its own here.
        // With no detail fragment recorded, back does nothing.
        if (specialDetailFragment != null)
            specialDetailFragment.onBackPressed();
    }
}
