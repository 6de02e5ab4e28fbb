/*
 * Serves ride-order, payment and car-rental operations by turning each OrderDataSource call into a
 * request on one of four injected API interfaces and handing back that request's Observable. Many
 * calls start from the map returned by userLocationParams.getLocParamsBuilder(), add the keys
 * their endpoint needs and send the whole map. Most of those return Observable.empty() when the
 * builder gives null, so subscribers see completion with no value and no request is made. Rental
 * calls go through the RentCarApi field, while ride orders are split between OrderApi, UserApi and
 * PayApi.
 */
package anda.travel.passenger.data.remote;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.PayApi;
import anda.travel.passenger.api.RentCarApi;
import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.entity.CancelEntity;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.CommentEntity;
import anda.travel.passenger.data.entity.DriverDetailEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.RentCarEntity;
import anda.travel.passenger.data.entity.RentCarOrderDetailEntity;
import anda.travel.passenger.data.entity.RentCarRouteListEntity;
import anda.travel.passenger.data.entity.RentOrderReturnEntity;
import anda.travel.passenger.data.entity.RentPayInfoEntity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.data.entity.RouteEntity;
import anda.travel.passenger.data.entity.WaitEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.order.OrderDataSource;
import anda.travel.passenger.data.params.SaveOrderParam;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.utils.AppSettings;
import anda.travel.utils.DeviceInfo;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class OrderRemoteDataSource implements OrderDataSource {
    private Observable<OrderEntity> cachedOrderCall;
    private long cacheTimestamp;
    private String cachedOrderUuid;

    /**
     * Used for ride-order creation, cancellation, detail, home status, route and invoice lists,
     * fare detail, complaint status, track points and waiting-fare requests.
     */
    private final OrderApi orderApi;
    /**
     * Typed as UserApi. Complaints, alarms, ratings, cash pay, driver detail and evaluations, and
     * the balance, corporate, Alipay and WeChat payment requests for ride orders all go through
     * it.
     */
    private final UserApi rentOrderApi;
    /**
     * Used only by placeOrder, for both order kinds, and by getWaitStatus.
     */
    private final PayApi payApi;
    private final BusinessEntityManager locationService;
    /**
     * Supplies the base parameter map that most requests start from; a null map is what most
     * methods treat as nothing to send.
     */
    private final UserLocationParams userLocationParams;
    /**
     * Read only in placeOrder, where RetrofitRequestTool.getPhone derives the logged-in phone
     * number from it.
     */
    private final AppSettings userManager;
    /**
     * Carries every rental call: fare quote, creation, both cancellations, detail, order list,
     * notes and the three rental payment requests.
     */
    private final RentCarApi commonApi;


    @Inject
    public OrderRemoteDataSource(OrderApi orderApi, UserApi rentOrderApi, PayApi payApi, BusinessEntityManager locationService,
                                 UserLocationParams userLocationParams, AppSettings userManager, RentCarApi commonApi) {
        this.orderApi = orderApi;
        this.rentOrderApi = rentOrderApi;
        this.payApi = payApi;
        this.locationService = locationService;
        this.userLocationParams = userLocationParams;
        this.userManager = userManager;
        this.commonApi = commonApi;
    }

    /**
     * Sends positional fields straight from param, choosing the real-time endpoint when isNow() is
     * true and the appointment endpoint otherwise. Only the appointment call carries departTime,
     * placed between actualMobile and words, and the argument order must match the OrderApi
     * signatures. Both LatLng values are dereferenced, so param must have origin and destination
     * coordinates set.
     */
    @Override
    public Observable<OrderEntity> createOrder(SaveOrderParam param) {
        if (param.isNow()) {
            return orderApi.addRealtimeOrder(param.getOriginAddress(), param.getOriginTitle(), param.getOriginCity(), param.getOriginLatlng().latitude,
                    param.getOriginLatlng().longitude, param.getDestAddress(), param.getDestTitle(), param.getDestCity(), param.getDestLatlng().latitude,
                    param.getDestLatlng().longitude, param.getActualName(), param.getActualMobile(), param.getWords(), param.getServiceFare());
        }
        return orderApi.addAppointmentOrder(param.getOriginAddress(), param.getOriginTitle(), param.getOriginCity(), param.getOriginLatlng().latitude,
                param.getOriginLatlng().longitude, param.getDestAddress(), param.getDestTitle(), param.getDestCity(), param.getDestLatlng().latitude,
                param.getDestLatlng().longitude, param.getActualName(), param.getActualMobile(), param.getDepartTime(),
                param.getWords(), param.getServiceFare());
    }

    /**
     * Adds orderUuid and status to the location map before sending it; the two keys are added only
     * when the builder returned a map.
     */
    @Override
    public Observable<String> cancelOrder(String orderUuid, String comment, int status) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder != null) {
            paramsBuilder.put("orderUuid", orderUuid);
            paramsBuilder.put("status", status);
        }
        return orderApi.cancelOrder(paramsBuilder);
    }


    /**
     * The reason text travels under the key cancelMsg, next to orderUuid and the location
     * parameters.
     */
    @Override
    public Observable<String> addCancelMessage(String orderUuid, String cancelReason) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder != null) {
            paramsBuilder.put("orderUuid", orderUuid);
            paramsBuilder.put("cancelMsg", cancelReason);
        }
        return orderApi.addCancelMessage(paramsBuilder);
    }


    @Override
    public Observable<String> confirmCancel(String orderUuid, String cancelReason, int payAmount) {
        return orderApi.confirmCancel(orderUuid, cancelReason);
    }

    @Override
    public Observable<OrderEntity> getOrderDetail(final String busiUuid, final String orderUuid) {
        if (cachedOrderCall == null
                || cacheTimestamp + 3 * 1000 < System.currentTimeMillis()
                || !orderUuid.equals(cachedOrderUuid)) {
            synchronized (this) {
                if (cachedOrderCall == null) {
                    cacheTimestamp = System.currentTimeMillis();
                    cachedOrderUuid = orderUuid;
                    cachedOrderCall = orderApi.getOrderDetail(orderUuid)
                            .cache();
                }
            }
        }

        return orderApi.getOrderDetail(orderUuid);
    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        return orderApi.getHomeOrderStatus();
    }

    @Override
    public Observable<RouteEntity> getRoute(int nowPage, int tripType) {
        return orderApi.getRouteList(nowPage, tripType);
    }

    @Override
    public Observable<ArrayList<OrderInvoiceEntity>> getOrderInvoices(int nowPage) {
        return orderApi.getInvoiceList(nowPage);
    }

    @Override
    public Observable<String> addComplaint(String orderUuid, String complainTag, String complain) {
        return rentOrderApi.addComplaint(orderUuid, complainTag, complain);
    }

    /**
     * Sends the alarm kind under the key type, together with orderUuid, on top of the location
     * parameters.
     */
    @Override
    public Observable<String> addAlarm(String orderUuid, int alarmType) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return null;
        }
        paramsBuilder.put("type", alarmType);
        paramsBuilder.put("orderUuid", orderUuid);
        return rentOrderApi.addAlarm(paramsBuilder);
    }

    /**
     * A null couponUuid leaves the couponUuid key out entirely instead of sending a null value.
     * For example, orderUuid "A" with no coupon yields the location keys plus orderUuid only.
     */
    @Override
    public Observable<String> getBalanceTradeUrl(String orderUuid, String couponUuid) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return Observable.empty();
        }
        if (couponUuid != null) {
            paramsBuilder.put("couponUuid", couponUuid);
        }
        paramsBuilder.put("orderUuid", orderUuid);
        return rentOrderApi.getBalanceTradeUrl(paramsBuilder);
    }

    /**
     * Same parameter shape as getBalanceTradeUrl, sent to the corporate balance endpoint.
     */
    @Override
    public Observable<String> getCorporateBalanceTradeUrl(String orderUuid, String couponUuid) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return Observable.empty();
        }
        if (couponUuid != null) {
            paramsBuilder.put("couponUuid", couponUuid);
        }
        paramsBuilder.put("orderUuid", orderUuid);
        return rentOrderApi.getCorporateBalanceTradeUrl(paramsBuilder);
    }

    /**
     * Same parameter shape as getBalanceTradeUrl, sent to the Alipay endpoint.
     */
    @Override
    public Observable<String> getAlipayTradeUrl(String orderUuid, String couponUuid) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return Observable.empty();
        }
        if (couponUuid != null) {
            paramsBuilder.put("couponUuid", couponUuid);
        }
        paramsBuilder.put("orderUuid", orderUuid);
        return rentOrderApi.getAlipayTradeUrl(paramsBuilder);
    }

    /**
     * Like the other payment requests, except that spbillCreateIp is always put, even when null,
     * and the map goes to getWechatTradeUrl.
     */
    @Override
    public Observable<WechatEntity> getWechatPayInfo(String orderUuid, String couponUuid, String spbillCreateIp) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return Observable.empty();
        }
        if (couponUuid != null) {
            paramsBuilder.put("couponUuid", couponUuid);
        }
        paramsBuilder.put("spbillCreateIp", spbillCreateIp);
        paramsBuilder.put("orderUuid", orderUuid);
        return rentOrderApi.getWechatTradeUrl(paramsBuilder);
    }

    @Override
    public Observable<String> fetchOrderStatus(String comment, int id) {
        return null;
    }

    @Override
    public Observable<String> getOrderLocation(int start, int perPage) {
        return null;
    }

    @Override
    public Observable<OrderEntity> getOrder(int page) {
        return null;
    }

    @Override
    public void onOrderUpdated(OrderEntity order) {

    }

    @Override
    public void removeCachedOrder(String orderUuid) {

    }

    /**
     * A score of 0 is sent as 1 and every other value is sent unchanged. So 0 becomes 1, 5 stays
     * 5, and a negative score passes through as is.
     */
    @Override
    public Observable<String> addRate(String orderUuid, int score, String comment, String commentTag) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return Observable.empty();
        }
        paramsBuilder.put("orderUuid", orderUuid);
        paramsBuilder.put("comment", comment);
        paramsBuilder.put("commentTag", commentTag);
        paramsBuilder.put("score", score == 0 ? 1 : score);
        return rentOrderApi.addRate(paramsBuilder);
    }

    @Override
    public Observable<CommentEntity> getComplaintStatus(String orderUuid) {
        return orderApi.getComplaintStatus(orderUuid);
    }

    /**
     * Builds its own string map rather than the location map, so no location parameters are sent;
     * couponUuid is included only when non-null.
     */
    @Override
    public Observable<FareEntity> getFareDetail(String busiUuid, String orderUuid, String couponUuid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderUuid", orderUuid);
        if (couponUuid != null) {
            map.put("couponUuid", couponUuid);
        }
        map.put("orderUuid", orderUuid);
        return orderApi.getFareDetail(map);
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String orderUuid) {
        return orderApi.getCancelDetailByQuery(orderUuid);
    }

    /**
     * The waiting fare comes from OrderApi.getWaitFare, whereas getWaitStatus asks PayApi instead.
     */
    @Override
    public Observable<WaitEntity> getWaitInfo(String orderUuid) {
        return orderApi.getWaitFare(orderUuid);
    }

    /**
     * Builds the order request from the location map plus device identifiers and busiUuid, then
     * fills route, passenger, fare and note keys from param. It posts to PayApi's real-time or
     * appointment endpoint depending on isNow(). With no location map it returns empty before
     * reading param or the device.
     */
    @Override
    public Observable<OrderEntity> placeOrder(String busiUuid, SaveOrderParam param, Context context) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return Observable.empty();
        }
        // imei is put exactly as returned, while imsi, mac and ip fall back to an empty string
        // when the device call gives null or empty.
        paramsBuilder.put("imei", DeviceInfo.getImei(context));
        paramsBuilder.put("imsi", TextUtils.isEmpty(DeviceInfo.getImsi(context)) ? "" : DeviceInfo.getImsi(context));
        paramsBuilder.put("mac", TextUtils.isEmpty(DeviceInfo.getMac()) ? "" : DeviceInfo.getMac());
        paramsBuilder.put("ip", TextUtils.isEmpty(DeviceInfo.getIp(context)) ? "" : DeviceInfo.getIp(context));
        paramsBuilder.put("busiUuid", busiUuid);
        // 乘车人就是当前登录用户时，不单独提交乘车人信息
        if (!TextUtils.isEmpty(param.getActualMobile())
                && !TextUtils.isEmpty(RetrofitRequestTool.getPhone(userManager))
                && RetrofitRequestTool.getPhone(userManager).equals(param.getActualMobile())) {
            // This mutates the caller's param object: after the call its actualName and
            // actualMobile stay null, and the request below sends both as empty strings. Matching
            // needs both phone values non-empty and exactly equal.
            param.setActualMobile(null);
            param.setActualName(null);
        }

        if (param.isNow()) {
            // Nullable text such as originCity, destCity, actualName, actualMobile and words is
            // replaced by an empty string. originTitle, the adcodes and the plan values are sent
            // as returned.
            paramsBuilder.put("origin", param.getOriginAddress());
            paramsBuilder.put("originTitle", param.getOriginTitle());
            paramsBuilder.put("originCity", param.getOriginCity() != null ? param.getOriginCity() : "");
            paramsBuilder.put("originAdcode", param.getOriginAdCode());
            // Coordinates go out as separate longitude and latitude keys, so both LatLng objects
            // must be set.
            paramsBuilder.put("originLng", param.getOriginLatlng().longitude);
            paramsBuilder.put("originLat", param.getOriginLatlng().latitude);
            paramsBuilder.put("dest", param.getDestAddress());
            paramsBuilder.put("destTitle", param.getDestTitle());
            paramsBuilder.put("destCity", param.getDestCity() != null ? param.getDestCity() : "");
            paramsBuilder.put("destAdcode", param.getDestAdCode());
            paramsBuilder.put("destLng", param.getDestLatlng().longitude);
            paramsBuilder.put("destLat", param.getDestLatlng().latitude);
            paramsBuilder.put("actualName", param.getActualName() != null ? param.getActualName() : "");
            paramsBuilder.put("actualMobile", param.getActualMobile() != null ? param.getActualMobile() : "");
            // The car type value fills both carType and vehLvUuid.
            paramsBuilder.put("carType", param.getCarType());
            paramsBuilder.put("planTrip", param.getPlanTrip());
            paramsBuilder.put("planFare", param.getPlanFare());
            paramsBuilder.put("planTime", param.getPlanTime());
            paramsBuilder.put("vehLvUuid", param.getCarType());
            // The service fare goes out under the key tip.
            paramsBuilder.put("tip", param.getServiceFare());
            paramsBuilder.put("content", param.getWords() != null ? param.getWords() : "");
            paramsBuilder.put("isValuation", param.getIsValuation());
            // benefitUuid and the two POI values go through isEmpty, so both null and empty become
            // an empty string.
            paramsBuilder.put("benefitUuid", TextUtils.isEmpty(param.getBenefitUuid()) ? "" : param.getBenefitUuid());
            paramsBuilder.put("originPoi", TextUtils.isEmpty(param.getOriginPoi()) ? "" : param.getOriginPoi());
            paramsBuilder.put("destPoi", TextUtils.isEmpty(param.getDestPoi()) ? "" : param.getDestPoi());
            // carpool and passNum are sent only for real-time orders.
            paramsBuilder.put("carpool", param.getCarpool());
            paramsBuilder.put("passNum", param.getPassNum());
            return payApi.addRealtimeOrder(paramsBuilder);
        } else {
            paramsBuilder.put("origin", param.getOriginAddress());
            paramsBuilder.put("originTitle", param.getOriginTitle());
            paramsBuilder.put("originCity", param.getOriginCity() != null ? param.getOriginCity() : "");
            paramsBuilder.put("originAdcode", param.getOriginAdCode());
            paramsBuilder.put("originLng", param.getOriginLatlng().longitude);
            paramsBuilder.put("originLat", param.getOriginLatlng().latitude);
            paramsBuilder.put("dest", param.getDestAddress());
            paramsBuilder.put("destTitle", param.getDestTitle());
            paramsBuilder.put("destCity", param.getDestCity() != null ? param.getDestCity() : "");
            paramsBuilder.put("destAdcode", param.getDestAdCode());
            paramsBuilder.put("destLng", param.getDestLatlng().longitude);
            paramsBuilder.put("destLat", param.getDestLatlng().latitude);
            paramsBuilder.put("actualName", param.getActualName() != null ? param.getActualName() : "");
            paramsBuilder.put("actualMobile", param.getActualMobile() != null ? param.getActualMobile() : "");
            // departTime is sent only for appointment orders.
            paramsBuilder.put("departTime", param.getDepartTime());
            paramsBuilder.put("carType", param.getCarType());
            paramsBuilder.put("planTrip", param.getPlanTrip());
            paramsBuilder.put("planFare", param.getPlanFare());
            paramsBuilder.put("planTime", param.getPlanTime());
            paramsBuilder.put("vehLvUuid", param.getCarType());
            paramsBuilder.put("tip", param.getServiceFare());
            paramsBuilder.put("content", param.getWords() != null ? param.getWords() : "");
            paramsBuilder.put("isValuation", param.getIsValuation());
            paramsBuilder.put("benefitUuid", TextUtils.isEmpty(param.getBenefitUuid()) ? "" : param.getBenefitUuid());
            paramsBuilder.put("originPoi", TextUtils.isEmpty(param.getOriginPoi()) ? "" : param.getOriginPoi());
            paramsBuilder.put("destPoi", TextUtils.isEmpty(param.getDestPoi()) ? "" : param.getDestPoi());
            return payApi.addAppointmentOrder(paramsBuilder);
        }
    }

    /**
     * Driver detail and driver evaluations are both read from UserApi, with their arguments passed
     * unchanged.
     */
    @Override
    public Observable<DriverDetailEntity> getDriverDetail(String driverUuid) {
        return rentOrderApi.getDriverDetail(driverUuid);
    }

    @Override
    public Observable<WaitEntity> getWaitStatus(String orderUuid) {
        return payApi.getWaitStatus(orderUuid);
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> getDriverEvaluations(String driverUuid, int nowPage) {
        return rentOrderApi.getDriverEvaluations(driverUuid, nowPage);
    }

    @Override
    public Observable<List<RealPointEntity>> getRealPoints(String orderUuid) {
        return orderApi.getRealPoints(orderUuid);
    }

    /**
     * Posts orderUuid on top of the location parameters to UserApi.cashPay.
     */
    @Override
    public Observable<CashPayEntity> getCashPayInfo(String orderUuid) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return Observable.empty();
        }
        paramsBuilder.put("orderUuid", orderUuid);
        return rentOrderApi.cashPay(paramsBuilder);
    }

    /**
     * Rental cancellation with a status code. Unlike the ride-order cancel, the key is
     * rentOrderUuid and the request goes to RentCarApi.
     */
    @Override
    public Observable<String> cancelRentOrder(String rentOrderUuid, int status) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return Observable.empty();
        }
        paramsBuilder.put("rentOrderUuid", rentOrderUuid);
        paramsBuilder.put("status", status);
        return commonApi.cancelRentOrder(paramsBuilder);
    }

    /**
     * Passes the uuid straight to RentCarApi.cancelOrder, with no location parameters.
     */
    @Override
    public Observable<String> cancelRentCarOrder(String orderUuid) {
        return commonApi.cancelOrder(orderUuid);
    }

    /**
     * Asks RentCarApi for the rental fare between takeTime and returnTime for the chosen car; the
     * values are passed unchanged.
     */
    @Override
    public Observable<OrderConfirmEntity> getOrderConfirm(long takeTime, long returnTime, String resourceCarUuid) {
        return commonApi.getRentFare(takeTime, returnTime, resourceCarUuid);
    }

    /**
     * Starts from an empty map, not the location builder, so only rental keys are sent. Times and
     * store ids come from entity, and both entity and confirmEntity are dereferenced, so they must
     * be non-null.
     */
    @Override
    public Observable<RentOrderReturnEntity> createRentOrder(RentCarEntity entity,
                                                                   String resourceCarUuid, OrderConfirmEntity confirmEntity, String passengerName, String passengerMobile) {
        HashMap<String, Object> paramsBuilder = new HashMap<>();
        paramsBuilder.put("takeTime", entity.getStartTime());
        paramsBuilder.put("returnTime", entity.getEndTime());
        paramsBuilder.put("getStoreUuid", entity.getStartStoreId());
        paramsBuilder.put("repayStoreUuid", entity.getEndStoreId());
        paramsBuilder.put("resourceCarUuid", resourceCarUuid);
        // Amounts are sent only when positive. A total of 0.0 leaves planFare out, while a total
        // of 120.5 sends it; the deposit follows the same rule under subscription.
        if (confirmEntity.getTotalNum() > 0.0d) {
            paramsBuilder.put("planFare", confirmEntity.getTotalNum());
        }
        if (confirmEntity.getSubscribe() > 0.0d) {
            paramsBuilder.put("subscription", confirmEntity.getSubscribe());
        }
        // Passenger name and mobile are each sent only when non-empty, so a booking without them
        // omits both keys.
        if (!TextUtils.isEmpty(passengerName)) {
            paramsBuilder.put("actPassName", passengerName);
        }
        if (!TextUtils.isEmpty(passengerMobile)) {
            paramsBuilder.put("actPassMobile", passengerMobile);
        }
        return commonApi.createRentOrder(paramsBuilder);
    }


    @Override
    public Observable<RentPayInfoEntity> getRentPayInfo(String rentOrderUuid) {
        return commonApi.getRentPayInfo(rentOrderUuid);
    }

    @Override
    public Observable<RentCarOrderDetailEntity> getRentCarOrderDetail(String rentOrderUuid) {
        return commonApi.getRentOrderDetail(rentOrderUuid);
    }

    /**
     * Rental balance payment sends rentOrderUuid on top of the location parameters, and completes
     * empty when the builder is null.
     */
    @Override
    public Observable<String> getRentBalanceTradeUrl(String rentOrderUuid) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return Observable.empty();
        }
        paramsBuilder.put("rentOrderUuid", rentOrderUuid);
        return commonApi.getRentBalanceTradeUrl(paramsBuilder);
    }

    /**
     * Same shape as the rental balance request, sent to the rental Alipay endpoint.
     */
    @Override
    public Observable<String> getRentAlipayTradeUrl(String rentOrderUuid) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return Observable.empty();
        }
        paramsBuilder.put("rentOrderUuid", rentOrderUuid);
        return commonApi.getRentAlipayTradeUrl(paramsBuilder);
    }

    /**
     * WeChat rental payment adds spbillCreateIp, put even when null, next to rentOrderUuid.
     */
    @Override
    public Observable<WechatEntity> getRentWechatTradeUrl(String rentOrderUuid, String spbillCreateIp) {
        HashMap<String, Object> paramsBuilder = userLocationParams.getLocParamsBuilder();
        if (paramsBuilder == null) {
            return Observable.empty();
        }
        paramsBuilder.put("spbillCreateIp", spbillCreateIp);
        paramsBuilder.put("rentOrderUuid", rentOrderUuid);
        return commonApi.getRentWechatTradeUrl(paramsBuilder);
    }

    @Override
    public Observable<List<RentWordEntity>> getRentWords() {
        return commonApi.getRentWords();
    }

    /**
     * The page number and order-state filter go to RentCarApi.getRentOrderList unchanged.
     */
    @Override
    public Observable<List<RentCarRouteListEntity>> getRentCarRouteList(int nowPage, int orderState) {
        return commonApi.getRentOrderList(nowPage, orderState);
    }
}
