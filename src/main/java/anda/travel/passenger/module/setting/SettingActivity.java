/*
 * Hosts SettingFragment in fragment_container. onAttachFragment records any SettingFragment that
 * the fragment manager attaches, and onCreate adds a new one only while that field is still null.
 */
package anda.travel.passenger.module.setting;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class SettingActivity extends PassengerBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    SettingFragment settingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Without this check, a fragment already recorded by onAttachFragment would be added a
        // second time.
        if (settingFragment == null) {
            settingFragment = SettingFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, settingFragment);
            transaction.commit();
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SettingFragment) {
            settingFragment = (SettingFragment) fragment;
        }
    }
}
