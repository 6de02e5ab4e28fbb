/*
 * Screen that hosts the cancellation-reason fragment: start packs the order id and sub-status into
 * the launching intent, and onCreate reads them back and passes them to the fragment's factory
 * method.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class CancelOrderReasonActivity extends PassengerBaseActivity {

    CancelOrderReasonFragment fragment;

    public static void start(Context context, String orderUuid, int subStatus) {
        Intent intent = new Intent(context, CancelOrderReasonActivity.class);
        intent.putExtra("KEY_ORDER_UUID", orderUuid);
        intent.putExtra("KEY_SUBSTATUS", subStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_reason);

        String orderUuid = getIntent().getStringExtra("KEY_ORDER_UUID");
        // A missing sub-status extra reads as -1.
        int subStatus = getIntent().getIntExtra("KEY_SUBSTATUS", -1);

        // On recreation the saved fragment is reattached during super.onCreate and stored by
        // onAttachFragment, so this check stops a second copy being added to the container.
        if (fragment == null) {
            fragment = CancelOrderReasonFragment.newInstance(orderUuid, subStatus);
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CancelOrderReasonFragment) {
            this.fragment = (CancelOrderReasonFragment) fragment;
        }
    }
}
