// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// An order as the server keeps it. Orders move through their states only when a control
// call says so (StubServer.moveOrder), each change being pushed to the passenger over the
// long connection with the op code the app's SocketPushDispatcher expects.
package anda.travel.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Order {

    /**
     * The states the app reads (mainStatus / subStatus, see RouteAdapter, SpecialDetailPresenter)
     * and the push that announces each one (op codes of the app's service.socket.SocketOpCodes).
     */
    public enum State {
        /** 等待应答 */
        WAITING(10, 10100, 0),
        /** 司机已接单 */
        ASSIGNED(20, 20100, 10201 /* SocketOpCodes.ORDER_ASSIGNED */),
        /** 司机出发接驾 */
        PICKING_UP(20, 20200, 10202 /* SocketOpCodes.ORDER_STARTED */),
        /** 司机已到达 */
        ARRIVED(20, 20300, 10203 /* SocketOpCodes.ORDER_ARRIVED */),
        /** 行程中 */
        IN_TRIP(20, 20400, 10204 /* SocketOpCodes.ORDER_PICKED_UP */),
        /** 行程结束，待支付 */
        TO_PAY(30, 30100, 10205 /* SocketOpCodes.ORDER_DROPPED */),
        /** 已支付 */
        PAID(40, 40100, 10206 /* SocketOpCodes.ORDER_PAID */),
        /** 已评价 (announced as ORDER_CHANGED: the app's SocketPushDispatcher has no case for ORDER_RATED) */
        RATED(40, 40200, 10209 /* SocketOpCodes.ORDER_CHANGED */),
        /** 已取消 (announced as ORDER_CHANGED: the app's SocketPushDispatcher has no case for ORDER_CANCELLED) */
        CANCELLED(90, 90101, 10209 /* SocketOpCodes.ORDER_CHANGED */),
        /** 后台关闭 */
        CLOSED(90, 90301, 10217 /* SocketOpCodes.ORDER_CLOSED */);

        public final int mainStatus;
        public final int subStatus;
        /** op code of the push announcing the state, 0 for none */
        public final int opCode;

        State(int mainStatus, int subStatus, int opCode) {
            this.mainStatus = mainStatus;
            this.subStatus = subStatus;
            this.opCode = opCode;
        }
    }

    public final String uuid;
    public final String passengerUuid;
    /** the business (ENTBUSINESS...) */
    public String entBusiUuid;
    /** the city's business uuid */
    public String busiUuid;
    public State state = State.WAITING;
    public String driverUuid;
    public long createdAt = System.currentTimeMillis();
    public double totalFare;
    /** what the order call sent (addresses, times, car level...), kept as received */
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** when the order reached each state (moveOrder) */
    public final Map<State, Long> reachedAt = new LinkedHashMap<>();
    /** the driver's positions {lat, lng} from pickup on (the trip's track, position/list) */
    public final java.util.List<double[]> track = new java.util.ArrayList<>();
    /** 评价 (token/order/rate/add), null until rated */
    public OrderEndpoints.Rating rating;
    /** 取消: by whom (1 乘客 2 司机 3 客服 4 系统), the reason given afterwards, the fee */
    public int cancelObject;
    public String cancelReason;
    public double cancelFare;
    /** 支付: how it was paid (余额支付, 支付宝支付...) and how much, null while unpaid */
    public String paidBy;
    public double paidAmount;
    /** 优惠券: the coupon spent on the order and what it took off, null while none */
    public String couponUuid;
    public double couponMoney;
    /** a payment started with Alipay / WeChat Pay, waiting for StubServer.settlePayment */
    public OrderEndpoints.Payment pendingPayment;
    /** 投诉 (token/order/complaint/add), null if none */
    public OrderEndpoints.Complaint complaint;
    /** 一键报警 (token/order/alarm/add): the types received */
    public final java.util.List<Integer> alarms = new java.util.ArrayList<>();

    public Order(String uuid, String passengerUuid) {
        this.uuid = uuid;
        this.passengerUuid = passengerUuid;
    }
}
