// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Endpoints of intercity rides (IntercityOrderApi). The airport pickup / drop-off screen needs none
// of its own: its airports and stations (common/airport/list), car types (common/carType/list with
// the business's uuid), estimate and order are those of BookingEndpoints / CommonEndpoints.
//   areas and routes   order/intercity/origin (the areas some route leaves from),
//                      order/intercity/dest (originUuid: the areas reachable from it),
//                      order/intercity/vehList (the route's car types), order/intercity/notice
//   departures         order/intercity/date (dateTime, originUuid, destUuid): the route's
//                      departures from that day on for `days` days, still on sale (booking closes
//                      lockMinutes before) and with seats left
//   prices             order/intercity/futurePrices: per car type of the route, 拼车 = seat price ×
//                      seats, 包车 = the charter price, less the caller's best usable coupon
//   order              token/order/intercity/add: refused with 31001 (an order to pay) / 31002 (an
//                      order in progress), data {orderUuid, entBusiUuid}; 90000 when the departure
//                      is closed or full, a point is outside its area, the car has too few seats;
//                      else an Order of the intercity business (state WAITING) to be paid within
//                      payMinutes (unpaid after that, the server cancels it)
//   after ordering     token/order/intercity/detail, token/order/intercity/orderStatus (the
//                      passenger's current intercity order: 3 to pay, 1 waiting for departure,
//                      4 driver coming / arrived, 2 in trip, 9 none), token/order/intercity/frozenBalance
//                      (pays from the balance, for real, with an optional coupon),
//                      token/order/intercity/orderCancle (before the driver arrives; 1100 when the
//                      order has moved on; a paid fare goes back to the balance),
//                      token/order/intercity/orderAffirm (确认上车: the trip starts),
//                      token/order/city/cancel/detail, token/order/city/coupon/detail
// The driver's part (assigned, coming, arrived, trip, done) is StubServer.moveOrder's, as for any
// order; rating and the pay types are OrderEndpoints'.
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CancelEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.EvaluateEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.InterCityContentEntity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PointLatLngEntity;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AirportIntercityEndpoints {

    /** 城际 typeTrip (HomeOrderEntity) */
    static final int TYPE_TRIP_INTERCITY = 7;

    /** A route between two areas: prices, car types, daily departures and seats per departure */
    public static class IntercityRoute {
        public final String originUuid;
        public final String destUuid;
        /** 拼车: per seat (元) */
        public double seatPrice;
        /** 包车: the whole car (元) */
        public double charterPrice;
        /** car type uuids (of carTypes) */
        public final List<String> carTypes = new ArrayList<>();
        /** daily departures "HH:mm", each a time slot of slotMinutes */
        public final List<String> departures = new ArrayList<>();
        public int slotMinutes = 60;
        public int seatsPerDeparture = 12;

        public IntercityRoute(String originUuid, String destUuid, double seatPrice, double charterPrice) {
            this.originUuid = originUuid;
            this.destUuid = destUuid;
            this.seatPrice = seatPrice;
            this.charterPrice = charterPrice;
        }
    }

    /** What the server keeps of an intercity order beside the Order */
    static class Booking {
        String classesUuid;
        int tripType;
        int seats;
        long payDeadline;
        String couponUuid;
        double couponMoney;
        /** how the balance payment was taken: from the balance, from the gift balance */
        double fromBalance;
        double fromGift;
    }

    /** 服务区域 by uuid */
    public final Map<String, InterCityAreaEntity> areas = new LinkedHashMap<>();
    public final List<IntercityRoute> routes = new ArrayList<>();
    /** the routes' car types by uuid */
    public final Map<String, CarTypeEntity> carTypes = new LinkedHashMap<>();
    /** 乘车须知 (order/intercity/notice) */
    public String notice = "1. 请提前10分钟到达上车地点，司机最多等候5分钟。\n2. 每位乘客可免费携带一件随身行李。\n"
            + "3. 发车前可免费取消订单，已支付的费用原路退回余额。";
    /** minutes to pay a new order */
    public int payMinutes = 15;
    /** booking closes this many minutes before a departure */
    public int lockMinutes = 30;
    /** order/intercity/date lists this many days */
    public int days = 3;

    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    private final StubServer server;
    private final Store store;

    AirportIntercityEndpoints(StubServer server, Store store) {
        this.server = server;
        this.store = store;
        circle("AREA00000000000000000000000001", "合肥市区", 31.82057, 117.227308, 15000);
        polygon("AREA00000000000000000000000002", "合肥南站", 31.79, 117.28, 31.806, 117.30);
        circle("AREA00000000000000000000000003", "芜湖市区", 31.352859, 118.433065, 12000);
        carType("INTERCITYCAR000000000000000001", "舒适型轿车", 4);
        carType("INTERCITYCAR000000000000000002", "商务七座", 6);
        route("AREA00000000000000000000000001", "AREA00000000000000000000000003", 45, 220, "07:00", "09:00", "13:00", "17:00");
        route("AREA00000000000000000000000002", "AREA00000000000000000000000003", 40, 200, "08:00", "12:00", "18:00");
        route("AREA00000000000000000000000003", "AREA00000000000000000000000001", 45, 220, "07:30", "10:00", "15:00", "19:00");
    }

    void register(Map<String, Route> routes) {
        routes.put("order/intercity/notice", this::notice);
        routes.put("order/intercity/origin", this::originAreas);
        routes.put("order/intercity/dest", this::destAreas);
        routes.put("order/intercity/date", this::departures);
        routes.put("order/intercity/vehList", this::routeCarTypes);
        routes.put("order/intercity/futurePrices", this::prices);
        routes.put("token/order/intercity/add", this::addOrder);
        routes.put("token/order/intercity/orderStatus", this::currentOrder);
        routes.put("token/order/intercity/detail", this::detail);
        routes.put("token/order/intercity/frozenBalance", this::payWithBalance);
        routes.put("token/order/intercity/orderCancle", this::cancel);
        routes.put("token/order/intercity/orderAffirm", this::confirmBoarding);
        routes.put("token/order/city/cancel/detail", this::cancelDetail);
        routes.put("token/order/city/coupon/detail", this::couponDetail);
    }

    // ------------------------------------------------------------------ areas, routes, departures

    private Object notice(Call call) {
        InterCityContentEntity content = new InterCityContentEntity();
        content.setContent(notice);
        return content;
    }

    private Object originAreas(Call call) {
        List<InterCityAreaEntity> list = new ArrayList<>();
        for (IntercityRoute route : routes) {
            InterCityAreaEntity area = areas.get(route.originUuid);
            if (area != null && !list.contains(area)) {
                list.add(area);
            }
        }
        return list;
    }

    private Object destAreas(Call call) {
        String originUuid = call.require("originUuid");
        List<InterCityAreaEntity> list = new ArrayList<>();
        for (IntercityRoute route : routes) {
            InterCityAreaEntity area = areas.get(route.destUuid);
            if (route.originUuid.equals(originUuid) && area != null && !list.contains(area)) {
                list.add(area);
            }
        }
        return list;
    }

    private Object routeCarTypes(Call call) {
        List<CarTypeEntity> list = new ArrayList<>();
        for (String uuid : route(call).carTypes) {
            list.add(carTypes.get(uuid));
        }
        return list;
    }

    /** The route's departures from the day of dateTime on, on sale and not full */
    private Object departures(Call call) {
        IntercityRoute route = route(call);
        long from = (long) call.doubleParam("dateTime", System.currentTimeMillis());
        long now = System.currentTimeMillis();
        List<InterCitySelectTimeEntity> list = new ArrayList<>();
        for (InterCitySelectTimeEntity slot : slots(route, from)) {
            if (slot.getLockTime() > now && seatsLeft(slot.getUuid(), route) > 0) {
                list.add(slot);
            }
        }
        return list;
    }

    private List<InterCitySelectTimeEntity> slots(IntercityRoute route, long from) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(from);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        List<InterCitySelectTimeEntity> list = new ArrayList<>();
        for (int d = 0; d < days; d++) {
            for (String departure : route.departures) {
                String[] hm = departure.split(":");
                long start = day.getTimeInMillis() + (Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1])) * 60000L;
                InterCitySelectTimeEntity slot = new InterCitySelectTimeEntity();
                slot.setUuid(classUuid(route, start));
                slot.setEarlyStart(start);
                slot.setLateStart(start + route.slotMinutes * 60000L);
                slot.setLockTime(start - lockMinutes * 60000L);
                list.add(slot);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private InterCitySelectTimeEntity slot(IntercityRoute route, String classesUuid) {
        if (classesUuid == null || !classesUuid.startsWith(classPrefix(route))) {
            return null;
        }
        try {
            long start = new SimpleDateFormat("yyyyMMddHHmm", Locale.ROOT)
                    .parse(classesUuid.substring(classPrefix(route).length())).getTime();
            for (InterCitySelectTimeEntity slot : slots(route, start)) {
                if (slot.getUuid().equals(classesUuid)) {
                    return slot;
                }
            }
        } catch (java.text.ParseException | RuntimeException e) {
            return null;
        }
        return null;
    }

    private String classPrefix(IntercityRoute route) {
        return "CLASS" + routes.indexOf(route) + "-";
    }

    private String classUuid(IntercityRoute route, long start) {
        return classPrefix(route) + new SimpleDateFormat("yyyyMMddHHmm", Locale.ROOT).format(start);
    }

    /** Seats of the departure not taken by an order still standing */
    private int seatsLeft(String classesUuid, IntercityRoute route) {
        int taken = 0;
        for (Map.Entry<String, Booking> entry : bookings.entrySet()) {
            Order order = store.orders.get(entry.getKey());
            if (order != null && order.state.mainStatus != 90 && classesUuid.equals(entry.getValue().classesUuid)) {
                taken += entry.getValue().seats;
            }
        }
        return route.seatsPerDeparture - taken;
    }

    // ------------------------------------------------------------------ prices

    /** 预估价 (originUuid, destUuid, seats): per car type of the route, 拼车 and 包车 */
    private Object prices(Call call) {
        IntercityRoute route = route(call);
        int seats = Math.max(1, call.intParam("seats", 1));
        Passenger passenger = store.passengerByToken(call.token());
        List<EvaluateEntity> list = new ArrayList<>();
        for (String uuid : route.carTypes) {
            CarTypeEntity carType = carTypes.get(uuid);
            EvaluateEntity price = new EvaluateEntity();
            price.setUuid(uuid);
            price.setBaseVehUuid(uuid);
            price.setName(carType.getName());
            price.setSharePrice(round(route.seatPrice * seats));
            price.setCharterPrice(route.charterPrice);
            CouponEntity share = bestCoupon(passenger, price.getSharePrice());
            if (share != null) {
                double money = ProfileEndpoints.couponMoney(share, price.getSharePrice());
                price.setShareDiscount((float) money);
                price.setShareCouponUuid(share.getUuid());
                price.setShareCupName(share.getCpnName());
                price.setShareCouRemark(String.format(Locale.CHINA, "已抵扣%.2f元", money));
            }
            CouponEntity charter = bestCoupon(passenger, route.charterPrice);
            if (charter != null) {
                double money = ProfileEndpoints.couponMoney(charter, route.charterPrice);
                price.setCharterDiscount((float) money);
                price.setCharterCouponUuid(charter.getUuid());
                price.setCharterCupName(charter.getCpnName());
                price.setCharterCouRemark(String.format(Locale.CHINA, "已抵扣%.2f元", money));
            }
            list.add(price);
        }
        return list;
    }

    private static CouponEntity bestCoupon(Passenger passenger, double fare) {
        CouponEntity best = null;
        if (passenger != null) {
            for (CouponEntity coupon : passenger.coupons) {
                if (ProfileEndpoints.unusableReason(coupon, fare) == null && (best == null
                        || ProfileEndpoints.couponMoney(coupon, fare) > ProfileEndpoints.couponMoney(best, fare))) {
                    best = coupon;
                }
            }
        }
        return best;
    }

    // ------------------------------------------------------------------ order

    /**
     * 创建城际订单: originUuid, destUuid, classesUuid (earlyStart / lateStart), vehLvUuid, actualNum,
     * tripType (1 拼车 2 包车), origin and destination points (each inside its area)
     */
    private Object addOrder(Call call) {
        Passenger passenger = call.passenger();
        for (Order order : new ArrayList<>(store.orders.values())) {
            if (!order.passengerUuid.equals(passenger.uuid)) {
                continue;
            }
            expireIfUnpaid(order);
            if (isIntercity(order) && order.state == Order.State.WAITING && order.paidBy == null
                    || OrderEndpoints.payStatus(order) == OrderEndpoints.PAY_STATUS_UNPAID) {
                throw new ApiError(BookingEndpoints.ORDER_UNPAID, "您有未支付的订单", homeOrder(order, 3));
            }
            if (inProgress(order)) {
                throw new ApiError(BookingEndpoints.ORDER_IN_PROGRESS, "您有进行中的订单", homeOrder(order, 1));
            }
        }
        IntercityRoute route = route(call);
        String vehLvUuid = call.param("vehLvUuid");
        if (vehLvUuid == null || !route.carTypes.contains(vehLvUuid)) {
            throw new ApiError(ApiError.TOAST, "请选择车型");
        }
        InterCitySelectTimeEntity slot = slot(route, call.param("classesUuid"));
        if (slot == null || slot.getEarlyStart() != (long) call.doubleParam("earlyStart", 0)) {
            throw new ApiError(ApiError.TOAST, "请选择出发时间");
        }
        if (slot.getLockTime() <= System.currentTimeMillis()) {
            throw new ApiError(ApiError.TOAST, "该班次已停止售票，请重新选择出发时间");
        }
        int tripType = call.intParam("tripType", 1) == 2 ? 2 : 1;
        int seating = carTypes.get(vehLvUuid).getSeating();
        int seats = tripType == 2 ? seating : call.intParam("actualNum", 1);
        if (seats < 1 || seats > seating) {
            throw new ApiError(ApiError.TOAST, "当前车型的最大乘车人数" + seating);
        }
        if (seatsLeft(slot.getUuid(), route) < seats) {
            throw new ApiError(ApiError.TOAST, "该班次余座不足，请重新选择出发时间");
        }
        if (!inside(areas.get(route.originUuid), call.doubleParam("originLat", 0), call.doubleParam("originLng", 0))) {
            throw new ApiError(ApiError.TOAST, "上车地点不在服务范围内");
        }
        if (!inside(areas.get(route.destUuid), call.doubleParam("destLat", 0), call.doubleParam("destLng", 0))) {
            throw new ApiError(ApiError.TOAST, "下车地点不在服务范围内");
        }

        Order order = new Order(store.newId("ORDER"), passenger.uuid);
        order.entBusiUuid = Seed.BUSI_INTERCITY;
        BusinessEntity business = intercityBusiness(call.param("busiUuid"));
        order.busiUuid = business == null ? call.param("busiUuid") : business.getUuid();
        order.fields.putAll(call.params);
        order.totalFare = tripType == 2 ? route.charterPrice : round(route.seatPrice * seats);
        Booking booking = new Booking();
        booking.classesUuid = slot.getUuid();
        booking.tripType = tripType;
        booking.seats = seats;
        booking.payDeadline = System.currentTimeMillis() + payMinutes * 60000L;
        store.orders.put(order.uuid, order);
        bookings.put(order.uuid, booking);
        call.msg = "下单成功";
        return entity(order);
    }

    /** 城际订单详情 */
    private Object detail(Call call) {
        return entity(callersOrder(call));
    }

    /** 首页订单状态: the passenger's intercity order not yet over (status 9 when none) */
    private Object currentOrder(Call call) {
        Passenger passenger = call.passenger();
        Order current = null;
        for (Order order : store.orders.values()) {
            if (order.passengerUuid.equals(passenger.uuid) && isIntercity(order)) {
                expireIfUnpaid(order);
                if (inProgress(order)) {
                    current = order;
                }
            }
        }
        if (current == null) {
            HomeOrderEntity none = new HomeOrderEntity();
            none.setStatus(9);
            none.setTypeTrip(TYPE_TRIP_INTERCITY);
            return none;
        }
        int status;
        switch (current.state) {
            case WAITING:
                status = current.paidBy == null ? 3 : 1;
                break;
            case ASSIGNED:
                status = 1;
                break;
            case PICKING_UP:
            case ARRIVED:
                status = 4;
                break;
            default:
                status = 2;
                break;
        }
        return homeOrder(current, status);
    }

    /** 余额支付 (冻结余额): orderUuid, couponUuid (optional); the balance pays the fare less the coupon */
    private Object payWithBalance(Call call) {
        Order order = callersOrder(call);
        if (order.state.mainStatus == 90) {
            throw new ApiError(ApiError.TOAST, "订单已取消");
        }
        if (order.paidBy != null) {
            throw new ApiError(ApiError.TOAST, "订单已支付");
        }
        Passenger passenger = call.passenger();
        double fare = OrderEndpoints.fare(order);
        String couponUuid = call.param("couponUuid");
        double discount = ProfileEndpoints.couponMoney(passenger, couponUuid, fare);
        double amount = round(fare - discount);
        Booking booking = bookings.get(order.uuid);
        booking.fromBalance = WalletEndpoints.debit(passenger, amount, "余额不足");
        booking.fromGift = round(amount - booking.fromBalance);
        if (couponUuid != null && !couponUuid.isEmpty()) {
            booking.couponUuid = couponUuid;
            booking.couponMoney = server.profileEndpoints().useCoupon(passenger, couponUuid, order, fare);
        }
        order.paidBy = OrderEndpoints.PAY_BALANCE;
        order.paidAmount = amount;
        server.push(order.passengerUuid, 10209 /* SocketOpCodes.ORDER_CHANGED */, pushData(order));
        call.msg = "支付成功";
        return null;
    }

    /**
     * 取消城际订单: orderUuid, cancelStatus (the subStatus the passenger saw); before the driver
     * arrives, else 1100. A paid fare goes back where it came from.
     */
    private Object cancel(Call call) {
        Order order = callersOrder(call);
        int seen = call.intParam("cancelStatus", order.state.subStatus);
        if (!cancellable(order) || (seen >= 10000 && seen != order.state.subStatus)) {
            throw new ApiError(OrderEndpoints.ORDER_STATE_CHANGED, "订单状态已变化");
        }
        refund(order);
        order.cancelObject = 1;
        order.cancelFare = 0;
        server.moveOrder(order.uuid, Order.State.CANCELLED);
        call.msg = "订单已取消";
        return null;
    }

    /** 确认上车: once the driver is coming or has arrived, the trip starts */
    private Object confirmBoarding(Call call) {
        Order order = callersOrder(call);
        if (order.state != Order.State.PICKING_UP && order.state != Order.State.ARRIVED) {
            throw new ApiError(OrderEndpoints.ORDER_STATE_CHANGED, "订单状态已变化");
        }
        server.moveOrder(order.uuid, Order.State.IN_TRIP);
        call.msg = "确认成功";
        return null;
    }

    /** 取消详情: cancelling is free until the driver arrives; what was paid goes back */
    private Object cancelDetail(Call call) {
        Order order = callersOrder(call);
        if (!cancellable(order)) {
            throw new ApiError(ApiError.TOAST, "订单已不可取消");
        }
        CancelEntity cancel = new CancelEntity();
        cancel.setTotalFare(0d);
        cancel.setDescription("本次取消免费");
        cancel.setDetails(order.paidBy == null ? "发车前可免费取消订单"
                : String.format(Locale.CHINA, "已支付的%.2f元将退回余额", order.paidAmount));
        return cancel;
    }

    /** 用券详情: orderUuid, conponUuid: the passenger's coupon and what it takes off this order */
    private Object couponDetail(Call call) {
        Order order = callersOrder(call);
        String couponUuid = call.require("conponUuid");
        double fare = OrderEndpoints.fare(order);
        for (CouponEntity coupon : call.passenger().coupons) {
            if (couponUuid.equals(coupon.getUuid())) {
                String reason = ProfileEndpoints.unusableReason(coupon, fare);
                if (reason != null) {
                    throw new ApiError(ApiError.TOAST, reason);
                }
                CouponEntity detail = JSONObject.parseObject(JSONObject.toJSONString(coupon), CouponEntity.class);
                detail.setCpnMoney(String.format(Locale.ROOT, "%.2f", ProfileEndpoints.couponMoney(coupon, fare)));
                return detail;
            }
        }
        throw new ApiError(ApiError.TOAST, "优惠券不可用");
    }

    // ------------------------------------------------------------------ helpers

    /** The order as the intercity screens read it: OrderEndpoints' fields and the route's */
    private OrderEntity entity(Order order) {
        OrderEntity entity = OrderEndpoints.entity(store, order);
        Booking booking = bookings.get(order.uuid);
        Map<String, String> f = order.fields;
        entity.setOriginArea(areas.get(f.get("originUuid")));
        entity.setDestArea(areas.get(f.get("destUuid")));
        entity.setEarlyStart((long) number(f.get("earlyStart")));
        entity.setLateStart((long) number(f.get("lateStart")));
        entity.setDepartTime(entity.getEarlyStart());
        entity.setDeparTime(entity.getEarlyStart());
        entity.setIsCity(1);
        entity.setLabel("城际");
        entity.setBaseVehUuid(f.get("vehLvUuid"));
        CarTypeEntity carType = carTypes.get(f.get("vehLvUuid"));
        entity.setBaseVehName(carType == null ? null : carType.getName());
        entity.setActualPassNam(f.get("actualName"));
        entity.setActualPassMob(f.get("actualMobile"));
        if (booking != null) {
            entity.setTripType(booking.tripType);
            entity.setActualPasNum(booking.seats);
            if (booking.couponUuid != null) {
                entity.setCouponUuid(booking.couponUuid);
                entity.setCouponFare(booking.couponMoney);
            }
        }
        if (order.state.mainStatus < 90) {
            // 200 待支付, 500 已支付 (InterCityPresenter)
            entity.setPayStatus(order.paidBy == null ? OrderEndpoints.PAY_STATUS_UNPAID : 500);
        }
        if (order.state == Order.State.WAITING && order.paidBy == null && booking != null) {
            entity.setCountdown(Math.max(0, (booking.payDeadline - System.currentTimeMillis()) / 1000));
        }
        return entity;
    }

    /** The caller's intercity order named by orderUuid (cancelled by the server if its time to pay is over) */
    private Order callersOrder(Call call) {
        Order order = store.orders.get(call.require("orderUuid"));
        if (order == null || !isIntercity(order) || !order.passengerUuid.equals(call.passenger().uuid)) {
            throw new ApiError(ApiError.TOAST, "订单不存在");
        }
        expireIfUnpaid(order);
        return order;
    }

    private void expireIfUnpaid(Order order) {
        Booking booking = bookings.get(order.uuid);
        if (booking != null && order.state == Order.State.WAITING && order.paidBy == null
                && System.currentTimeMillis() > booking.payDeadline) {
            order.cancelObject = 4;
            order.cancelReason = "超时未支付";
            server.moveOrder(order.uuid, Order.State.CANCELLED);
        }
    }

    private void refund(Order order) {
        Booking booking = bookings.get(order.uuid);
        Passenger passenger = store.passengers.get(order.passengerUuid);
        if (order.paidBy == null || booking == null || passenger == null) {
            return;
        }
        passenger.balance = round(passenger.balance + booking.fromBalance);
        passenger.giftBalance = round(passenger.giftBalance + booking.fromGift);
        order.paidBy = null;
        order.paidAmount = 0;
    }

    private boolean isIntercity(Order order) {
        return bookings.containsKey(order.uuid) || Seed.BUSI_INTERCITY.equals(order.entBusiUuid);
    }

    private static boolean inProgress(Order order) {
        switch (order.state) {
            case WAITING:
            case ASSIGNED:
            case PICKING_UP:
            case ARRIVED:
            case IN_TRIP:
                return true;
            default:
                return false;
        }
    }

    /** Before the driver arrives */
    private static boolean cancellable(Order order) {
        return order.state == Order.State.WAITING || order.state == Order.State.ASSIGNED
                || order.state == Order.State.PICKING_UP;
    }

    private IntercityRoute route(Call call) {
        String originUuid = call.require("originUuid");
        String destUuid = call.require("destUuid");
        for (IntercityRoute route : routes) {
            if (route.originUuid.equals(originUuid) && route.destUuid.equals(destUuid)) {
                return route;
            }
        }
        throw new ApiError(ApiError.TOAST, "该线路暂未开通");
    }

    /** The intercity business of that uuid, else the first city's */
    private BusinessEntity intercityBusiness(String busiUuid) {
        BusinessEntity first = null;
        for (List<BusinessEntity> list : store.seed.businesses.values()) {
            for (BusinessEntity business : list) {
                if (Seed.BUSI_INTERCITY.equals(business.getEntBusiUuid())) {
                    if (business.getUuid().equals(busiUuid)) {
                        return business;
                    }
                    first = first == null ? business : first;
                }
            }
        }
        return first;
    }

    /** Within the area: its circle (formType 1, radius in metres) or its polygon */
    static boolean inside(InterCityAreaEntity area, double lat, double lng) {
        if (area == null) {
            return false;
        }
        if (area.getFormType() == 1) {
            return distanceMetres(area.getCenterLat(), area.getCenterLng(), lat, lng) <= area.getRadius();
        }
        List<PointLatLngEntity> points = area.getPolygonList();
        boolean in = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            PointLatLngEntity a = points.get(i);
            PointLatLngEntity b = points.get(j);
            if ((a.getLat() > lat) != (b.getLat() > lat)
                    && lng < (b.getLng() - a.getLng()) * (lat - a.getLat()) / (b.getLat() - a.getLat()) + a.getLng()) {
                in = !in;
            }
        }
        return in;
    }

    private static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static HomeOrderEntity homeOrder(Order order, int status) {
        HomeOrderEntity entity = new HomeOrderEntity();
        entity.setOrderUuid(order.uuid);
        entity.setEntBusiUuid(order.entBusiUuid);
        entity.setStatus(status);
        entity.setTypeTrip(TYPE_TRIP_INTERCITY);
        return entity;
    }

    private static JSONObject pushData(Order order) {
        JSONObject data = new JSONObject(true);
        data.put("orderUuid", order.uuid);
        data.put("mainStatus", order.state.mainStatus);
        data.put("subStatus", order.state.subStatus);
        return data;
    }

    private static double number(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private void circle(String uuid, String name, double lat, double lng, double radius) {
        InterCityAreaEntity area = new InterCityAreaEntity();
        area.setUuid(uuid);
        area.setAreaName(name);
        area.setFormType(1);
        area.setCenterLat(lat);
        area.setCenterLng(lng);
        area.setRadius(radius);
        area.setPolygonList(new ArrayList<>());
        areas.put(uuid, area);
    }

    /** A rectangle as a polygon (formType 2) */
    private void polygon(String uuid, String name, double south, double west, double north, double east) {
        InterCityAreaEntity area = new InterCityAreaEntity();
        area.setUuid(uuid);
        area.setAreaName(name);
        area.setFormType(2);
        area.setCenterLat((south + north) / 2);
        area.setCenterLng((west + east) / 2);
        List<PointLatLngEntity> points = new ArrayList<>();
        for (double[] p : new double[][]{{south, west}, {north, west}, {north, east}, {south, east}}) {
            PointLatLngEntity point = new PointLatLngEntity();
            point.setLat(p[0]);
            point.setLng(p[1]);
            points.add(point);
        }
        area.setPolygonList(points);
        areas.put(uuid, area);
    }

    private void carType(String uuid, String name, int seating) {
        CarTypeEntity type = new CarTypeEntity();
        type.setUuid(uuid);
        type.setName(name);
        type.setSeating(seating);
        type.setPic(store.seed.image("files/cartype/" + uuid + ".png"));
        carTypes.put(uuid, type);
    }

    private void route(String originUuid, String destUuid, double seatPrice, double charterPrice, String... departures) {
        IntercityRoute route = new IntercityRoute(originUuid, destUuid, seatPrice, charterPrice);
        route.carTypes.addAll(carTypes.keySet());
        route.departures.addAll(Arrays.asList(departures));
        routes.add(route);
    }
}
