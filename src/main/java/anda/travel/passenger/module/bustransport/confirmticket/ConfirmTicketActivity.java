/*
 * Hosts ConfirmTicketFragment either for a route the user is buying or for an existing order. Each
 * start method puts one of two serializable extras into the Intent. onCreate checks which extra is
 * present and builds the fragment through the matching factory. finish also opens the main screen
 * once the fragment has recorded a payment.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.module.home.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class ConfirmTicketActivity extends PassengerBaseActivity {

    ConfirmTicketFragment fragment;

    /**
     * couponBean is the route. It is stored under the key that onCreate checks first.
     */
    public static void startWithRoute(Context context, BusTransportRouteBean couponBean) {
        Intent intent = new Intent(context, ConfirmTicketActivity.class);
        intent.putExtra("KEY_BUS_ROUTE_BEAN", couponBean);
        context.startActivity(intent);
    }

    public static void startWithOrder(Context context, BusOrderDetailEntity couponBean) {
        Intent intent = new Intent(context, ConfirmTicketActivity.class);
        intent.putExtra("KEY_BUS_ORDER_BEAN", couponBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        // After the activity is recreated, restored fragments are attached during super.onCreate
        // and recorded by onAttachFragment, so this check keeps a second copy from being added.
        if (fragment == null) {
            // The route extra takes precedence. If neither extra is present, the order factory
            // receives null.
            if (getIntent().getSerializableExtra("KEY_BUS_ROUTE_BEAN") != null) {
                fragment = ConfirmTicketFragment.newInstanceWithRoute((BusTransportRouteBean) getIntent().getSerializableExtra("KEY_BUS_ROUTE_BEAN"));
            } else {
                fragment = ConfirmTicketFragment.newInstanceWithOrder((BusOrderDetailEntity) getIntent().getSerializableExtra("KEY_BUS_ORDER_BEAN"));
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the field pointing at the fragment instance that is actually attached, including
        // one restored by the fragment manager.
        if (fragment instanceof ConfirmTicketFragment) {
            this.fragment = (ConfirmTicketFragment) fragment;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Reads the flag that the fragment sets on a successful payment, so leaving after paying
        // goes to the main screen.
        if (fragment.paid) {
            MainActivity.start(this);
        }
    }
}
