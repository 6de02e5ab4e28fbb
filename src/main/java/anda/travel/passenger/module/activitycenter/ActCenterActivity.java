/*
 * Screen for the activity center: start() launches it from any context. onCreate inflates the
 * activity_message layout and puts one ActCenterFragment into fragment_container, and that
 * fragment does the loading and display.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * <p>Title:       活动中心</p>
 * <p>Description: 活动中心</p>
 */
public class ActCenterActivity extends PassengerBaseActivity {


    public static void start(Context context) {
        Intent intent = new Intent(context, ActCenterActivity.class);
        context.startActivity(intent);
    }


    /**
     * Filled either by onCreate when it creates the fragment or by onAttachFragment when an
     * ActCenterFragment attaches.
     */
    ActCenterFragment activityCenterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // A fragment is added only when none is held yet, so one already recorded through
        // onAttachFragment is not added a second time.
        if (activityCenterFragment == null) {
            activityCenterFragment = ActCenterFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, activityCenterFragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ActCenterFragment) {
            activityCenterFragment = (ActCenterFragment) fragment;
        }
    }
}
