/*
 * Implements InterCityDataSource by handing each call to an injected InterCityRepository and
 * returning its Observable unchanged, so callers depending on the interface reach the API through
 * this layer. Arguments pass through in the same order, including getEvaluates' ten parameters.
 * release is the one exception: it does not forward, and does nothing itself. As a singleton it
 * holds one repository for its lifetime within its Dagger scope.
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

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class InterCityRepositoryProxy implements InterCityDataSource {

    /**
     * Package-private and not final, so code in this package can replace the repository after
     * construction; every forwarding method reads it at call time.
     */
    InterCityRepository repository;

    @javax.inject.Inject
    public InterCityRepositoryProxy(InterCityRepository repository) {
        // No null check here; a null repository only fails when a method is called, with a
        // NullPointerException.
        this.repository = repository;
    }

    @Override
    public Observable<InterCityContentEntity> getInterCityContent() {
        return repository.getInterCityContent();
    }

    @Override
    public Observable<List<InterCityAreaEntity>> getAreas() {
        return repository.getAreas();
    }

    @Override
    public Observable<List<InterCityAreaEntity>> getAreasByCity(String cityCode) {
        return repository.getAreasByCity(cityCode);
    }

    @Override
    public Observable<List<InterCitySelectTimeEntity>> getSelectTimes(long departTime, String originUuid, String busiUuid) {
        return repository.getSelectTimes(departTime, originUuid, busiUuid);
    }

    @Override
    public Observable<List<CarTypeEntity>> getCarTypes(String originUuid, String destUuid) {
        return repository.getCarTypes(originUuid, destUuid);
    }

    @Override
    public Observable<String> cancelOrder(String orderUuid, int cancelStatus) {
        // The location parameters are added by the repository, not here.
        return repository.cancelOrder(orderUuid, cancelStatus);
    }

    @Override
    public Observable<OrderEntity> createOrder(InterCityOrderEntity entity) {
        // The entity is passed as is; the repository drops remark when it is null.
        return repository.createOrder(entity);
    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        return repository.getHomeOrder();
    }

    @Override
    public Observable<String> getPriceEstimate(String originUuid, String destUuid) {
        return repository.getPriceEstimate(originUuid, destUuid);
    }

    @Override
    public Observable<List<EvaluateEntity>> getEvaluates(String originUuid, String destUuid, String busiUuid, int seats,
                                                  double originLng, double originLat, double destLng, double destLat,
                                                  long departTime, String classesUuid) {
        // Arguments are forwarded in declaration order, so swapping two same-typed coordinates
        // here would go unnoticed by the compiler.
        return repository.getEvaluates(originUuid, destUuid, busiUuid, seats, originLng, originLat, destLng, destLat, departTime, classesUuid);
    }

    @Override
    public Observable<OrderEntity> getOrder(String orderUuid) {
        return repository.getOrder(orderUuid);
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String orderUuid) {
        return repository.getCancelInfo(orderUuid);
    }

    @Override
    public Observable<String> getOrderStatus(String orderUuid) {
        return repository.getOrderStatus(orderUuid);
    }

    @Override
    public Observable<CouponEntity> getCoupon(String orderUuid, String couponUuid) {
        return repository.getCoupon(orderUuid, couponUuid);
    }

    /**
     * Unlike the other methods this does not reach the repository, though its release is empty
     * too.
     */
    @Override
    public void release(String orderUuid) {
        // Nothing to release.
    }
}
