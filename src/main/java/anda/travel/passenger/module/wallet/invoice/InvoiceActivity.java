/*
 * Hosts InvoiceFragment in the fragment_container of the activity_coupon layout, and start
 * launches the screen from a given Context.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class InvoiceActivity extends PassengerBaseActivity {

    /**
     * Set either by onCreate when it adds a new fragment, or by onAttachFragment when an
     * InvoiceFragment is attached.
     */
    InvoiceFragment invoiceFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_coupon);

        // When the activity is recreated, restored fragments attach during super.onCreate and
        // onAttachFragment records them. The field is then already set, so a second fragment is
        // not stacked on top.
        if (null == invoiceFragment) {
            invoiceFragment = InvoiceFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, invoiceFragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only InvoiceFragment instances are kept; any other attached fragment is ignored.
        if (fragment instanceof InvoiceFragment) {
            invoiceFragment = (InvoiceFragment) fragment;
        }
    }
}
