/*
 * Opens the rental-car fee detail screen with one of two serializable entities in its intent, and
 * hosts a RentFeeDetailFragment built from whichever entity is present. Each static start()
 * overload writes its entity under its own key. onCreate checks the order-detail key first, so if
 * both keys were present the order-detail entity would be used. onAttachFragment keeps the field
 * pointing at any attached RentFeeDetailFragment, and onCreate relies on that field.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarOrderDetailEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 租车费用详情页面
 */
public class RentFeeDetailActivity extends PassengerBaseActivity {

    /**
     * Intent keys. Each start() overload uses exactly one of them, which is how onCreate tells the
     * two entity types apart.
     */
    private static final String FEE_DETAIL_KEY = "RENT_FEE_DETAIL";
    private static final String ORDER_DETAIL_KEY = "RENT_ORDER_DETAIL";
    private RentFeeDetailFragment fragment;

    public static void start(Context context, OrderConfirmEntity confirmEntity) {
        Intent intent = new Intent(context, RentFeeDetailActivity.class);
        intent.putExtra(FEE_DETAIL_KEY, confirmEntity);
        context.startActivity(intent);
    }

    public static void start(Context context, RentCarOrderDetailEntity orderDetailEntity) {
        Intent intent = new Intent(context, RentFeeDetailActivity.class);
        intent.putExtra(ORDER_DETAIL_KEY, orderDetailEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_fee_detail);


        // The field is null on a fresh launch. Once onAttachFragment has recorded an attached
        // fragment, this check skips building and adding another one.
        if (fragment == null) {
            if (getIntent().getSerializableExtra(ORDER_DETAIL_KEY) != null) {
                fragment = RentFeeDetailFragment.newInstance((RentCarOrderDetailEntity)
                getIntent().getSerializableExtra(ORDER_DETAIL_KEY));
            } else if (getIntent().getSerializableExtra(FEE_DETAIL_KEY) != null) {
                fragment = RentFeeDetailFragment.newInstance((OrderConfirmEntity) getIntent()
                        .getSerializableExtra(FEE_DETAIL_KEY));
            }

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Records any RentFeeDetailFragment the framework attaches, so the null check in onCreate can
     * see it.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RentFeeDetailFragment) {
            this.fragment = (RentFeeDetailFragment) fragment;
        }
    }
}
