/*
 * Hosts the order confirmation screen. start packs the rental, chosen car and price entities into
 * the launching intent. onCreate reads them back and places an OrderConfirmFragment built from
 * them in the fragment container. onAttachFragment records any OrderConfirmFragment that attaches,
 * which keeps a single fragment across recreation.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarEntity;
import anda.travel.passenger.data.entity.SelectCarEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class OrderConfirmActivity extends PassengerBaseActivity {
    /**
     * These extra keys are shared by start and onCreate; changing one side alone makes onCreate
     * read null.
     */
    private static final String RENT_CAR_DATA_KEY = "RENT_CAR_DATA";
    private static final String SELECT_CAR_DATA_KEY = "SELECT_CAR_DATA";
    private static final String ORDER_CONFIRM_DATA_KEY = "ORDER_CONFIRM_DATA";
    private OrderConfirmFragment fragment;

    public static void start(Context context, RentCarEntity rentCarEntity, SelectCarEntity selectCarEntity, OrderConfirmEntity orderConfirmEntity) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(RENT_CAR_DATA_KEY, rentCarEntity);
        intent.putExtra(SELECT_CAR_DATA_KEY, selectCarEntity);
        intent.putExtra(ORDER_CONFIRM_DATA_KEY, orderConfirmEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        // The extras are read back as Serializable, so all three entities must be Serializable. A
        // missing extra becomes null and is passed on to the fragment as null.
        RentCarEntity rentCarEntity = (RentCarEntity) getIntent().getSerializableExtra(RENT_CAR_DATA_KEY);
        SelectCarEntity selectCarEntity = (SelectCarEntity) getIntent().getSerializableExtra(SELECT_CAR_DATA_KEY);
        OrderConfirmEntity orderConfirmEntity = (OrderConfirmEntity) getIntent().getSerializableExtra(ORDER_CONFIRM_DATA_KEY);
        // After recreation the framework reattaches the saved fragment during super.onCreate,
        // which calls onAttachFragment and sets this field, so this check prevents adding a second
        // copy. On a first launch the field is null and a new fragment is committed.
        if (fragment == null) {
            fragment = OrderConfirmFragment.newInstance(rentCarEntity, selectCarEntity, orderConfirmEntity);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(R.id.fragment_container, fragment);
            ft.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderConfirmFragment) {
            this.fragment = (OrderConfirmFragment) fragment;
        }
    }
}
