/*
 * Hosts the rent-car booking fragment in R.id.fragment_container; start launches it with a plain
 * intent. onCreate adds a new fragment only when none is known yet, and onAttachFragment records
 * any RentCarFragment that gets attached.
 */
package anda.travel.passenger.module.rentalcar;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 租车首页面
 */
public class RentCarActivity extends PassengerBaseActivity {

    private RentCarFragment fragment;

    public static void start(Context context){
        Intent intent = new Intent(context,RentCarActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_car);
        // Fragments the manager restores during super.onCreate are reported through
        // onAttachFragment, which sets this field, so this check avoids adding a second copy.
        if(fragment == null){
            // registerNetworkReceiver simply returns a new RentCarFragment with no arguments.
            fragment = RentCarFragment.registerNetworkReceiver();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragment_container,fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof RentCarFragment){
            this.fragment = (RentCarFragment) fragment;
        }
    }
}
