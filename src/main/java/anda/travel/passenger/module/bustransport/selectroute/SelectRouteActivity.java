/*
 * Opens the route list for a pair of cities and a date. start puts a date index, a time in
 * milliseconds and the two cities into the intent, and onCreate passes them to a new
 * SelectRouteFragment added to fragment_container. onAttachFragment stores any attached route
 * fragment, so onCreate adds one only while the field is still empty.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SelectRouteActivity extends PassengerBaseActivity {

    /**
     * Intent extra keys, read back only in onCreate.
     */
    private static final String ORIGIN_CITY_EXTRA_KEY = "KEY_ORIGIN_CITY";
    private static final String DEST_CITY_EXTRA_KEY = "KEY_DEST_CITY";
    private static final String TIME_EXTRA_KEY = "KEY_TIME";
    private static final String SELECT_POSITION_EXTRA_KEY = "KEY_SELECT_POSITION";

    /**
     * selectPosition is the date's index in the fragment's seven-day list, with 0 for today.
     */
    public static void start(Context context, int selectPosition, long selectTime, String originCity, String destCity) {
        Intent launch = new Intent(context, SelectRouteActivity.class);
        launch.putExtra(SELECT_POSITION_EXTRA_KEY, selectPosition);
        launch.putExtra(TIME_EXTRA_KEY, selectTime);
        launch.putExtra(ORIGIN_CITY_EXTRA_KEY, originCity);
        launch.putExtra(DEST_CITY_EXTRA_KEY, destCity);
        context.startActivity(launch);
    }

    SelectRouteFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain fragment_container for the transaction below.
        setContentView(R.layout.activity_coupon);
        if (fragment == null) {
            // Missing extras fall back to index 0 and the current time; missing cities arrive as
            // null.
            fragment = SelectRouteFragment.newInstance(
                    getIntent().getIntExtra(SELECT_POSITION_EXTRA_KEY, 0),
                    getIntent().getLongExtra(TIME_EXTRA_KEY, System.currentTimeMillis()),
                    getIntent().getStringExtra(ORIGIN_CITY_EXTRA_KEY),
                    getIntent().getStringExtra(DEST_CITY_EXTRA_KEY)
            );
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, fragment);
            ft.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the field pointing at the attached instance, including one the framework restored.
        if (fragment instanceof SelectRouteFragment) {
            this.fragment = (SelectRouteFragment) fragment;
        }
    }
}
