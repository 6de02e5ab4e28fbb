/*
 * Declares the intercity trip data operations: notices, origin and destination areas, departure
 * times, car types, price lists, order creation, lookup, cancellation, status and coupons. Every
 * method except release returns an RxJava Observable that emits the result. InterCityRepository
 * implements it over IntercityOrderApi, and InterCityRepositoryProxy implements it by forwarding
 * to that repository.
 */
package anda.travel.passenger.data.intercity;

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

import java.util.List;

import rx.Observable;

public interface InterCityDataSource {

    Observable<InterCityContentEntity> getInterCityContent();

    Observable<List<InterCitySelectTimeEntity>> getSelectTimes(long departTime, String originUuid, String busiUuid);

    Observable<OrderEntity> createOrder(InterCityOrderEntity entity);

    Observable<List<InterCityAreaEntity>> getAreasByCity(String cityCode);

    /**
     * cancelStatus is sent as given; the repository adds it, with orderUuid, to the location
     * parameter map.
     */
    Observable<String> cancelOrder(String orderUuid, int cancelStatus);

    Observable<List<CarTypeEntity>> getCarTypes(String originUuid, String destUuid);

    Observable<List<EvaluateEntity>> getEvaluates(String originUuid, String destUuid , String busiUuid , int seats ,
                                           double originLng , double originLat , double destLng , double destLat ,
                                           long departTime ,String classesUuid);

    Observable<List<InterCityAreaEntity>> getAreas();

    Observable<OrderEntity> getOrder(String orderUuid);

    /**
     * The repository serves this from api.freezeBalance with the same two ids.
     */
    Observable<String> getPriceEstimate(String originUuid, String destUuid);

    Observable<HomeOrderEntity> getHomeOrder();

    Observable<CouponEntity> getCoupon(String orderUuid, String couponUuid);

    /**
     * Both implementations shown leave this empty.
     */
    void release(String orderUuid);

    Observable<CancelEntity> getCancelInfo(String orderUuid);

    /**
     * The repository answers this through api.confirmOrder, not api.getOrderStatus.
     */
    Observable<String> getOrderStatus(String orderUuid);
}
