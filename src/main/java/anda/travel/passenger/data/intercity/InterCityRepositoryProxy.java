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

import javax.b.f;

import rx.d_2;

@f
public class InterCityRepositoryProxy implements InterCityDataSource {

    InterCityRepository repository;

    @javax.b.a_2
    public InterCityRepositoryProxy(InterCityRepository repository) {
        this.repository = repository;
    }

    @Override
    public d_2<InterCityContentEntity> getInterCityContent() {
        return repository.getInterCityContent();
    }

    @Override
    public d_2<List<InterCityAreaEntity>> getAreas() {
        return repository.getAreas();
    }

    @Override
    public d_2<List<InterCityAreaEntity>> getAreasByCity(String cityCode) {
        return repository.getAreasByCity(cityCode);
    }

    @Override
    public d_2<List<InterCitySelectTimeEntity>> getSelectTimes(long departTime, String originUuid, String busiUuid) {
        return repository.getSelectTimes(departTime, originUuid, busiUuid);
    }

    @Override
    public d_2<List<CarTypeEntity>> getCarTypes(String originUuid, String destUuid) {
        return repository.getCarTypes(originUuid, destUuid);
    }

    @Override
    public d_2<String> cancelOrder(String orderUuid, int cancelStatus) {
        return repository.cancelOrder(orderUuid, cancelStatus);
    }

    @Override
    public d_2<OrderEntity> createOrder(InterCityOrderEntity entity) {
        return repository.createOrder(entity);
    }

    @Override
    public d_2<HomeOrderEntity> getHomeOrder() {
        return repository.getHomeOrder();
    }

    @Override
    public d_2<String> getPriceEstimate(String originUuid, String destUuid) {
        return repository.getPriceEstimate(originUuid, destUuid);
    }

    @Override
    public d_2<List<EvaluateEntity>> getEvaluates(String originUuid, String destUuid, String busiUuid, int seats,
                                                  double originLng, double originLat, double destLng, double destLat,
                                                  long departTime, String classesUuid) {
        return repository.getEvaluates(originUuid, destUuid, busiUuid, seats, originLng, originLat, destLng, destLat, departTime, classesUuid);
    }

    @Override
    public d_2<OrderEntity> getOrder(String orderUuid) {
        return repository.getOrder(orderUuid);
    }

    @Override
    public d_2<CancelEntity> getCancelInfo(String orderUuid) {
        return repository.getCancelInfo(orderUuid);
    }

    @Override
    public d_2<String> getOrderStatus(String orderUuid) {
        return repository.getOrderStatus(orderUuid);
    }

    @Override
    public d_2<CouponEntity> getCoupon(String orderUuid, String couponUuid) {
        return repository.getCoupon(orderUuid, couponUuid);
    }

    @Override
    public void release(String orderUuid) {
        // Nothing to release.
    }
}
