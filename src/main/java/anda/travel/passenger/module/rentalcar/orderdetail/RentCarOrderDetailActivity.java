/*
 * Hosts the rental order detail fragment. start packs an order number and a car resource uuid into
 * the launching intent. onCreate passes both extras to the fragment factory and adds the result to
 * fl_container. onAttachFragment records any detail fragment that attaches, and onCreate only
 * creates a new fragment while that field is still null.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class RentCarOrderDetailActivity extends PassengerBaseActivity {
    /**
     * Both extra keys are private, so start is the only way to supply the values that onCreate
     * reads back.
     */
    private static final String EXTRA_RENT_ORDER_UUID = "RENT_ORDER_UUID";
    private static final String EXTRA_CAR_RESOURCE_UUID = "RENT_CAR_RESOURCE_UUID";
    private RentCarOrderDetailFragment fragment;

    public static void start(Context context, String orderNumber, String rentCarResourceUuid) {
        Intent intent = new Intent(context, RentCarOrderDetailActivity.class);
        // The order number is stored under the order uuid key, and the fragment later passes it to
        // loadOrderDetail as the order uuid.
        intent.putExtra(EXTRA_RENT_ORDER_UUID, orderNumber);
        intent.putExtra(EXTRA_CAR_RESOURCE_UUID, rentCarResourceUuid);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_car_order_detail);

        // When the fragment manager reattaches a saved fragment during super.onCreate,
        // onAttachFragment has already set the field, which stops a second copy from being added.
        if (fragment == null) {

            fragment = RentCarOrderDetailFragment
                    .newInstance(getIntent().getStringExtra(EXTRA_RENT_ORDER_UUID),
                            getIntent().getStringExtra(EXTRA_CAR_RESOURCE_UUID));
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_container, fragment);
            fragmentTransaction.commit();
        }


    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RentCarOrderDetailFragment) {
            this.fragment = (RentCarOrderDetailFragment) fragment;
        }
    }
}
