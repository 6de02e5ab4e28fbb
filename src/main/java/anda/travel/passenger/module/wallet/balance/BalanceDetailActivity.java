/*
 * Screen that hosts the balance detail fragment in the fragment_container of the activity_route
 * layout; start() launches it from any Context.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class BalanceDetailActivity extends PassengerBaseActivity {
    /**
     * Set either when the fragment is created here or when one is attached, through
     * onAttachFragment.
     */
    BalanceDetailFragment balanceDetailFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, BalanceDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);

        // onAttachFragment sets the field whenever a BalanceDetailFragment attaches. So if a
        // restored fragment attaches during super.onCreate, this check skips adding a second copy.
        if (balanceDetailFragment == null) {
            balanceDetailFragment = BalanceDetailFragment.registerNetworkReceiver();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, balanceDetailFragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BalanceDetailFragment) {
            balanceDetailFragment = (BalanceDetailFragment)fragment;
        }
    }
}
