/*
 * Exposes the bus ticket operations to the rest of the app. Each BusRepository call is forwarded,
 * with its arguments unchanged, to BusRemoteDataSource, and the returned Observable is passed back
 * as is. The class holds no cache or state besides the data source, so every call produces a fresh
 * request through it.
 */
package anda.travel.passenger.data.bus;

import anda.travel.network.RequestBean;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class BusRepositoryImpl implements BusRepository {

    /**
     * Held as the concrete class rather than the BusRepository interface, so the injected object
     * is always the remote source.
     */
    private final BusRemoteDataSource remoteDataSource;

    @Inject
    public BusRepositoryImpl(BusRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<List<BusCityEntity>> getBusCities(int businessType, String cityName) {
        return remoteDataSource.getBusCities(businessType, cityName);
    }

    @Override
    public Observable<List<BusTransportRouteBean>> getBusTransportRoutes(String originCity, String destCity, long departTime, int nowPage) {
        // Arguments pass through unchanged; the departTime day formatting and the page-number
        // conversion happen in the data source.
        return remoteDataSource.getBusTransportRoutes(originCity, destCity, departTime, nowPage);
    }

    @Override
    public Observable<BusTicketPayEntity> createOrder(String transUuid, Integer passSeat, BusTransportRouteBean busTransportRoute) {
        // This and the two other order methods rely on the data source to merge the location map
        // with the route fields.
        return remoteDataSource.createOrder(transUuid, passSeat, busTransportRoute);
    }

    @Override
    public Observable<BusTicketPayEntity> createOrderWithPayment(String transUuid, Integer passSeat, BusTransportRouteBean busTransportRoute) {
        return remoteDataSource.createOrderWithPayment(transUuid, passSeat, busTransportRoute);
    }

    @Override
    public Observable<BusTicketPayEntity> createWechatOrder(String transUuid, Integer passSeat, String spbillCreateIp, BusTransportRouteBean busTransportRoute) {
        // The client IP is forwarded untouched and becomes the spbillCreateIp field of the
        // request.
        return remoteDataSource.createWechatOrder(transUuid, passSeat, spbillCreateIp, busTransportRoute);
    }

    @Override
    public Observable<BusOrderDetailEntity> getBusOrderDetail(String orderId) {
        return remoteDataSource.getBusOrderDetail(orderId);
    }

    @Override
    public Observable<BusOrderListEntity> getBusOrderList(int nowPage) {
        return remoteDataSource.getBusOrderList(nowPage);
    }

    @Override
    public Observable<BusTransportRouteBean> getBusTransportRoute(String uuid) {
        return remoteDataSource.getBusTransportRoute(uuid);
    }

    @Override
    public Observable<RequestBean> cancelOrder(String orderId) {
        return remoteDataSource.cancelOrder(orderId);
    }

    @Override
    public Observable<String> getBusNotice() {
        return remoteDataSource.getBusNotice();
    }

    @Override
    public Observable<RequestBean> remindSeat(BusTransportRouteBean transportRouteBean) {
        // The data source builds the reminder map from the route; nothing is added or checked at
        // this layer.
        return remoteDataSource.remindSeat(transportRouteBean);
    }
}
