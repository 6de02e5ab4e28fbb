/*
 * Pairs the coupon list presenter with its view. The presenter receives the car type, order uuid
 * and selected coupon uuid, then drives full reloads and paging. The view receives the available
 * count, a replacement list, or a page to append.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.CouponVO;

import java.util.List;

public interface CouponListContract {

    interface CouponListPresenter extends Callback {


        void initParams(String carType, String orderUuid, String couponUuid);

        void refresh();

        void loadMore();
    }

    interface CouponListView extends LoadingView<CouponListPresenter> {

        /**
         * 设置优惠券数量
         *
         * @param couponCount
         */
        void setCouponCount(int couponCount);

        /**
         * 设置优惠券
         *
         * @param datas List<CouponVO>
         */
        void setCoupons(List<CouponVO> datas);

        /**
         * 追加优惠券
         *
         * @param datas List<CouponVO>
         */
        void appendCoupons(List<CouponVO> datas);
    }

}
