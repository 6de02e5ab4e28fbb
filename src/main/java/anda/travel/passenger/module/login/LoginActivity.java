/*
 * Hosts the login screen: start launches the activity, and onCreate places a LoginFragment in the
 * fragment container unless one is already attached.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class LoginActivity extends PassengerBaseActivity {

    public static void start(Context context) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        context.startActivity(loginIntent);
    }

    private LoginFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTintStatusBar(false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // On recreation, the restored fragment reaches onAttachFragment during super.onCreate, so
        // the field is already set here and no second LoginFragment is added.
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
            addFragment(R.id.fragment_container, loginFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof LoginFragment) {
            loginFragment = (LoginFragment) fragment;
        }
    }
}
