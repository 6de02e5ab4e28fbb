/*
 * Hosts the trip-invoice list: start packs a PassengerEntity into the intent, and onCreate hands
 * it to a RouteInvoiceFragment placed in the fragment container. onAttachFragment keeps the field
 * pointing at whichever instance of that fragment is attached.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.PassengerEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * 可开发票列表
 */

public class RouteInvoiceActivity extends PassengerBaseActivity {

    RouteInvoiceFragment fragment;

    /**
     * The passenger travels under "KEY_PASSENGER_ENTITY", the key onCreate reads back.
     */
    public static void start(Context context, PassengerEntity passenger) {
        Intent starter = new Intent(context, RouteInvoiceActivity.class);
        starter.putExtra("KEY_PASSENGER_ENTITY", passenger);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);

        // After recreation, super.onCreate reattaches the saved fragment and onAttachFragment
        // fills the field first, so this check stops a second copy from being added.
        if(fragment == null){
            fragment = RouteInvoiceFragment.newInstance((PassengerEntity) getIntent().getSerializableExtra("KEY_PASSENGER_ENTITY"));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container,  fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof RouteInvoiceFragment){
            this.fragment = (RouteInvoiceFragment) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request and result codes are both 100 closes this screen.
        if(requestCode == 100 && resultCode == 100) {
            this.finish();
        }
    }
}
