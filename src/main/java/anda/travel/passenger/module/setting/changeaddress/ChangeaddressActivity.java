/*
 * Hosts the address settings screen. start launches it with no extras, onCreate adds a
 * ChangeaddressFragment unless one is already known, and onAttachFragment records any fragment of
 * that type that attaches.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class ChangeaddressActivity extends PassengerBaseActivity {
    /**
     * Holds the hosted fragment, set either when it is created here or when an existing one
     * attaches.
     */
    ChangeaddressFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, ChangeaddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeaddress);

        // On recreation, restored fragments attach during super.onCreate and onAttachFragment
        // fills this field, so this check keeps a second copy from being added.
        if (fragment == null) {
            fragment = ChangeaddressFragment.registerNetworkReceiver();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ChangeaddressFragment) {
            this.fragment = (ChangeaddressFragment) fragment;
        }
    }
}
