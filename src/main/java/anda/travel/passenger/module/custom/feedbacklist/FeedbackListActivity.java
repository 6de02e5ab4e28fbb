/*
 * Hosts one FeedbackListFragment in the fragment container, and offers a start helper that opens
 * the screen without extras.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class FeedbackListActivity extends PassengerBaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackListActivity.class);
        context.startActivity(starter);
    }

    /**
     * Set either when onCreate adds a new fragment or when onAttachFragment sees a
     * FeedbackListFragment attach, for example one restored by the fragment manager.
     */
    FeedbackListFragment feedbackFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);


        // Adds a fragment only when none has been recorded, so an attached fragment is not joined
        // by a second copy in the same container.
        if (feedbackFragment == null) {
            feedbackFragment = FeedbackListFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, feedbackFragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof FeedbackListFragment){
            feedbackFragment = (FeedbackListFragment) fragment;
        }
    }
}
