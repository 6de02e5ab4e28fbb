/*
 * Contract for wallet, coupon and activity-message data, each result delivered as an RxJava 1
 * Observable; PaymentRepository implements it over network APIs.
 */
package anda.travel.passenger.data.payment;

import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.data.entity.WechatEntity;

import java.util.List;

import rx.Observable;

public interface PaymentDataSource {

    Observable<List<RechargeEntity>> getRechargeList();

    /**
     * PaymentRepository passes this value to the API as a page number.
     */
    Observable<List<CouponEntity>> getCouponList(int useCount);

    Observable<String> recharge(String value);

    Observable<CouponPayListEntity> getCouponPayList(String businessId, int page, String uuid);

    Observable<WechatEntity> createWechatPay(String value, String ip);

    Observable<List<ActivityCenterEntity>> getActivityList(int currentPage);

    Observable<List<ActivityCenterEntity>> getMessages(int id);


}
