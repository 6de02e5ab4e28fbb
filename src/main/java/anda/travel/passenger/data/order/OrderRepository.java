/*
 * Single entry point for order data that chooses between a remote and a local OrderDataSource.
 * Nearly every call is forwarded unchanged to the remote source. getOrderDetail reads the local
 * cache first, then the remote, writing each remote result back to the local source; getHomeOrder
 * depends on the login state from PassengerRepository, and removeCachedOrder goes to the local
 * source only. The repository keeps no order data of its own.
 */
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

    /**
     * Held as the interface type although the constructor takes the concrete classes, so only
     * OrderDataSource methods are reached through these fields.
     */
    private final OrderDataSource remoteDataSource;
    private final OrderDataSource localDataSource;
    /**
     * Consulted only by getHomeOrder, for the login check.
     */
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
    public Observable<String> cancelOrder(String orderUuid, String opuid, int status) {
        return remoteDataSource.cancelOrder(orderUuid, opuid, status);
    }

    @Override
    public Observable<String> addCancelMessage(String orderUuid, String cancelReason) {
        return remoteDataSource.addCancelMessage(orderUuid, cancelReason);
    }

    @Override
    public Observable<String> addAlarm(String orderUuid, int alarmType) {
        return remoteDataSource.addAlarm(orderUuid, alarmType);
    }

    @Override
    public Observable<OrderEntity> getOrderDetail(String busiUuid, String orderUuid) {
        // 先取本地数据，再取远程数据；远程数据会同步到本地
        return Observable.concat(localDataSource.getOrderDetail(busiUuid, orderUuid),
                remoteDataSource.getOrderDetail(busiUuid, orderUuid)
                        .doOnNext(localDataSource::onOrderUpdated))
                .filter(OrderRepository::isOrderNotNull);
    }

    // 需要判断返回值,可能为空
    private static Boolean isOrderNotNull(OrderEntity order) {
        return order != null;
    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        // Observable.empty completes at once with no item and no error, so no request is made for
        // a logged-out passenger.
        if (!userRepository.isLoggedIn()) {
            return Observable.empty();
        } else {
            return remoteDataSource.getHomeOrder();
        }
    }

    @Override
    public Observable<RouteEntity> getRoute(int nowPage, int tripType) {
        return remoteDataSource.getRoute(nowPage, tripType);
    }

    @Override
    public Observable<ArrayList<OrderInvoiceEntity>> getOrderInvoices(int nowPage) {
        return remoteDataSource.getOrderInvoices(nowPage);
    }

    @Override
    public Observable<String> getOrderLocation(int i, int type) {
        return remoteDataSource.getOrderLocation(i,type);
    }

    @Override
    public Observable<OrderEntity> getOrder(int orderId) {
        return remoteDataSource.getOrder(orderId);
    }

    /**
     * Only the local cache is cleared; the server is not contacted.
     */
    @Override
    public void removeCachedOrder(String orderUuid) {
        localDataSource.removeCachedOrder(orderUuid);
    }

    /**
     * Complaint, rating and fare calls go straight to the server with nothing cached.
     */
    @Override
    public Observable<String> addComplaint(String orderUuid, String complainTag, String complain) {
        return remoteDataSource.addComplaint(orderUuid,complainTag,complain);
    }

    @Override
    public Observable<String> addRate(String orderUuid, int score, String comment, String commentTag) {
        return remoteDataSource.addRate(orderUuid,score,comment,commentTag);
    }

    @Override
    public Observable<CommentEntity> getComplaintStatus(String orderUuid) {
        return remoteDataSource.getComplaintStatus(orderUuid);
    }

    @Override
    public Observable<FareEntity> getFareDetail(String busiUuid, String orderUuid, String couponUuid) {
        return remoteDataSource.getFareDetail(busiUuid, orderUuid, couponUuid);
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String orderUuid) {
        return remoteDataSource.getCancelInfo(orderUuid);
    }

    @Override
    public Observable<WaitEntity> getWaitInfo(String orderUuid) {
        return remoteDataSource.getWaitInfo(orderUuid);
    }

    /**
     * The Context is passed through to the remote source untouched.
     */
    @Override
    public Observable<OrderEntity> placeOrder(String busiUuid, SaveOrderParam params, Context context) {
        return remoteDataSource.placeOrder(busiUuid, params, context);
    }

    @Override
    public Observable<DriverDetailEntity> getDriverDetail(String driverUuid) {
        return remoteDataSource.getDriverDetail(driverUuid);
    }

    @Override
    public Observable<WaitEntity> getWaitStatus(String orderUuid) {
        return remoteDataSource.getWaitStatus(orderUuid);
    }

    @Override
    public Observable<List<OrderEvaluationEntity> > getDriverEvaluations(String driverUuid, int nowPage) {
        return remoteDataSource.getDriverEvaluations(driverUuid, nowPage);
    }

    @Override
    public Observable<List<RealPointEntity>> getRealPoints(String orderUuid) {
        return remoteDataSource.getRealPoints(orderUuid);
    }

    @Override
    public Observable<CashPayEntity> getCashPayInfo(String orderUuid) {
        return remoteDataSource.getCashPayInfo(orderUuid);
    }

    /**
     * Two rent cancellations exist: this one forwards a status, while cancelRentCarOrder below
     * forwards only the order id.
     */
    @Override
    public Observable<String> cancelRentOrder(String rentOrderUuid, int status) {
        return remoteDataSource.cancelRentOrder(rentOrderUuid, status);
    }

    @Override
    public Observable<String> cancelRentCarOrder(String orderUuid) {
        return remoteDataSource.cancelRentCarOrder(orderUuid);
    }

    @Override
    public Observable<OrderConfirmEntity> getOrderConfirm(long takeTime, long returnTime, String resourceCarUuid) {
        return remoteDataSource.getOrderConfirm(takeTime, returnTime, resourceCarUuid);
    }

    /**
     * All five arguments go to the remote source unchanged; the result is not stored locally.
     */
    @Override
    public Observable<RentOrderReturnEntity> createRentOrder(RentCarEntity rentCarOrder,
                                                            String resourceCarUuid, OrderConfirmEntity orderConfirmEntity, String passengerName, String passengerMobile) {
        return remoteDataSource.createRentOrder(rentCarOrder, resourceCarUuid, orderConfirmEntity, passengerName, passengerMobile);
    }

    @Override
    public Observable<RentPayInfoEntity> getRentPayInfo(String rentOrderUuid) {
        return remoteDataSource.getRentPayInfo(rentOrderUuid);
    }

    @Override
    public Observable<RentCarOrderDetailEntity> getRentCarOrderDetail(String rentOrderUuid) {
        return remoteDataSource.getRentCarOrderDetail(rentOrderUuid);
    }

    @Override
    public Observable<String> getRentBalanceTradeUrl(String rentOrderUuid) {
        return remoteDataSource.getRentBalanceTradeUrl(rentOrderUuid);
    }

    @Override
    public Observable<String> getRentAlipayTradeUrl(String rentOrderUuid) {
        return remoteDataSource.getRentAlipayTradeUrl(rentOrderUuid);
    }

    /**
     * Ordinary orders use orderUuid and couponUuid; the rent variant below takes rentOrderUuid
     * instead, both with the same spbillCreateIp.
     */
    @Override
    public Observable<WechatEntity> getWechatPayInfo(String orderUuid, String couponUuid, String spbillCreateIp) {
        return remoteDataSource.getWechatPayInfo(orderUuid, couponUuid, spbillCreateIp);
    }

    @Override
    public Observable<WechatEntity> getRentWechatTradeUrl(String rentOrderUuid, String spbillCreateIp) {
        return remoteDataSource.getRentWechatTradeUrl(rentOrderUuid, spbillCreateIp);
    }

    @Override
    public Observable<List<RentWordEntity>> getRentWords() {
        return remoteDataSource.getRentWords();
    }

    @Override
    public Observable<List<RentCarRouteListEntity>> getRentCarRouteList(int nowPage, int orderState) {
        return remoteDataSource.getRentCarRouteList(nowPage, orderState);
    }

    /**
     * Does nothing: getOrderDetail writes back through localDataSource.onOrderUpdated directly,
     * not through this method.
     */
    @Override
    public void onOrderUpdated(OrderEntity order) {
    }

    /**
     * starNum is forwarded as the interface's score parameter.
     */
    @Override
    public Observable<String> confirmCancel(String orderUuid, String cancelReason, int starNum) {
        return remoteDataSource.confirmCancel(orderUuid, cancelReason, starNum);
    }

    /**
     * The balance, corporate balance and Alipay trade URL calls below all forward orderUuid and
     * couponUuid unchanged.
     */
    @Override
    public Observable<String> getBalanceTradeUrl(String orderUuid, String couponUuid) {
        return remoteDataSource.getBalanceTradeUrl(orderUuid, couponUuid);
    }

    @Override
    public Observable<String> getCorporateBalanceTradeUrl(String orderUuid, String couponUuid) {
        return remoteDataSource.getCorporateBalanceTradeUrl(orderUuid, couponUuid);
    }

    @Override
    public Observable<String> getAlipayTradeUrl(String orderUuid, String couponUuid) {
        return remoteDataSource.getAlipayTradeUrl(orderUuid, couponUuid);
    }

    @Override
    public Observable<String> fetchOrderStatus(String phone, int uuid) {
        return null;
    }

}
