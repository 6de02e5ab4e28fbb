/*
 * Hosts the intercity booking screen: start() launches it with a busiUuid extra, and onCreate
 * passes that value to a new InterCityFragment placed in fragment_container.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class InterCityActivity extends PassengerBaseActivity {

    InterCityFragment fragment;

    public static void start(Context context, String busiUuid) {
        Intent intent = new Intent(context, InterCityActivity.class);
        intent.putExtra("busiUuid", busiUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_intercity);
        // When the system restores the fragment during super.onCreate, onAttachFragment has
        // already stored it in this field, so the check skips adding a second copy.
        if (fragment == null) {
            fragment = InterCityFragment.newInstance(getIntent().getStringExtra("busiUuid"));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof InterCityFragment) {
            this.fragment = (InterCityFragment) fragment;
        }
    }
}
