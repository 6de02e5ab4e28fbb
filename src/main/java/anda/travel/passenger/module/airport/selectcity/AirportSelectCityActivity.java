/*
 * Hosts the airport and station city picker. The static starters launch it with or without a
 * PlaceType extra under ADDRESS_TYPE, and onCreate reads that extra and adds an
 * AirportSelectCityFragment built from it into fragment_container.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.config.PlaceType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 机场接送机-选择城市
 */
public class AirportSelectCityActivity extends PassengerBaseActivity {
    AirportSelectCityFragment fragment;

    /**
     * 按地址类型打开选择城市页面
     */
    public static void start(Context context, PlaceType type) {
        Intent intent = new Intent(context, AirportSelectCityActivity.class);
        // The key must match the one onCreate reads; the PlaceType travels as a Serializable.
        intent.putExtra("ADDRESS_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * 打开选择城市页面
     */
    public static void startDefault(Context context) {
        // No ADDRESS_TYPE extra is put, so onCreate reads a null type.
        Intent intent = new Intent(context, AirportSelectCityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);
        setContentView(R.layout.activity_select_city);
        // When the activity is recreated, restored fragments attach during super.onCreate and
        // onAttachFragment sets this field, so this check stops a second fragment from being
        // added.
        if (fragment == null) {
            PlaceType type = (PlaceType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            String defaultCity = (String) getIntent().getSerializableExtra("DEFAULT_CITY");
            fragment = AirportSelectCityFragment.newInstance(type);
            addFragment(R.id.fragment_container, fragment);
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof AirportSelectCityFragment) {
            this.fragment = (AirportSelectCityFragment) fragment;
        }
    }

}
