/*
 * Screen that hosts a single MessageFragment in R.id.fragment_container; start launches it from
 * any Context.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class MessageActivity extends PassengerBaseActivity {

  /**
   * Set either by onCreate or by onAttachFragment when the system restores the fragment.
   */
  MessageFragment messageFragment;

  public static void start(Context context) {
    context.startActivity(new Intent(context, MessageActivity.class));
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message);
    // On recreation, super.onCreate restores and attaches the old fragment first, so
    // onAttachFragment has already set this field and this check stops a second fragment from
    // being added.
    if (messageFragment == null) {
      messageFragment = MessageFragment.newInstance();
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(R.id.fragment_container, messageFragment);
      fragmentTransaction.commit();
    }
  }

  @Override
  public void onAttachFragment(Fragment frag) {
    super.onAttachFragment(frag);
    if (frag instanceof MessageFragment) {
      messageFragment = (MessageFragment) frag;
    }
  }
}
