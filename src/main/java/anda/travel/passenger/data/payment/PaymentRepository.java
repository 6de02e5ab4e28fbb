/*
 * Payment data source that mostly forwards to UserApi, returning its Observables directly.
 * Recharge calls start from the location parameter map built by UserLocationParams. If that map is
 * null they return an empty Observable and send no request; otherwise they add the amount, and for
 * the WeChat path the client IP. Coupon pay lists are routed to IntercityOrderApi for one specific
 * business id and to UserApi for every other id.
 */
package anda.travel.passenger.data.payment;

import anda.travel.passenger.api.IntercityOrderApi;
import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.params.UserLocationParams;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PaymentRepository implements PaymentDataSource {

    private final BusinessEntityManager userInfo;

    private final UserLocationParams locationParams;

    private UserApi remoteApi;

    /**
     * Used only by getCouponPayList, for the single business id it checks.
     */
    private final IntercityOrderApi localApi;

    @Inject
    public PaymentRepository(UserApi remoteApi,
                             BusinessEntityManager userInfo,
                             UserLocationParams locationParams,
                             IntercityOrderApi localApi) {
        this.remoteApi = remoteApi;
        this.userInfo = userInfo;
        this.locationParams = locationParams;
        this.localApi = localApi;
    }


    @Override
    public Observable<List<CouponEntity>> getCouponList(int page) {

        return remoteApi.getCouponList(page);
    }

    @Override
    public Observable<CouponPayListEntity> getCouponPayList(String businessId, int page, String uuid) {
        // Constant-first equals, so a null businessId falls to the UserApi branch instead of
        // throwing.
        if ("ENTBUSINESS100000000000000000007".equals(businessId)) {
            return localApi.getCouponPayList(page, uuid);
        } else {
            return remoteApi.getPayCouponList(page, uuid);
        }
    }

    @Override
    public Observable<List<RechargeEntity>> getRechargeList() {

        // A null map means no request is made; subscribers see completion without any item or
        // error.
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        if (params == null) {
            return Observable.empty();
        }
        return remoteApi.getRechargeSettings(params);
    }

    @Override
    public Observable<List<ActivityCenterEntity>> getActivityList(int currentPage) {
        return remoteApi.getActivityMessages(currentPage);

    }

    @Override
    public Observable<List<ActivityCenterEntity>> getMessages(int id) {
        return remoteApi.getMessages(id);
    }

    @Override
    public Observable<String> recharge(String value) {
        // Same null guard as getRechargeList; the amount is added to the map only after the guard
        // passes.
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        if (params == null) {
            return Observable.empty();
        }
        params.put("money", value);
        return remoteApi.alipayRecharge(params);
    }

    @Override
    public Observable<WechatEntity> createWechatPay(String value, String ip) {
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        if (params == null) {
            return Observable.empty();
        }
        params.put("money", value);
        // The caller's IP is sent under this key together with the amount for the WeChat recharge
        // request.
        params.put("spbillCreateIp", ip);

        return remoteApi.wechatRecharge(params);
    }


}
