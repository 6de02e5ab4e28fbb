/*
 * Pairs the result screen's view, which shows either a coupon list or an error message, with a
 * presenter that adds nothing to Callback.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.CouponVO;

import java.util.List;

public interface RedeemResultContract {

    interface View2 extends LoadingView<Presenter> {
        void showCoupons(List<CouponVO> coupons);

        void showError(String message);

    }

    interface Presenter extends Callback {


    }


}
