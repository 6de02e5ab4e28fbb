/*
 * Declares the bus ticket operations: notices, route search and lookup by uuid, city lists, order
 * creation in three variants, order detail, paged order lists, cancellation and seat reminders.
 * Every operation returns an RxJava Observable. Both BusRemoteDataSource and BusRepositoryImpl
 * implement this interface.
 */
package anda.travel.passenger.data.bus;

import anda.travel.network.RequestBean;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;

import java.util.List;

import rx.Observable;

public interface BusRepository {

    Observable<String> getBusNotice();

    Observable<RequestBean> cancelOrder(String orderId);

    Observable<BusTicketPayEntity> createOrder(String transUuid, Integer passSeat, BusTransportRouteBean busTransportRoute);

    Observable<BusTicketPayEntity> createOrderWithPayment(String transUuid, Integer passSeat, BusTransportRouteBean busTransportRoute);

    /**
     * The implementations name the ip argument spbillCreateIp and send it under that key.
     */
    Observable<BusTicketPayEntity> createWechatOrder(String transUuid, Integer passSeat, String ip,BusTransportRouteBean busTransportRoute);

    Observable<BusOrderDetailEntity> getBusOrderDetail(String orderId);

    Observable<BusOrderListEntity> getBusOrderList(int nowPage);

    Observable<BusTransportRouteBean> getBusTransportRoute(String uuid);

    Observable<RequestBean> remindSeat(BusTransportRouteBean transportRouteBean);

    Observable<List<BusCityEntity>> getBusCities(int businessType, String cityName);

    /**
     * The implementations call the date argument departTime and format it with yyyy-MM-dd before
     * sending it.
     */
    Observable<List<BusTransportRouteBean>> getBusTransportRoutes(String originCity, String destCity, long date, int nowPage);
}
