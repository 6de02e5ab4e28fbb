/*
 * Hosts the airport booking screen in a single AirportFragment, built from the business entity
 * passed to start. The fragment reference is also refreshed in onAttachFragment, so it points at
 * the instance the fragment manager attached. Pressing back tells that fragment to unregister its
 * network receiver.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.BusinessEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class AirportActivity extends PassengerBaseActivity {

    AirportFragment fragment;

    public static void start(Context context, BusinessEntity entity) {
        Intent starter = new Intent(context, AirportActivity.class);
        starter.putExtra("CURRENT_BUSINESS_ENTITY", entity);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);

        if (fragment == null) {
            // The entity travels as a Serializable extra under the same key that start writes.
            BusinessEntity entity = (BusinessEntity) getIntent().getSerializableExtra("CURRENT_BUSINESS_ENTITY");
            fragment = AirportFragment.newInstance(entity);
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // If the fragment manager attaches an AirportFragment before the null check in onCreate
        // runs, that check then skips adding another one.
        if (fragment instanceof AirportFragment) {
            this.fragment = (AirportFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        fragment.unregisterNetworkReceiver();
    }
}
