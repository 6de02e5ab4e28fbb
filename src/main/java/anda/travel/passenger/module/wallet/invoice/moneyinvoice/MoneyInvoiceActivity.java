/*
 * Hosts the money-invoice fragment and passes it the passenger entity from the launching intent.
 * It closes itself when a child screen reports completion with result code 100.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.PassengerEntity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class MoneyInvoiceActivity extends PassengerBaseActivity {

    MoneyInvoiceFragment fragment;

    /**
     * Launches for result with request code 100; the entity is stored under the same key that
     * onCreate reads back.
     */
    public static void start(Activity context, PassengerEntity passengerEntity) {
        Intent starter = new Intent(context, MoneyInvoiceActivity.class);
        starter.putExtra("KEY_PASSENGER_ENTITY", passengerEntity);
        context.startActivityForResult(starter, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        // When the activity is recreated, fragments restored in super.onCreate are reported
        // through onAttachFragment first. That fills this field, so a second copy is not added.
        if (fragment == null) {
            fragment = MoneyInvoiceFragment.newInstance((PassengerEntity) getIntent().getSerializableExtra("KEY_PASSENGER_ENTITY"));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MoneyInvoiceFragment) {
            this.fragment = (MoneyInvoiceFragment) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100; for example, a result of 100 under another request code leaves
        // this screen open.
        if (requestCode == 100 && resultCode == 100) {
            finish();
        }
    }
}
