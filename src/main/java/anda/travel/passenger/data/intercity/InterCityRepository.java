/*
 * Serves each intercity data request by calling IntercityOrderApi and returning the API's
 * Observable as is, with no caching or mapping. Lookups pass their arguments straight to the
 * matching API method. Cancelling, creating, pricing and confirming an order instead take the map
 * from UserLocationParams.getLocParamsBuilder, add their own keys and send that whole map. Dagger
 * builds it through the constructor and, as a singleton, shares one instance within its component.
 */
package anda.travel.passenger.data.intercity;

import anda.travel.passenger.api.IntercityOrderApi;
import anda.travel.passenger.data.entity.CancelEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.EvaluateEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.InterCityContentEntity;
import anda.travel.passenger.data.entity.InterCityOrderEntity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.params.UserLocationParams;

import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class InterCityRepository implements InterCityDataSource {

    /**
     * Set once in the constructor; every method except release calls it.
     */
    private IntercityOrderApi api;

    /**
     * Source of the base parameter map used by cancelOrder, createOrder, getEvaluates and
     * getOrderStatus.
     */
    private final UserLocationParams locationParams;

    @javax.inject.Inject
    public InterCityRepository(IntercityOrderApi api, UserLocationParams locationParams) {
        this.api = api;
        this.locationParams = locationParams;
    }

    @Override
    public Observable<InterCityContentEntity> getInterCityContent() {
        return api.getNotice();
    }

    @Override
    public Observable<List<InterCityAreaEntity>> getAreas() {
        return api.getOriginAreas();
    }

    @Override
    public Observable<List<InterCityAreaEntity>> getAreasByCity(String cityCode) {
        // The city code goes to api.getDestAreas; getAreas uses api.getOriginAreas instead.
        return api.getDestAreas(cityCode);
    }

    @Override
    public Observable<List<InterCitySelectTimeEntity>> getSelectTimes(long departTime, String originUuid, String busiUuid) {
        return api.getSelectableTimes(departTime, originUuid, busiUuid);
    }

    @Override
    public Observable<List<CarTypeEntity>> getCarTypes(String originUuid, String destUuid) {
        return api.getCarTypes(originUuid, destUuid);
    }

    @Override
    public Observable<String> cancelOrder(String orderUuid, int cancelStatus) {
        // put replaces any entry the location map already holds under the same key, so these two
        // values win over location fields of the same name; cancelStatus goes in boxed as an
        // Integer.
        HashMap<String, Object> locParamsBuilder = locationParams.getLocParamsBuilder();
        locParamsBuilder.put("orderUuid", orderUuid);
        locParamsBuilder.put("cancelStatus", cancelStatus);
        return api.cancelOrder(locParamsBuilder);
    }

    @Override
    public Observable<OrderEntity> createOrder(InterCityOrderEntity entity) {

        // Each key equals its getter's name without "get" and with a lower-case first letter, e.g.
        // getOriginLng gives "originLng"; a getter returning null still puts a null value, since
        // HashMap accepts nulls.
        HashMap<String, Object> locParamsBuilder = locationParams.getLocParamsBuilder();
        locParamsBuilder.put("actualName", entity.getActualName());
        locParamsBuilder.put("actualMobile", entity.getActualMobile());
        locParamsBuilder.put("actualNum", entity.getActualNum());

        locParamsBuilder.put("originAdcode", entity.getOriginAdcode());
        locParamsBuilder.put("originLng", entity.getOriginLng());
        locParamsBuilder.put("originLat", entity.getOriginLat());
        locParamsBuilder.put("originCity", entity.getOriginCity());
        locParamsBuilder.put("originTitle", entity.getOriginTitle());
        locParamsBuilder.put("origin", entity.getOrigin());

        locParamsBuilder.put("destAdcode", entity.getDestAdcode());
        locParamsBuilder.put("destLng", entity.getDestLng());
        locParamsBuilder.put("destLat", entity.getDestLat());
        locParamsBuilder.put("destCity", entity.getDestCity());
        locParamsBuilder.put("destTitle", entity.getDestTitle());
        locParamsBuilder.put("dest", entity.getDest());

        locParamsBuilder.put("typeSelf", entity.getTypeSelf());
        locParamsBuilder.put("vehLvUuid", entity.getVehLvUuid());
        locParamsBuilder.put("source", entity.getSource());
        locParamsBuilder.put("deviceTyp", entity.getDeviceTyp());
        locParamsBuilder.put("typeTrip", entity.getTypeTrip());
        locParamsBuilder.put("appVersion", entity.getAppVersion());
        locParamsBuilder.put("originPoi", entity.getOriginPoi());
        locParamsBuilder.put("destPoi", entity.getDestPoi());
        locParamsBuilder.put("originUuid", entity.getOriginUuid());
        locParamsBuilder.put("destUuid", entity.getDestUuid());
        locParamsBuilder.put("earlyStart", entity.getEarlyStart());
        locParamsBuilder.put("lateStart", entity.getLateStart());
        locParamsBuilder.put("tripType", entity.getTripType());
        locParamsBuilder.put("isCity", entity.getIsCity());
        locParamsBuilder.put("busiUuid", entity.getBusiUuid());
        locParamsBuilder.put("classesUuid", entity.getClassesUuid());

        // Remark is the only field checked: a null remark leaves the key out of the map entirely
        // instead of holding a null value.
        if (entity.getRemark() != null) {
            locParamsBuilder.put("remark", entity.getRemark());
        }

        return api.createOrder(locParamsBuilder);
    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        // The home order comes from the API's getOrderStatus call, which takes no order id.
        return api.getOrderStatus();
    }

    @Override
    public Observable<String> getPriceEstimate(String originUuid, String destUuid) {
        // The estimate is whatever api.freezeBalance emits for the origin and destination ids.
        return api.freezeBalance(originUuid, destUuid);
    }

    @Override
    public Observable<List<EvaluateEntity>> getEvaluates(String originUuid, String destUuid, String busiUuid, int seats,
                                                  double originLng, double originLat, double destLng, double destLat,
                                                  long departTime, String classesUuid) {
        // Nine keys go into the map: the route ids, seat count, both coordinate pairs and the
        // departure time; primitives are boxed, e.g. seats 3 becomes Integer 3 and departTime a
        // Long.
        HashMap<String, Object> locParamsBuilder = locationParams.getLocParamsBuilder();
        locParamsBuilder.put("originUuid", originUuid);
        locParamsBuilder.put("destUuid", destUuid);
        locParamsBuilder.put("busiUuid", busiUuid);
        locParamsBuilder.put("seats", seats);
        locParamsBuilder.put("originLng", originLng);
        locParamsBuilder.put("originLat", originLat);
        locParamsBuilder.put("destLng", destLng);
        locParamsBuilder.put("destLat", destLat);
        locParamsBuilder.put("departTime", departTime);

        return api.getFuturePrices(locParamsBuilder);
    }

    @Override
    public Observable<OrderEntity> getOrder(String orderUuid) {
        return api.getOrderDetail(orderUuid);
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String orderUuid) {
        return api.getCancelDetail(orderUuid);
    }

    @Override
    public Observable<String> getOrderStatus(String orderUuid) {
        // Only orderUuid is added to the location map, and the result comes from api.confirmOrder.
        HashMap<String, Object> locParamsBuilder = locationParams.getLocParamsBuilder();
        locParamsBuilder.put("orderUuid", orderUuid);
        return api.confirmOrder(locParamsBuilder);
    }

    @Override
    public Observable<CouponEntity> getCoupon(String orderUuid, String couponUuid) {
        // orderUuid and couponUuid go to getCouponDetail as separate arguments, with no location
        // map.
        return api.getCouponDetail(orderUuid, couponUuid);
    }

    @Override
    public void release(String orderUuid) {
        // Nothing to release.
    }

}
