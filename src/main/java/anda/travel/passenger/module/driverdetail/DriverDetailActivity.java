/*
 * Hosts a DriverDetailFragment for the driver uuid passed to start(), and keeps a reference to
 * that fragment across activity recreation.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * 司机详情页面
 */
public class DriverDetailActivity extends PassengerBaseActivity {

    private static final String DRIVER_UUID_EXTRA = "DRIVER_UUID";

    DriverDetailFragment fragment;

    public static void start(Context context, String driverUuid) {
        Intent starter = new Intent(context, DriverDetailActivity.class);
        starter.putExtra(DRIVER_UUID_EXTRA, driverUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // After recreation, super.onCreate restores the old fragment and onAttachFragment stores
        // it in this field, so this check skips adding a second copy.
        if (fragment == null) {
            fragment = DriverDetailFragment.newInstance(getIntent().getStringExtra(DRIVER_UUID_EXTRA));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Runs for every attached fragment; only a DriverDetailFragment replaces the stored
        // reference.
        if (fragment instanceof DriverDetailFragment) {
            this.fragment = (DriverDetailFragment) fragment;
        }
    }
}
