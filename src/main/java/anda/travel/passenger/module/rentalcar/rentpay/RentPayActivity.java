/*
 * Hosts the rental payment fragment. start packs the order and car-resource UUIDs into the intent,
 * onCreate hands them to a newly created RentPayFragment, and every key press is forwarded to that
 * fragment.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

public class RentPayActivity extends PassengerBaseActivity {

    private static final String EXTRA_ORDER_UUID = "RENT_ORDER_UUID";
    private static final String EXTRA_CAR_RESOURCE_UUID = "RENT_CAR_RESOURCE_UUID";
    private RentPayFragment fragment;

    public static void start(Context context, String orderUuid, String rentCarResourceUuid) {
        Intent intent = new Intent(context, RentPayActivity.class);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        intent.putExtra(EXTRA_CAR_RESOURCE_UUID, rentCarResourceUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_pay);

        // On recreation the restored fragment is reattached during super.onCreate, which sets this
        // field through onAttachFragment, so this check keeps a second copy from being added.
        if (fragment == null) {
            fragment = RentPayFragment.newInstance(getIntent().getStringExtra(EXTRA_ORDER_UUID),
                    getIntent().getStringExtra(EXTRA_CAR_RESOURCE_UUID));

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            //将fragment添加到id为fragment_container的容器中
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof RentPayFragment) {
            // Tracks whichever RentPayFragment the fragment manager attaches, including one
            // restored from saved state.
            this.fragment = (RentPayFragment) fragment;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is delegated; the fragment consumes only the back key's down action and
        // returns false for all others.
        return fragment.handleKeyDown(keyCode, event);
    }
}
