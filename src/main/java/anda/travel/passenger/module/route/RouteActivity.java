/*
 * Hosts a single RouteFragment in the activity_route container; start opens the activity with no
 * extras.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * @desc 行程页面
 */
public class RouteActivity extends PassengerBaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, RouteActivity.class);
        context.startActivity(starter);
    }

    RouteFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);

        // On recreation the restored fragment is attached during super.onCreate, onAttachFragment
        // stores it, and this null check keeps a second copy from being added.
        if (fragment == null) {
            fragment = RouteFragment.newInstance();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RouteFragment) {
            this.fragment = (RouteFragment) fragment;
        }
    }
}
