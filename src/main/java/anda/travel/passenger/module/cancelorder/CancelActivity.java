/*
 * Hosts the cancel-order screen. start() packs the business type, order id and sub-status into the
 * intent, and onCreate passes them to a single CancelFragment placed in the fragment container.
 */
package anda.travel.passenger.module.cancelorder;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class CancelActivity extends PassengerBaseActivity {

    CancelFragment fragment;

    /**
     * These extra keys must match the ones read in onCreate; a missing sub-status is later read as
     * -1.
     */
    public static void start(Context context, String businessType, String orderUuid, int subStatus) {
        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra("KEY_ORDER_UUID", orderUuid);
        intent.putExtra("BUSINESS_TYPE", businessType);
        intent.putExtra("KEY_SUBSTATUS", subStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);
        // When the system restores saved fragments during super.onCreate, onAttachFragment has
        // already filled the field, so this check keeps a second CancelFragment from being added.
        if (fragment == null) {
            fragment = CancelFragment.newInstance(this.getIntent().getStringExtra("BUSINESS_TYPE"), this.getIntent().getStringExtra("KEY_ORDER_UUID"), this.getIntent().getIntExtra("KEY_SUBSTATUS", -1));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof CancelFragment) {
            this.fragment = (CancelFragment) fragment;
        }
    }
}
