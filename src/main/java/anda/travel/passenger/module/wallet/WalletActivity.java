/*
 * Screen that hosts the wallet fragment. onCreate adds a new WalletFragment to fragment_container
 * only when no fragment is recorded. onAttachFragment records any WalletFragment the fragment
 * manager attaches, keeping the field in step with what is actually shown.
 */
package anda.travel.passenger.module.wallet;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class WalletActivity extends PassengerBaseActivity {

    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WalletActivity.class);
        context.startActivity(starter);
    }

    /**
     * Set either by onCreate or by onAttachFragment when a WalletFragment is attached.
     */
    WalletFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the coupon layout, which must contain the fragment_container id used below.
        setContentView(R.layout.activity_coupon);
        // Guards against adding a second WalletFragment when one has already been recorded through
        // onAttachFragment.
        if (fragment == null) {
            fragment = WalletFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Other fragment types are ignored, so the field only ever holds a WalletFragment.
        if (fragment instanceof WalletFragment)
            this.fragment = (WalletFragment) fragment;
    }
}
