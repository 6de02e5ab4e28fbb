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

import rx.d_2;

public interface InterCityDataSource {

    d_2<InterCityContentEntity> getInterCityContent();

    d_2<List<InterCitySelectTimeEntity>> getSelectTimes(long departTime, String originUuid, String busiUuid);

    d_2<OrderEntity> createOrder(InterCityOrderEntity entity);

    d_2<List<InterCityAreaEntity>> getAreasByCity(String cityCode);

    d_2<String> cancelOrder(String orderUuid, int cancelStatus);

    d_2<List<CarTypeEntity>> getCarTypes(String originUuid, String destUuid);

    d_2<List<EvaluateEntity>> getEvaluates(String originUuid, String destUuid , String busiUuid , int seats ,
                                           double originLng , double originLat , double destLng , double destLat ,
                                           long departTime ,String classesUuid);

    d_2<List<InterCityAreaEntity>> getAreas();

    d_2<OrderEntity> getOrder(String orderUuid);

    d_2<String> getPriceEstimate(String originUuid, String destUuid);

    d_2<HomeOrderEntity> getHomeOrder();

    d_2<CouponEntity> getCoupon(String orderUuid, String couponUuid);

    void release(String orderUuid);

    d_2<CancelEntity> getCancelInfo(String orderUuid);

    d_2<String> getOrderStatus(String orderUuid);
}
