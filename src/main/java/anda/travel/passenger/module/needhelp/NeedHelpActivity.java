/*
 * Hosts NeedHelpFragment for one order: start puts the order UUID into the intent, and onCreate
 * adds the fragment when none exists and then hands it that UUID.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 接待帮助页面
 */

public class NeedHelpActivity extends PassengerBaseActivity {

    NeedHelpFragment fragment;


    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, NeedHelpActivity.class);
        intent.putExtra("KEY_ORDER_UUID", uuid);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needhelp);
        // After recreation the framework reattaches the saved fragment and onAttachFragment fills
        // this field, so a second copy is not added.
        if (fragment == null) {
            fragment = NeedHelpFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }

        // Set on every onCreate, restored or not, and before the fragment's onResume reads it to
        // load the comment; a missing extra gives null.
        fragment.orderUuid = getIntent().getStringExtra("KEY_ORDER_UUID");
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof NeedHelpFragment) {
            this.fragment = (NeedHelpFragment) fragment;
        }
    }

}
