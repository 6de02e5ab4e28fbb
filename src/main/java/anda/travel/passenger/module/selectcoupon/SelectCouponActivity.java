/*
 * Hosts the coupon selection fragment. start packs the car type, order uuid and currently selected
 * coupon uuid into the intent, and onCreate reads them back. onCreate adds a new fragment only
 * when none is already held, and onAttachFragment keeps the field pointing at whichever
 * SelectCouponFragment gets attached.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class SelectCouponActivity extends PassengerBaseActivity{

    private static final String EXTRA_CAR_TYPE = "CAR_TYPE";
    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";
    private static final String EXTRA_COUPON_UUID = "COUPON_UUID";
    SelectCouponFragment fragment;

    /**
     * 选择优惠券
     * @param context Context
     * @param carType  车型
     * @param orderUuid String
     * @param _couponUuid String
     */
    public static void start(Context context, String carType ,String orderUuid, String _couponUuid){
        Intent intent = new Intent(context, SelectCouponActivity.class);
        intent.putExtra(EXTRA_CAR_TYPE, carType);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        intent.putExtra(EXTRA_COUPON_UUID, _couponUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        // When the activity is recreated, super.onCreate restores the earlier fragment and
        // onAttachFragment sets this field first, so this check prevents adding a second copy.
        if (fragment == null) {
            fragment = SelectCouponFragment.newInstance(getIntent().getStringExtra(EXTRA_CAR_TYPE), getIntent().getStringExtra(EXTRA_ORDER_UUID), getIntent().getStringExtra(EXTRA_COUPON_UUID));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only the coupon fragment is tracked; other attached fragments are ignored.
        if (fragment instanceof SelectCouponFragment) {
            this.fragment = ((SelectCouponFragment) fragment);
        }
    }
}
