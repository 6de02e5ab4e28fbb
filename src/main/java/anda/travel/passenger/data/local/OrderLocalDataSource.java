/*
 * Keeps orders in memory, keyed by order uuid, as the local side of the OrderDataSource contract.
 * onOrderUpdated stores or replaces an order, removeCachedOrder drops one, and getOrderDetail
 * reads back whatever is stored, completing empty when nothing is. Those three methods are the
 * only ones that touch the map. Reads emit the stored object reference itself, so a caller that
 * mutates an emitted order changes the cached one too.
 */
package anda.travel.passenger.data.local;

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

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 订单的本地数据源，用于缓存订单
 */
@Singleton
public class OrderLocalDataSource implements OrderDataSource {
    /**
     * Holds one entry per order uuid, the key being whatever getUuid() returned when the order was
     * stored. Entries stay until removeCachedOrder is called for that uuid; nothing here limits
     * the size or expires an entry by age.
     */
    private Map<String, OrderEntity> orderCache;

    @Inject
    public OrderLocalDataSource() {
        orderCache = new HashMap<>();
    }

    /**
     * busiUuid takes no part in the lookup; only orderUuid selects the entry. The result is
     * synchronous: a hit emits the stored order once and completes, and a miss completes at once
     * with no item rather than signalling an error.
     */
    @Override
    public Observable<OrderEntity> getOrderDetail(String busiUuid, String orderUuid) {
        // The containsKey check comes first because Observable.just(orderCache.get(uuid)) on a
        // missing uuid would emit a null item to subscribers instead of completing empty.
        if (!orderCache.containsKey(orderUuid)) {
            return Observable.empty();
        }
        return Observable.just(orderCache.get(orderUuid));
    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        return null;
    }

    @Override
    public Observable<RouteEntity> getRoute(int nowPage, int tripType) {
        return null;
    }

    @Override
    public Observable<ArrayList<OrderInvoiceEntity>> getOrderInvoices(int nowPage) {
        return null;
    }

    /**
     * Stores or replaces the entry for order.getUuid(). Storing an order whose uuid is already
     * present overwrites the earlier one, so a later getOrderDetail for that uuid emits only the
     * newest object. A null order fails on getUuid() before the map is touched.
     */
    @Override
    public void onOrderUpdated(OrderEntity order) {
        orderCache.put(order.getUuid(), order);
    }

    /**
     * Removing a uuid that was never stored leaves the map unchanged. After removal,
     * getOrderDetail for that uuid completes empty until the order is stored again.
     */
    @Override
    public void removeCachedOrder(String orderUuid) {
        orderCache.remove(orderUuid);
    }

    @Override
    public Observable<OrderEntity> createOrder(SaveOrderParam param) {
        return null;
    }

    @Override
    public Observable<OrderEntity> getOrder(int page) {
        return null;
    }

    @Override
    public Observable<String> cancelOrder(String orderUuid, String comment, int status) {
        return null;
    }

    @Override
    public Observable<OrderConfirmEntity> getOrderConfirm(long takeTime, long returnTime, String resourceCarUuid) {
        return null;
    }

    @Override
    public Observable<RentOrderReturnEntity> createRentOrder(RentCarEntity entity, String resourceCarUuid, OrderConfirmEntity confirmEntity, String passengerName, String passengerMobile) {
        return null;
    }

    @Override
    public Observable<String> addComplaint(String orderUuid, String complainTag, String complain) {
        return null;
    }

    @Override
    public Observable<String> addCancelMessage(String orderUuid, String cancelReason) {
        return null;
    }

    @Override
    public Observable<String> fetchOrderStatus(String comment, int id) {
        return null;
    }

    @Override
    public Observable<String> addRate(String orderUuid, int score, String comment, String commentTag) {
        return null;
    }

    @Override
    public Observable<OrderEntity> placeOrder(String busiUuid, SaveOrderParam param, Context context) {
        return null;
    }

    @Override
    public Observable<String> getOrderLocation(int start, int perPage) {
        return null;
    }

    @Override
    public Observable<List<RentWordEntity>> getRentWords() {
        return null;
    }

    @Override
    public Observable<CommentEntity> getComplaintStatus(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> addAlarm(String orderUuid, int alarmType) {
        return null;
    }

    @Override
    public Observable<WechatEntity> getWechatPayInfo(String orderUuid, String couponUuid, String spbillCreateIp) {
        return null;
    }

    @Override
    public Observable<String> confirmCancel(String orderUuid, String cancelReason, int payAmount) {
        return null;
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> getBalanceTradeUrl(String orderUuid, String couponUuid) {
        return null;
    }

    @Override
    public Observable<FareEntity> getFareDetail(String busiUuid, String orderUuid, String couponUuid) {
        return null;
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> getDriverEvaluations(String driverUuid, int nowPage) {
        return null;
    }

    @Override
    public Observable<List<RentCarRouteListEntity>> getRentCarRouteList(int nowPage, int orderState) {
        return null;
    }

    @Override
    public Observable<WaitEntity> getWaitInfo(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> getCorporateBalanceTradeUrl(String orderUuid, String couponUuid) {
        return null;
    }

    @Override
    public Observable<String> cancelRentOrder(String rentOrderUuid, int status) {
        return null;
    }

    @Override
    public Observable<DriverDetailEntity> getDriverDetail(String driverUuid) {
        return null;
    }

    @Override
    public Observable<String> getAlipayTradeUrl(String orderUuid, String couponUuid) {
        return null;
    }

    @Override
    public Observable<WaitEntity> getWaitStatus(String orderUuid) {
        return null;
    }

    @Override
    public Observable<WechatEntity> getRentWechatTradeUrl(String rentOrderUuid, String spbillCreateIp) {
        return null;
    }

    @Override
    public Observable<List<RealPointEntity>> getRealPoints(String orderUuid) {
        return null;
    }

    @Override
    public Observable<CashPayEntity> getCashPayInfo(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> cancelRentCarOrder(String orderUuid) {
        return null;
    }

    @Override
    public Observable<RentPayInfoEntity> getRentPayInfo(String rentOrderUuid) {
        return null;
    }

    @Override
    public Observable<RentCarOrderDetailEntity> getRentCarOrderDetail(String rentOrderUuid) {
        return null;
    }

    @Override
    public Observable<String> getRentBalanceTradeUrl(String rentOrderUuid) {
        return null;
    }

    @Override
    public Observable<String> getRentAlipayTradeUrl(String rentOrderUuid) {
        return null;
    }
}
