/*
 * Order operations shared by the remote source, the local source and OrderRepository, which
 * implements this interface itself and dispatches between the two. Most operations return an rx
 * Observable; onOrderUpdated and removeCachedOrder return nothing and serve the local cache.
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
import anda.travel.passenger.data.params.SaveOrderParam;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface OrderDataSource {

    Observable<OrderEntity> createOrder(SaveOrderParam orderParam);

    /**
     * OrderRepository passes all three arguments unchanged to the remote source; its own name for
     * the second one is opuid.
     */
    Observable<String> cancelOrder(String orderUuid, String orderCode, int status);

    Observable<String> addCancelMessage(String orderUuid, String cancelReason);

    Observable<String> addAlarm(String orderUuid, int alarmType);

    /**
     * OrderRepository calls this on both sources, local first, and drops null orders, so an
     * implementation may emit null when it has nothing.
     */
    Observable<OrderEntity> getOrderDetail(String busiUuid, String orderUuid);

    Observable<String> confirmCancel(String orderUuid, String cancelReason, int score);

    /**
     * OrderRepository uses the local source's version as a write-back hook: each order fetched
     * remotely in getOrderDetail is handed to it before reaching subscribers.
     */
    void onOrderUpdated(OrderEntity order);

    /**
     * Like createOrder this yields an OrderEntity; OrderRepository forwards both to the remote
     * source.
     */
    Observable<OrderEntity> placeOrder(String busiUuid, SaveOrderParam param, Context context);

    Observable<String> fetchOrderStatus(String orderCode, int orderID);

    Observable<FareEntity> getFareDetail(String busiUuid, String orderUuid, String couponUuid);

    /**
     * OrderRepository sends this to the local source only.
     */
    void removeCachedOrder(String orderUuid);

    /**
     * OrderRepository returns an empty Observable when no passenger is logged in, so subscribers
     * may see completion without a value.
     */
    Observable<HomeOrderEntity> getHomeOrder();

    Observable<OrderEntity> getOrder(int id);

    Observable<String> getBalanceTradeUrl(String orderUuid, String couponUuid);

    Observable<CancelEntity> getCancelInfo(String orderUuid);

    Observable<RouteEntity> getRoute(int nowPage, int tripType);

    Observable<WaitEntity> getWaitInfo(String orderUuid);

    Observable<DriverDetailEntity> getDriverDetail(String driverUuid);
    /**
     * Paged by nowPage, as getRoute and getOrderInvoices are.
     */
    Observable<List<OrderEvaluationEntity>> getDriverEvaluations(String driverUuid, int nowPage);

    Observable<String> getOrderLocation(int id, int type);

    Observable<CommentEntity> getComplaintStatus(String orderUuid);

    Observable<String> getCorporateBalanceTradeUrl(String orderUuid, String couponUuid);

    Observable<WaitEntity> getWaitStatus(String orderUuid);

    Observable<String> addComplaint(String orderUuid, String complainTag, String complain);

    Observable<String> addRate(String orderUuid, int score, String comment, String commentTag);

    Observable<String> cancelRentOrder(String rentOrderUuid, int status);

    Observable<String> getAlipayTradeUrl(String orderUuid, String couponUuid);

    Observable<WechatEntity> getRentWechatTradeUrl(String rentOrderUuid, String spbillCreateIp);

    Observable<List<RealPointEntity>> getRealPoints(String orderUuid);

    Observable<CashPayEntity> getCashPayInfo(String orderUuid);

    Observable<String> cancelRentCarOrder(String orderUuid);

    /**
     * Declared as ArrayList rather than List, so implementations must produce that concrete type.
     */
    Observable<ArrayList<OrderInvoiceEntity>> getOrderInvoices(int nowPage);

    // 收费租车相关接口
    Observable<List<RentCarRouteListEntity>> getRentCarRouteList(int nowPage, int orderState);

    Observable<OrderConfirmEntity> getOrderConfirm(long takeTime, long returnTime, String resourceCarUuid);

    Observable<RentOrderReturnEntity> createRentOrder(RentCarEntity rentCar, String resourceCarUuid, OrderConfirmEntity orderConfirm, String passengerName, String passengerMobile);

    Observable<RentPayInfoEntity> getRentPayInfo(String rentOrderUuid);

    Observable<RentCarOrderDetailEntity> getRentCarOrderDetail(String rentOrderUuid);

    Observable<String> getRentAlipayTradeUrl(String rentOrderUuid);

    Observable<String> getRentBalanceTradeUrl(String rentOrderUuid);

    /**
     * getRentWechatTradeUrl is the rent-order counterpart, taking rentOrderUuid and no coupon.
     */
    Observable<WechatEntity> getWechatPayInfo(String orderUuid, String couponUuid, String spbillCreateIp);

    Observable<List<RentWordEntity>> getRentWords();

}
