/*
 * Hosts the city picker screen. The static launchers put a place type and the list of open cities
 * into the intent, and onCreate reads them back into a BusSelectCityFragment placed in
 * fragment_container. onAttachFragment also fills the fragment field, so onCreate adds a fragment
 * only when none is attached yet.
 */
package anda.travel.passenger.module.bustransport.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.entity.BusCityEntity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.List;

public class BusSelectCityActivity extends PassengerBaseActivity {

    BusSelectCityFragment fragment;

    /**
     * Both extras use the keys that onCreate reads; the cast throws at runtime if the list's class
     * is not Serializable.
     */
    public static void startSelectCity(Activity activity, PlaceType addressType, List<BusCityEntity> openCities) {
        Intent intent = new Intent(activity, BusSelectCityActivity.class);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("KEY_OPEN_CITIES", (Serializable) openCities);
        activity.startActivity(intent);
    }
    /**
     * Launches without extras, so the fragment receives a null place type and a null city list,
     * which leaves the title unset and the list empty.
     */
    public static void start(Context context) {
        Intent launch = new Intent(context, BusSelectCityActivity.class);
        context.startActivity(launch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // If the framework re-attaches a restored fragment during super.onCreate, onAttachFragment
        // can already have set the field, and no second fragment is added.
        if (fragment == null) {
            fragment = BusSelectCityFragment.newInstance((PlaceType) getIntent().getSerializableExtra("ADDRESS_TYPE"),
                    (List<BusCityEntity>) getIntent().getSerializableExtra("KEY_OPEN_CITIES"));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the field pointing at whichever picker fragment is attached, including a restored
        // one.
        if (fragment instanceof BusSelectCityFragment) {
            this.fragment = (BusSelectCityFragment) fragment;
        }
    }
}
