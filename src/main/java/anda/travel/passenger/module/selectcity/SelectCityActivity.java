/*
 * Hosts the city picker. start() launches it with an optional PlaceType under the "ADDRESS_TYPE"
 * extra, and onCreate passes that type to a new SelectCityFragment placed in fragment_container.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.config.PlaceType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SelectCityActivity extends PassengerBaseActivity {
    SelectCityFragment fragment;
    public static void start(Context context, PlaceType addressType) {
        Intent starter = new Intent(context, SelectCityActivity.class);
        starter.putExtra("ADDRESS_TYPE", addressType);
        context.startActivity(starter);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SelectCityActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // When the activity is recreated, super.onCreate restores the earlier fragment and
        // onAttachFragment stores it first, so this check stops a second copy being added.
        if (fragment == null) {
            PlaceType addressType = (PlaceType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            String city = (String) getIntent().getSerializableExtra("DEFAULT_CITY");
            fragment = SelectCityFragment.newInstance(addressType);
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectCityFragment) {
            this.fragment = (SelectCityFragment) fragment;
        }
    }
}
