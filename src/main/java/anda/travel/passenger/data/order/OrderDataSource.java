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

    Observable<String> updateOrderStatus(String uid, String orderCode, int status);

    Observable<String> confirmOrder(String uid, String orderCode);

    Observable<String> payOrder(String orderCode, int payWay);

    Observable<OrderEntity> getOrderDetail(String uid, String orderCode);

    Observable<String> rateDriver(String orderCode, String comment, int score);

    void onOrderUpdated(OrderEntity order);

    Observable<OrderEntity> placeOrder(String orderType, SaveOrderParam param, Context context);

    Observable<String> fetchOrderStatus(String orderCode, int orderID);

    Observable<FareEntity> getFareEstimate(String startLat, String startLng, String orderCode);

    void saveOrderId(String orderCode);

    Observable<HomeOrderEntity> getHomeOrder();

    Observable<OrderEntity> getOrder(int id);

    Observable<String> cancelOrder(String phone, String order);

    Observable<CancelEntity> getCancelInfo(String orderCode);

    Observable<RouteEntity> getRoute(int type, int orderId);

    Observable<WaitEntity> getWaitInfo(String orderCode);

    Observable<DriverDetailEntity> getDriverDetail(String bizOrder);
    Observable<List<OrderEvaluationEntity>> getOrderEvaluations(String phone, int page);

    Observable<String> getOrderLocation(int id, int type);

    Observable<CommentEntity> getComment(String orderCode);

    Observable<String> confirmPickup(String orderCode, String uid);

    Observable<WaitEntity> getWaitStatus(String orderCode);

    Observable<String> sendOrderMessage(String orderCode, String msg, String receiverName);

    Observable<String> submitOrderAction(String orderCode, int actionType, String remark, String reason);

    Observable<String> reportOrderIssue(String orderCode, int code);

    Observable<String> updateOrderInfo(String orderCode, String price);

    Observable<WechatEntity> getWechatPayParams(String phone, String orderCode);

    Observable<List<RealPointEntity>> getRealPoints(String orderCode);

    Observable<CashPayEntity> getCashPayInfo(String orderCode);

    Observable<String> getOrderReceipt(String orderCode);

    Observable<ArrayList<OrderInvoiceEntity>> getOrderInvoices(int phone);

    // 收费租车相关接口
    Observable<List<RentCarRouteListEntity>> getRentCarRouteList(int uuid, int orderId);

    Observable<OrderConfirmEntity> getOrderConfirm(long carId, long businessId, String olat);

    Observable<RentOrderReturnEntity> submitRentOrderReturn(RentCarEntity rentCar, String orderCode, OrderConfirmEntity orderConfirm, String olat, String olng);

    Observable<RentPayInfoEntity> getRentPayInfo(String bizOrderCode);

    Observable<RentCarOrderDetailEntity> getRentCarOrderDetail(String bizOrderCode);

    Observable<String> cancelRentOrder(String bizOrderCode);

    Observable<String> getRentCarReturnInfo(String key);

    Observable<WechatEntity> getWechatPayInfo(String bizOrderCode, String uid, String callbackUrl);

    Observable<List<RentWordEntity>> getRentWords();

}
