/*
 * Sends the entered redemption code to the passenger repository and opens the redeem result page
 * with the outcome. On success the returned coupons go to the result page as CouponVOs. A
 * server-side RequestError goes to it as a failure with its message, and both of these close this
 * screen. Any other error only shows a network toast, so the user can try again here.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.module.redeemcoupon.redeemresult.RedeemResultActivity;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.RxSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 兑换优惠券：输入兑换码，服务器发放的优惠券在兑换结果页显示
 */
public class RedeemCouponActivity extends PassengerBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RedeemCouponActivity.class));
    }

    private EditText etCode;
    /**
     * Holds the redeem request so that onDestroy can unsubscribe it and no callback reaches a
     * destroyed activity.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_coupon);
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.tv_redeem).setOnClickListener(v -> redeem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    private void redeem() {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.redeem_code_empty);
            return;
        }
        // The loading view shows on subscribe and hides after either success or error. Each tap
        // adds its own request to the set.
        subscriptions.add(Application.getAppComponent().getPassengerRepository().redeemCoupon(code)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoadingView2(false))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::onRedeemed, this::onRedeemFailed));
    }

    /**
     * A null coupon list is treated as empty, so on success the result page always gets a non-null
     * list.
     */
    private void onRedeemed(List<CouponEntity> coupons) {
        List<CouponVO> vos = new ArrayList<>();
        if (coupons != null) {
            for (CouponEntity entity : coupons) {
                vos.add(CouponVO.createFrom(entity));
            }
        }
        RedeemResultActivity.start(this, true, null, vos);
        finish();
    }

    /**
     * Only a RequestError carries a server message, so only that case goes on to the result page.
     */
    private void onRedeemFailed(Throwable e) {
        if (e instanceof RequestError) {
            RedeemResultActivity.start(this, false, ((RequestError) e).getMsg(), null);
            finish();
        } else {
            showToast(R.string.network_error);
        }
    }
}
