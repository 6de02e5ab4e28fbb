/*
 * Hosts the redeem-result screen. start packs the outcome flag, failure message and coupon list
 * into an Intent, and onCreate copies those extras into a RedeemResultFragment added to
 * fragment_container. The fragment field is also refilled by onAttachFragment whenever the
 * fragment manager attaches a RedeemResultFragment.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.module.vo.CouponVO;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.io.Serializable;
import java.util.List;

public class RedeemResultActivity extends PassengerBaseActivity {


    /**
     * coupons is cast to Serializable, so the List passed in must be a serializable implementation
     * such as ArrayList, or the cast throws ClassCastException.
     */
    public static void start(Context context, boolean result, String failedMsg, List<CouponVO> coupons) {
        Intent starter = new Intent(context, RedeemResultActivity.class);
        starter.putExtra(RedeemResultFragment.REDEEM_RESULT, result);
        starter.putExtra(RedeemResultFragment.REDEEM_FAILED_MSG, failedMsg);
        starter.putExtra(RedeemResultFragment.COUPON_LIST, (Serializable) coupons);
        context.startActivity(starter);
    }

    RedeemResultFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        if (null == fragment) {
            // A missing REDEEM_RESULT extra reads as false, so the fragment shows the failure
            // state, and a missing coupon list is passed on as null.
            fragment = RedeemResultFragment.newInstance(getIntent().getBooleanExtra(RedeemResultFragment.REDEEM_RESULT, false),
                    getIntent().getStringExtra(RedeemResultFragment.REDEEM_FAILED_MSG),
                    getIntent().getSerializableExtra(RedeemResultFragment.COUPON_LIST) == null ? null : (List<CouponVO>) getIntent().getSerializableExtra(RedeemResultFragment.COUPON_LIST));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RedeemResultFragment) {
            this.fragment = (RedeemResultFragment) fragment;
        }
    }
}
