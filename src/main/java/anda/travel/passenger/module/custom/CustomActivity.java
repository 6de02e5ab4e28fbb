/*
 * Customer-service screen that hosts a single CustomFragment in fragment_container. start opens it
 * from any Context. onCreate adds the fragment only when no reference is held. onAttachFragment
 * records every CustomFragment the manager attaches, including one restored after the activity is
 * recreated.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * @des 客服页面
 */
public class CustomActivity extends PassengerBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set either by onCreate or by onAttachFragment. A restored fragment is attached during
     * super.onCreate, so the field is already filled by the time of the null check.
     */
    CustomFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);

        // The check skips a second add when a fragment was restored, so the container never holds
        // two copies.
        if (fragment == null) {
            fragment = CustomFragment.newInstance();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, fragment);
            ft.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CustomFragment) {
            this.fragment = (CustomFragment) fragment;
        }
    }
}
