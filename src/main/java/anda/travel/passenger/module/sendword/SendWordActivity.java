/*
 * Hosts the send-word screen by placing a SendwordFragment into fragment_container. The fragment
 * field is filled either when onCreate adds a new fragment or when onAttachFragment reports one,
 * so a fragment restored by the fragment manager is kept rather than doubled.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/*
    发送字条的 activit

 */

public class SendWordActivity extends PassengerBaseActivity{

    SendwordFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, SendWordActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendword);

        // After recreation the restored fragment attaches during super.onCreate, setting the field
        // through onAttachFragment, so this branch runs only on a fresh start.
        if (null == fragment) {
            fragment = SendwordFragment.newInstance();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SendwordFragment) {
            this.fragment = (SendwordFragment) fragment;
        }
    }
}
