/*
 * Hosts the intercity address picker, with a map fragment and a search fragment on one screen,
 * both set up from the place type and area carried in the launching Intent. The title and both
 * fragments read the same "ADDRESS_TYPE" extra, so start is the expected way in. Address picks
 * come in through selectAddress and go on to the search fragment. The back key is offered to that
 * fragment before the default handling.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.module.intercity.intercityaddress.map.InterCityMapFragment;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 城际地址搜索
 */
public class InterCityAddressActivity extends PassengerBaseActivity {
    @BindView(R.id.head_view)
    HeadView headView;
    private InterCityMapFragment mapFragment;
    private InterCityAddressFragment addressFragment;

    /**
     * 城际地址选择页面
     * @param type 上车地址/目的地
     * @param area 城际区域
     */
    public static void start(Context context, PlaceType type, InterCityAreaEntity area) {
        // Both extras are stored as Serializable, so onCreate reads them back with
        // getSerializableExtra and a cast.
        Intent intent = new Intent(context, InterCityAddressActivity.class);
        intent.putExtra("ADDRESS_TYPE", type);
        intent.putExtra("INTERCITY_MAP_AREA", area);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_address);
        ButterKnife.bind(this);

        // Only ORIGIN gets the start title; any other value, including a missing extra, falls
        // through to the destination title.
        if(PlaceType.ORIGIN == getIntent().getSerializableExtra("ADDRESS_TYPE")){
            headView.setTitle("选择起点");
        }else{
            headView.setTitle("选择终点");
        }

        // After recreation, super.onCreate restores the old fragments and onAttachFragment refills
        // these fields, so these null checks stop a second copy from being added on top.
        if(mapFragment == null){
            mapFragment = InterCityMapFragment.newInstance(
                    (PlaceType) getIntent().getSerializableExtra("ADDRESS_TYPE"),
                    (InterCityAreaEntity)getIntent().getSerializableExtra("INTERCITY_MAP_AREA"));
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_map_container, mapFragment);
            fragmentTransaction.commit();
        }

        if(addressFragment == null){
            addressFragment = InterCityAddressFragment.newInstance((PlaceType)getIntent().getSerializableExtra("ADDRESS_TYPE"));
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.contains_fragment, addressFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The search fragment takes the back press only while its result list is showing;
        // otherwise the activity handles it as usual.
        if (addressFragment != null && addressFragment.handleBackPressed())
            return;
        super.onBackPressed();
    }

    /**
     * Forwards a picked city and address to the search fragment, which saves them and updates its
     * city label; the fragment must already be attached.
     */
    public void selectAddress(String city, String address){
        //更新地址搜索fragment
        addressFragment.selectAddress(city,address);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // This runs for new and restored fragments alike, which keeps mapFragment and
        // addressFragment pointing at the live instances.
        if (fragment instanceof InterCityMapFragment) {
            mapFragment = (InterCityMapFragment) fragment;
        }
        if (fragment instanceof InterCityAddressFragment) {
            addressFragment = (InterCityAddressFragment) fragment;
        }
    }
}
