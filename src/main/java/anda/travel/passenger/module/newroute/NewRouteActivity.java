/*
 * Hosts a NewRouteFragment in R.layout.activity_route; start opens the activity with a plain
 * intent.
 */
package anda.travel.passenger.module.newroute;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class NewRouteActivity extends PassengerBaseActivity {

  private NewRouteFragment fragment;

  public static void start(Context context) {
    Intent intent = new Intent(context, NewRouteActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_route);
    // onAttachFragment records any NewRouteFragment the activity attaches, so a new one is created
    // and added only when none has been recorded.
    if (fragment == null) {
      // registerNetworkReceiver only builds a NewRouteFragment with an empty argument bundle.
      fragment = NewRouteFragment.registerNetworkReceiver();
      addFragment(R.id.fragment_container, fragment);
    }
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    // Other fragment types are ignored, leaving the field unchanged.
    if (fragment instanceof NewRouteFragment) {
      this.fragment = (NewRouteFragment) fragment;
    }
  }
}
