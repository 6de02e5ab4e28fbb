package anda.travel.passenger.data.order;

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
import anda.travel.passenger.data.local.OrderLocalDataSource;
import anda.travel.passenger.data.remote.OrderRemoteDataSource;
import anda.travel.passenger.data.params.SaveOrderParam;
import anda.travel.passenger.data.passenger.PassengerRepository;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class OrderRepository implements OrderDataSource {

    private final OrderDataSource remoteDataSource;
    private final OrderDataSource localDataSource;
    private final PassengerRepository userRepository;

    @Inject
    public OrderRepository(OrderLocalDataSource localDataSource,
                           OrderRemoteDataSource remoteDataSource,
                           PassengerRepository userRepository) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.userRepository = userRepository;
    }

    @Override
    public Observable<OrderEntity> createOrder(SaveOrderParam orderParam) {
        return remoteDataSource.createOrder(orderParam);
    }

    @Override
    public Observable<String> updateOrderStatus(String uid, String opuid, int status) {
        return remoteDataSource.updateOrderStatus(uid, opuid, status);
    }

    @Override
    public Observable<String> confirmOrder(String opuid, String uid) {
        return remoteDataSource.confirmOrder(opuid, uid);
    }

    @Override
    public Observable<String> payOrder(String phone, int errandOrderUid) {
        return remoteDataSource.payOrder(phone, errandOrderUid);
    }

    @Override
    public Observable<OrderEntity> getOrderDetail(String orderCode, String phone) {
        // 先取本地数据，再取远程数据；远程数据会同步到本地
        return Observable.concat(localDataSource.getOrderDetail(orderCode, phone),
                remoteDataSource.getOrderDetail(orderCode, phone)
                        .doOnNext(localDataSource::onOrderUpdated))
                .filter(OrderRepository::isOrderNotNull);
    }

    // 需要判断返回值,可能为空
    private static Boolean isOrderNotNull(OrderEntity order) {
        return order != null;
    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        if (!userRepository.isLoggedIn()) {
            return Observable.empty();
        } else {
            return remoteDataSource.getHomeOrder();
        }
    }

    @Override
    public Observable<RouteEntity> getRoute(int orderId, int orderType) {
        return remoteDataSource.getRoute(orderId, orderType);
    }

    @Override
    public Observable<ArrayList<OrderInvoiceEntity>> getOrderInvoices(int userId) {
        return remoteDataSource.getOrderInvoices(userId);
    }

    @Override
    public Observable<String> getOrderLocation(int i, int type) {
        return remoteDataSource.getOrderLocation(i,type);
    }

    @Override
    public Observable<OrderEntity> getOrder(int orderId) {
        return remoteDataSource.getOrder(orderId);
    }

    @Override
    public void saveOrderId(String uid) {
        localDataSource.saveOrderId(uid);
    }

    @Override
    public Observable<String> sendOrderMessage(String message, String phone, String orderCode) {
        return remoteDataSource.sendOrderMessage(message,phone,orderCode);
    }

    @Override
    public Observable<String> submitOrderAction(String bizOrder, int actionType, String phone, String location) {
        return remoteDataSource.submitOrderAction(bizOrder,actionType,phone,location);
    }

    @Override
    public Observable<CommentEntity> getComment(String orderID) {
        return remoteDataSource.getComment(orderID);
    }

    @Override
    public Observable<FareEntity> getFareEstimate(String startLat, String startLng, String cityCode) {
        return remoteDataSource.getFareEstimate(startLat, startLng, cityCode);
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String orderCode) {
        return remoteDataSource.getCancelInfo(orderCode);
    }

    @Override
    public Observable<WaitEntity> getWaitInfo(String uid) {
        return remoteDataSource.getWaitInfo(uid);
    }

    @Override
    public Observable<OrderEntity> placeOrder(String orderType, SaveOrderParam params, Context context) {
        return remoteDataSource.placeOrder(orderType, params, context);
    }

    @Override
    public Observable<DriverDetailEntity> getDriverDetail(String driverCode) {
        return remoteDataSource.getDriverDetail(driverCode);
    }

    @Override
    public Observable<WaitEntity> getWaitStatus(String uuid) {
        return remoteDataSource.getWaitStatus(uuid);
    }

    @Override
    public Observable<List<OrderEvaluationEntity> > getOrderEvaluations(String phone, int page) {
        return remoteDataSource.getOrderEvaluations(phone, page);
    }

    @Override
    public Observable<List<RealPointEntity>> getRealPoints(String uuid) {
        return remoteDataSource.getRealPoints(uuid);
    }

    @Override
    public Observable<CashPayEntity> getCashPayInfo(String uuid) {
        return remoteDataSource.getCashPayInfo(uuid);
    }

    @Override
    public Observable<String> reportOrderIssue(String phone, int problemCode) {
        return remoteDataSource.reportOrderIssue(phone, problemCode);
    }

    @Override
    public Observable<String> getOrderReceipt(String bc) {
        return remoteDataSource.getOrderReceipt(bc);
    }

    @Override
    public Observable<OrderConfirmEntity> getOrderConfirm(long company, long user, String carId) {
        return remoteDataSource.getOrderConfirm(company, user, carId);
    }

    @Override
    public Observable<RentOrderReturnEntity> submitRentOrderReturn(RentCarEntity rentCarOrder,
                                                            String overTime, OrderConfirmEntity orderConfirmEntity, String address, String locationName) {
        return remoteDataSource.submitRentOrderReturn(rentCarOrder, overTime, orderConfirmEntity, address, locationName);
    }

    @Override
    public Observable<RentPayInfoEntity> getRentPayInfo(String bizOrderCode) {
        return remoteDataSource.getRentPayInfo(bizOrderCode);
    }

    @Override
    public Observable<RentCarOrderDetailEntity> getRentCarOrderDetail(String bizOrderCode) {
        return remoteDataSource.getRentCarOrderDetail(bizOrderCode);
    }

    @Override
    public Observable<String> getRentCarReturnInfo(String bizOrderCode) {
        return remoteDataSource.getRentCarReturnInfo(bizOrderCode);
    }

    @Override
    public Observable<String> cancelRentOrder(String bizOrderCode) {
        return remoteDataSource.cancelRentOrder(bizOrderCode);
    }

    @Override
    public Observable<WechatEntity> getWechatPayInfo(String bizOrderCode, String uid, String callbackUrl) {
        return remoteDataSource.getWechatPayInfo(bizOrderCode, uid, callbackUrl);
    }

    @Override
    public Observable<WechatEntity> getWechatPayParams(String orderCode, String phone) {
        return remoteDataSource.getWechatPayParams(orderCode, phone);
    }

    @Override
    public Observable<List<RentWordEntity>> getRentWords() {
        return remoteDataSource.getRentWords();
    }

    @Override
    public Observable<List<RentCarRouteListEntity>> getRentCarRouteList(int uuid, int orderId) {
        return remoteDataSource.getRentCarRouteList(uuid, orderId);
    }

    @Override
    public void onOrderUpdated(OrderEntity order) {
    }

    @Override
    public Observable<String> rateDriver(String orderUID, String preference, int starNum) {
        return remoteDataSource.rateDriver(orderUID, preference, starNum);
    }

    @Override
    public Observable<String> cancelOrder(String uid, String orderCode) {
        return remoteDataSource.cancelOrder(uid, orderCode);
    }

    @Override
    public Observable<String> confirmPickup(String orderCode, String uid) {
        return remoteDataSource.confirmPickup(orderCode, uid);
    }

    @Override
    public Observable<String> updateOrderInfo(String orderCode, String phone) {
        return remoteDataSource.updateOrderInfo(orderCode, phone);
    }

    @Override
    public Observable<String> fetchOrderStatus(String phone, int uuid) {
        return null;
    }

}
