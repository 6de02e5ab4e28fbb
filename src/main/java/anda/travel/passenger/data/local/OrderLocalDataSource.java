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
    private Map<String, OrderEntity> orderCache;

    @Inject
    public OrderLocalDataSource() {
        orderCache = new HashMap<>();
    }

    @Override
    public Observable<OrderEntity> getOrderDetail(String uuid, String orderUuid) {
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
    public Observable<RouteEntity> getRoute(int uuid, int pageSize) {
        return null;
    }

    @Override
    public Observable<ArrayList<OrderInvoiceEntity>> getOrderInvoices(int page) {
        return null;
    }

    @Override
    public void onOrderUpdated(OrderEntity order) {
        orderCache.put(order.getUuid(), order);
    }

    @Override
    public void saveOrderId(String orderId) {
        orderCache.remove(orderId);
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
    public Observable<String> updateOrderStatus(String orderUuid, String comment, int id) {
        return null;
    }

    @Override
    public Observable<OrderConfirmEntity> getOrderConfirm(long startTime, long endTime, String code) {
        return null;
    }

    @Override
    public Observable<RentOrderReturnEntity> submitRentOrderReturn(RentCarEntity entity, String comment, OrderConfirmEntity confirmEntity, String name, String phone) {
        return null;
    }

    @Override
    public Observable<String> sendOrderMessage(String status, String agency, String chapter) {
        return null;
    }

    @Override
    public Observable<String> confirmOrder(String order, String reason) {
        return null;
    }

    @Override
    public Observable<String> fetchOrderStatus(String comment, int id) {
        return null;
    }

    @Override
    public Observable<String> submitOrderAction(String uuid, int key, String comment, String reason) {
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
    public Observable<CommentEntity> getComment(String uuid) {
        return null;
    }

    @Override
    public Observable<String> payOrder(String uuid, int payAmount) {
        return null;
    }

    @Override
    public Observable<WechatEntity> getWechatPayInfo(String type, String tip, String business) {
        return null;
    }

    @Override
    public Observable<String> rateDriver(String uuid, String comment, int payAmount) {
        return null;
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String uuid) {
        return null;
    }

    @Override
    public Observable<String> cancelOrder(String orderUuid, String comment) {
        return null;
    }

    @Override
    public Observable<FareEntity> getFareEstimate(String at, String expectFare, String planFare) {
        return null;
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> getOrderEvaluations(String uuid, int index) {
        return null;
    }

    @Override
    public Observable<List<RentCarRouteListEntity>> getRentCarRouteList(int start, int perPage) {
        return null;
    }

    @Override
    public Observable<WaitEntity> getWaitInfo(String uuid) {
        return null;
    }

    @Override
    public Observable<String> confirmPickup(String orderUuid, String reason) {
        return null;
    }

    @Override
    public Observable<String> reportOrderIssue(String status, int agency) {
        return null;
    }

    @Override
    public Observable<DriverDetailEntity> getDriverDetail(String uuid) {
        return null;
    }

    @Override
    public Observable<String> updateOrderInfo(String at, String type) {
        return null;
    }

    @Override
    public Observable<WaitEntity> getWaitStatus(String orderUuid) {
        return null;
    }

    @Override
    public Observable<WechatEntity> getWechatPayParams(String type, String business) {
        return null;
    }

    @Override
    public Observable<List<RealPointEntity>> getRealPoints(String orderUuid) {
        return null;
    }

    @Override
    public Observable<CashPayEntity> getCashPayInfo(String uuid) {
        return null;
    }

    @Override
    public Observable<String> getOrderReceipt(String status) {
        return null;
    }

    @Override
    public Observable<RentPayInfoEntity> getRentPayInfo(String orderUuid) {
        return null;
    }

    @Override
    public Observable<RentCarOrderDetailEntity> getRentCarOrderDetail(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> getRentCarReturnInfo(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> cancelRentOrder(String uuid) {
        return null;
    }
}
