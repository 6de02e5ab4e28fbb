/*
 * Hosts the ticket-record fragment. start launches the screen, and onCreate adds a new fragment to
 * the container only while the fragment field is empty. onAttachFragment records any ticket-record
 * fragment the manager attaches, so the field points at the attached instance.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class TicketRecordActivity extends PassengerBaseActivity {

    TicketRecordFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, TicketRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // After the activity is recreated, the manager reattaches the saved fragment during
        // super.onCreate. That fills the field through onAttachFragment, so this check keeps a
        // second copy from being added.
        if (fragment == null) {
            fragment = TicketRecordFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof TicketRecordFragment) {
            this.fragment = (TicketRecordFragment) fragment;
        }
    }

}
