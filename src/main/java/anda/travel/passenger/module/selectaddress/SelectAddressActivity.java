/*
 * Hosts SelectAddressFragment and passes its launch extras to it. Every start overload sets
 * FLAG_ACTIVITY_CLEAR_TOP and the address type. Depending on the overload, it also adds the screen
 * to go back to, a default city with its ad code, or a business entity. onCreate builds the
 * fragment from the extras, and onAttachFragment keeps the fragment field pointing at whichever
 * instance is attached. Back presses and city events from the event bus both go through fromType
 * and the fragment field.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.event.OrderEvent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAddressActivity extends PassengerBaseActivity {

    public static final String EXTRA_ADDRESS_TYPE = "ADDRESS_TYPE";
    public static final String EXTRA_FROM_TYPE = "FROM_TYPE";
    public static final String EXTRA_DEFAULT_CITY = "DEFAULT_CITY";
    public static final String EXTRA_ADCODE = "ADCODE";
    public static final String EXTRA_BUSINESS = "BUSINESS";
    /**
     * Set in onCreate or by onAttachFragment, and onAddressEvent ignores events while it is null.
     */
    SelectAddressFragment fragment;
    /**
     * The screen to return to on back, which the fragment's cancel handling also reads. It is null
     * when the overload that sets it was not used.
     */
    public PlaceType fromType;

    public static void start(Context context, PlaceType type) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        // CLEAR_TOP clears any screens above an existing instance of this activity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ADDRESS_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * fromType records the type of the screen that opened this one. The fragment passes its
     * current address type here when it opens home or company entry, so back can return to it.
     */
    public static void start(Context context, PlaceType type, PlaceType fromType) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ADDRESS_TYPE, type);
        intent.putExtra(EXTRA_FROM_TYPE, fromType);
        context.startActivity(intent);
    }

    public static void start(Context context,
                             PlaceType type, String defaultCity, String adCode) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ADDRESS_TYPE, type);
        intent.putExtra(EXTRA_DEFAULT_CITY, defaultCity);
        intent.putExtra(EXTRA_ADCODE, adCode);
        context.startActivity(intent);
    }

    public static void start(Context context,
                             PlaceType type, String defaultCity, String adCode, BusinessEntity businessEntity) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ADDRESS_TYPE, type);
        intent.putExtra(EXTRA_DEFAULT_CITY, defaultCity);
        intent.putExtra(EXTRA_ADCODE, adCode);
        intent.putExtra(EXTRA_BUSINESS, businessEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Null unless the caller used the overload that sets it.
        fromType = (PlaceType) getIntent().getSerializableExtra(EXTRA_FROM_TYPE);
        // A new instance reaches this point with fragment null. After recreation, onAttachFragment
        // may already have set it from the restored fragment, which stops a second copy from being
        // added.
        if (fragment == null){
            // Extras missing from the intent arrive as null, so the fragment can receive a null
            // city, ad code or business entity.
            fragment = SelectAddressFragment.newInstance(
                    (PlaceType) getIntent().getSerializableExtra(EXTRA_ADDRESS_TYPE),
                    (String) getIntent().getSerializableExtra(EXTRA_DEFAULT_CITY),
                    (String) getIntent().getSerializableExtra(EXTRA_ADCODE),
                    (BusinessEntity) getIntent().getSerializableExtra(EXTRA_BUSINESS));
            addFragment(R.id.fragment_container, fragment);
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof SelectAddressFragment) {
            this.fragment = (SelectAddressFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // Back reopens the origin or destination screen named by fromType; for example, HOME
        // opened from ORIGIN goes back by starting an ORIGIN screen. Any other fromType, or none,
        // does the normal back.
        if (fromType!=null){
            switch (fromType){
                case ORIGIN:
                    start(this,PlaceType.ORIGIN);
                    break;
                case DESTINATION:
                    start(this,PlaceType.DESTINATION);
                    break;
                default:
                    super.onBackPressed();
                    break;
            }
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it updates views. Only code 1000 is handled: data carries
     * the city name and extra carries a BusinessEntity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(OrderEvent event) {
        if (event.code == 1000 && fragment != null) {
            // showCity also starts the search for the new city that fits the address type.
            fragment.showCity((String) event.data, false);
            fragment.setBusinessEntity((BusinessEntity) event.extra);
        }
    }
}
