/*
 * Turns bus ticket requests into BusApi calls and builds the request map each endpoint takes from
 * route objects and plain arguments. The three order-creating methods start from the map that
 * locationParams provides and add the same route fields. They differ only in the endpoint and, for
 * the WeChat variant, one extra client IP field. Lookups by id or page number pass straight
 * through. Every method returns the API's Observable without adding work of its own.
 */
package anda.travel.passenger.data.bus;

import anda.travel.network.RequestBean;
import anda.travel.passenger.api.BusApi;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class BusRemoteDataSource implements BusRepository {

    private BusApi busApi;
    /**
     * Supplies the starting map for the three order-creating requests; remindSeat does not use it.
     */
    private final UserLocationParams locationParams;

    @Inject
    public BusRemoteDataSource(BusApi busApi, UserLocationParams locationParams) {
        this.busApi = busApi;
        this.locationParams = locationParams;
    }

    @Override
    public Observable<List<BusCityEntity>> getBusCities(int businessType, String cityName) {
        // Values in this map are strings, so the business type is converted by concatenation, for
        // example 2 becomes "2". A null city name is sent as an empty string.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", businessType + "");
        map.put("city", cityName == null ? "" : cityName);
        return busApi.getBusCities(map);
    }

    @Override
    public Observable<List<BusTransportRouteBean>> getBusTransportRoutes(String originCity, String destCity, long departTime, int nowPage) {
        HashMap<String, String> map = new HashMap<>();
        // Origin and destination go in as given; unlike the city name in getBusCities, a null is
        // not replaced.
        map.put("oriCity", originCity);
        map.put("destCity", destCity);
        // The long departure time is formatted with the pattern yyyy-MM-dd, so the route search
        // names a day rather than a moment.
        map.put("departTime", TimeUtils.format(departTime, "yyyy-MM-dd"));
        // The page number is also sent as text, for example 1 becomes "1".
        map.put("nowPage", "" + nowPage);
        return busApi.getTransportRoutes(map);
    }

    @Override
    public Observable<BusTicketPayEntity> createOrder(String transUuid, Integer passSeat, BusTransportRouteBean busTransportRoute) {
        HashMap<String, Object> param = locationParams.getLocParamsBuilder();
        // put is called on the returned map directly, so getLocParamsBuilder must return a
        // non-null map here. Unlike the nearby-store lookup in AddressRepositoryImpl, this method
        // has no null check.
        param.put("transUuid", transUuid);
        param.put("passSeat", passSeat);
        param.put("originCity", busTransportRoute.getOriginCity());
        param.put("originStation", busTransportRoute.getOriginStation());
        param.put("destCity", busTransportRoute.getDestCity());
        param.put("destStation", busTransportRoute.getDestStation());
        // Concatenation with "" sends the departure time in its string form, while passSeat and
        // price keep their own types in this Object map.
        param.put("departTime", "" + busTransportRoute.getDepartTime());
        param.put("price", busTransportRoute.getPrice());
        return busApi.createOrder(param);
    }

    @Override
    public Observable<BusTicketPayEntity> createOrderWithPayment(String transUuid, Integer passSeat, BusTransportRouteBean busTransportRoute) {
        // Builds the same map as createOrder, including the location fields, and sends it to the
        // payment endpoint instead.
        HashMap<String, Object> param = locationParams.getLocParamsBuilder();
        param.put("transUuid", transUuid);
        param.put("passSeat", passSeat);
        param.put("originCity", busTransportRoute.getOriginCity());
        param.put("originStation", busTransportRoute.getOriginStation());
        param.put("destCity", busTransportRoute.getDestCity());
        param.put("destStation", busTransportRoute.getDestStation());
        param.put("departTime", "" + busTransportRoute.getDepartTime());
        param.put("price", busTransportRoute.getPrice());
        return busApi.createOrderWithPayment(param);
    }

    @Override
    public Observable<BusTicketPayEntity> createWechatOrder(String transUuid, Integer passSeat, String spbillCreateIp, BusTransportRouteBean busTransportRoute) {
        HashMap<String, Object> param = locationParams.getLocParamsBuilder();
        param.put("transUuid", transUuid);
        param.put("passSeat", passSeat);
        // The client IP passed in as spbillCreateIp is the only field this variant adds to the
        // shared order fields.
        param.put("spbillCreateIp", spbillCreateIp);
        param.put("originCity", busTransportRoute.getOriginCity());
        param.put("originStation", busTransportRoute.getOriginStation());
        param.put("destCity", busTransportRoute.getDestCity());
        param.put("destStation", busTransportRoute.getDestStation());
        param.put("departTime", "" + busTransportRoute.getDepartTime());
        param.put("price", busTransportRoute.getPrice());
        return busApi.createWechatOrder(param);
    }

    @Override
    public Observable<BusOrderDetailEntity> getBusOrderDetail(String orderId) {
        return busApi.getOrderDetail(orderId);
    }

    @Override
    public Observable<BusOrderListEntity> getBusOrderList(int nowPage) {
        return busApi.getOrderList(nowPage);
    }

    @Override
    public Observable<BusTransportRouteBean> getBusTransportRoute(String uuid) {
        return busApi.getTransportRoute(uuid);
    }

    @Override
    public Observable<RequestBean> cancelOrder(String orderId) {
        return busApi.cancelOrder(orderId);
    }

    @Override
    public Observable<String> getBusNotice() {
        return busApi.getNotice();
    }

    @Override
    public Observable<RequestBean> remindSeat(BusTransportRouteBean transportRouteBean) {
        // Starts from an empty map rather than the location map, so a seat reminder carries no
        // location fields.
        HashMap<String, Object> param = new HashMap<>();
        param.put("routeUuid", transportRouteBean.getUuid());
        // The route's remind ticket value is sent as text under the key seat, and the route's uuid
        // is sent as routeUuid.
        param.put("seat", "" + transportRouteBean.getRemindTicket());
        param.put("originCity", transportRouteBean.getOriginCity());
        param.put("originStation", transportRouteBean.getOriginStation());
        param.put("destCity", transportRouteBean.getDestCity());
        param.put("destStation", transportRouteBean.getDestStation());
        param.put("departTime", "" + transportRouteBean.getDepartTime());
        param.put("price", transportRouteBean.getPrice());
        return busApi.remindSeat(param);
    }
}
