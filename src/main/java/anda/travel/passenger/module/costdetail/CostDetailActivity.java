/*
 * Hosts the cost detail screen in one of two modes, chosen from its launch intent. Order mode
 * carries a business, order and coupon id. Estimate mode carries a serialized fare estimate, a
 * schedule fee and a carpool flag. The static starters write the extras, and onCreate reads them
 * back to build a CostDetailFragment with matching arguments. onAttachFragment keeps the fragment
 * field pointing at the fragment the manager attaches, so a restored instance is reused rather
 * than duplicated.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.FareEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

public class CostDetailActivity extends PassengerBaseActivity {
    /**
     * Extra keys shared by the starters and onCreate; the fare-mode keys reuse the same strings as
     * the fragment's argument keys.
     */
    private static final String ORDER_UUID_EXTRA = "ORDER_UUID";
    private static final String BUSINESS_UUID_EXTRA = "BUSINESS_UUID";
    private static final String TOTAL_MONEY_EXTRA = "TOTAL_MONEY";
    /**
     * 预估信息
     */
    private static final String FARE_ENTITY_EXTRA = "KEY_FARE_ENTITY";
    /**
     * 调度费用
     */
    private static final String SCHEDULE_FARE_EXTRA = "KEY_SCHEDULEFARE";
    /**
     * 优惠券
     */
    private static final String COUPON_UUID_EXTRA = "KEY_COUPONUUID";
    /**
     * 是否拼车
     */
    private static final String IS_CARPOOL_EXTRA = "KEY_ISCARPOOL";

    CostDetailFragment fragment;

    /**
     * Order mode: a non-empty order id later makes onCreate choose the order-based fragment.
     */
    public static void startWithOrder(Context context, String businessUuid, String orderUuid, String couponUuid) {
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra(BUSINESS_UUID_EXTRA, businessUuid);
        intent.putExtra(ORDER_UUID_EXTRA, orderUuid);
        intent.putExtra(COUPON_UUID_EXTRA, couponUuid);
        context.startActivity(intent);
    }

    /**
     * Estimate mode puts no order id, so onCreate falls through to the fare branch.
     */
    public static void startWithFare(
            Context context,
            FareEntity fareEntity,
            String businessUuid,
            int scheduleFare,
            int isCarpool
    ) {
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra(FARE_ENTITY_EXTRA, fareEntity);
        intent.putExtra(BUSINESS_UUID_EXTRA, businessUuid);
        intent.putExtra(SCHEDULE_FARE_EXTRA, scheduleFare);
        intent.putExtra(IS_CARPOOL_EXTRA, isCarpool);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_costdetail);

        // On recreation super.onCreate re-attaches the saved fragment and onAttachFragment fills
        // this field first, so the branch is skipped and no second fragment is added.
        if (fragment == null) {
            String orderUuid = getIntent().getStringExtra(ORDER_UUID_EXTRA);
            String businessUuid = getIntent().getStringExtra(BUSINESS_UUID_EXTRA);
            String couponUuid = getIntent().getStringExtra(COUPON_UUID_EXTRA);
            int isCarpool = getIntent().getIntExtra(IS_CARPOOL_EXTRA, 0);
            // A null or empty order id selects estimate mode; a missing schedule fee or carpool
            // flag defaults to 0.
            if (!TextUtils.isEmpty(orderUuid))
                fragment = CostDetailFragment.newInstance(businessUuid, orderUuid, couponUuid);
            else {
                fragment = CostDetailFragment.newFareInstance(
                        businessUuid,
                        (FareEntity)getIntent().getSerializableExtra(FARE_ENTITY_EXTRA),
                        getIntent().getIntExtra(SCHEDULE_FARE_EXTRA, 0),
                        isCarpool
                );
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof CostDetailFragment) {
            this.fragment = (CostDetailFragment) fragment;
        }
    }
}
