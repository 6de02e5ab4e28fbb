// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Endpoints of an order in progress and after it (OrderApi, UserApi, PayApi, PassengerApiService):
// order detail, wait fare, the trip's track, cancel fee notice, cancel and its reason, pay types,
// balance pay (done here for real: the passenger's balance falls, the order is paid), Alipay /
// WeChat Pay (answered unpaid: only settlePayment, a control call, settles them); a couponUuid
// sent with a payment takes the coupon off the amount and spends it once paid; rating with
// tags, complaint and its status, the emergency alarm, the driver's detail and reviews, and the
// tags of the rating dialog, the message to the driver, help and cancel reasons.
// Control calls for tests and the start command (through StubServer.orderEndpoints()):
// moveDriver (driver position push), settlePayment, answerComplaint.
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.CancelEntity;
import anda.travel.passenger.data.entity.CommentEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.DriverDetailEntity;
import anda.travel.passenger.data.entity.DriverEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.data.entity.WaitEntity;
import anda.travel.passenger.data.entity.WechatEntity;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderEndpoints {

    /** 订单状态已变: the code CancelPresenter re-reads the order on */
    static final int ORDER_STATE_CHANGED = 1100;
    /** 司机位置推送 (the app's SocketOpCodes.DRIVER_POSITION) */
    static final int DRIVER_POSITION = 40301;
    /** payStatus the app reads: 200 待支付 (a cancelled order with payStatus 200 shows the pay panel) */
    static final int PAY_STATUS_UNPAID = 200;
    static final int PAY_STATUS_PAID = 100;
    static final int PAY_STATUS_NONE = 0;

    static final String PAY_BALANCE = "余额支付";
    static final String PAY_WECHAT = "微信支付";
    static final String PAY_ALIPAY = "支付宝支付";

    /** A rating of the trip, as the passenger gave it */
    public static class Rating {
        public final int score;
        public final String comment;
        /** the chosen tags, comma-separated */
        public final String tags;
        public final long time = System.currentTimeMillis();

        Rating(int score, String comment, String tags) {
            this.score = score;
            this.comment = comment;
            this.tags = tags;
        }
    }

    /** A payment started with Alipay or WeChat Pay: unpaid until settlePayment */
    public static class Payment {
        public final String payUuid;
        public final String method;
        public final double amount;
        /** the coupon the payment uses (spent once settled), null if none */
        public String couponUuid;
        public final long time = System.currentTimeMillis();

        Payment(String payUuid, String method, double amount) {
            this.payUuid = payUuid;
            this.method = method;
            this.amount = amount;
        }
    }

    /** A complaint about the trip: 1 处理中, 3 已处理 (the app's NeedHelpFragment) */
    public static class Complaint {
        public final String tags;
        public final String text;
        public int status = 1;
        public String result;
        public final long time = System.currentTimeMillis();

        Complaint(String tags, String text) {
            this.tags = tags;
            this.text = text;
        }
    }

    /** Cancelling once the driver has arrived costs this much (元); before that it is free */
    public double cancelFeeAfterArrival = 5.0;
    /** Waiting at the pickup is free for this many minutes, then costs waitFarePerMinute */
    public int freeWaitMinutes = 3;
    public double waitFarePerMinute = 0.5;

    /** 评价标签 (token/tag/list): star 1..5 for the rating dialog, star 0 for the message to the driver */
    public final List<TagEntity> tags = new ArrayList<>();
    /** 取消原因 (token/tag/cancel/list) */
    public final List<TagEntity> cancelReasons = new ArrayList<>();
    /** 求助/投诉标签 (token/tag/help/list) */
    public final List<TagEntity> helpTags = new ArrayList<>();

    private final StubServer server;
    private final Store store;

    OrderEndpoints(StubServer server, Store store) {
        this.server = server;
        this.store = store;
        for (String name : new String[]{"我在路口等您", "请尽快到达", "我有大件行李", "请打电话联系我"}) {
            tags.add(tag(name, 0));
        }
        for (String name : new String[]{"车内整洁", "准时到达", "服务热情", "驾驶平稳"}) {
            tags.add(tag(name, 5));
            tags.add(tag(name, 4));
        }
        for (String name : new String[]{"迟到", "绕路", "车内有异味", "态度差"}) {
            tags.add(tag(name, 1));
            tags.add(tag(name, 2));
            tags.add(tag(name, 3));
        }
        for (String name : new String[]{"行程有变，暂不需要用车", "司机迟迟不来", "司机要求取消", "地址填错了", "其他原因"}) {
            cancelReasons.add(tag(name, 0));
        }
        for (String name : new String[]{"司机绕路", "多收费用", "司机态度差", "车辆与信息不符", "物品遗失"}) {
            helpTags.add(tag(name, 0));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("detail", this::detail);
        routes.put("cancel/detail", this::cancelDetail);
        routes.put("cancel", this::cancel);
        routes.put("cancelMsg/add", this::cancelReason);
        routes.put("complain/status", this::complaintStatus);
        routes.put("token/order/complaint/add", this::complain);
        routes.put("token/order/alarm/add", this::alarm);
        routes.put("token/order/rate/add", this::rate);
        routes.put("token/order/driver/detail", this::driverDetail);
        routes.put("driEvaluateList", this::driverEvaluations);
        routes.put("token/pay/balance/tradeUrl", this::payWithBalance);
        routes.put("token/pay/alipay/tradeUrl", call -> startPayment(call, PAY_ALIPAY));
        routes.put("token/pay/wx/tradeUrl", call -> startPayment(call, PAY_WECHAT));
        // shared with other screens (intercity, recharge, rent...)
        routes.put("waitFare/detail", this::waitFare);
        routes.put("token/order/wait/status", this::waitFare);
        routes.put("position/list", this::track);
        routes.put("token/pay/payType/list", this::payTypes);
        routes.put("token/tag/list", call -> new ArrayList<>(tags));
        routes.put("token/tag/cancel/list", call -> new ArrayList<>(cancelReasons));
        routes.put("token/tag/help/list", call -> new ArrayList<>(helpTags));
    }

    // ------------------------------------------------------------------ order

    /** The caller's order named by the orderUuid parameter, or 订单不存在 */
    private Order callersOrder(Call call) {
        Order order = store.orders.get(call.require("orderUuid"));
        if (order == null || call.passenger() == null || !order.passengerUuid.equals(call.passenger().uuid)) {
            throw new ApiError(ApiError.TOAST, "订单不存在");
        }
        return order;
    }

    /** What the passenger pays for the trip: the fare set on the order, else the estimate it was booked with */
    static double fare(Order order) {
        if (order.totalFare > 0) {
            return order.totalFare;
        }
        String planFare = order.fields.get("planFare");
        try {
            return planFare == null || planFare.isEmpty() ? 0 : Double.parseDouble(planFare);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** What is to be paid now: the trip's fare, or the cancel fee of a cancelled order */
    static double amountDue(Order order) {
        return order.state.mainStatus == 90 ? order.cancelFare : fare(order);
    }

    static int payStatus(Order order) {
        if (order.paidBy != null) {
            return PAY_STATUS_PAID;
        }
        if (order.state == Order.State.TO_PAY || (order.state.mainStatus == 90 && order.cancelFare > 0)) {
            return PAY_STATUS_UNPAID;
        }
        return PAY_STATUS_NONE;
    }

    /** 订单详情 (detail): the order in the field names of the app's OrderEntity */
    private Object detail(Call call) {
        return entity(store, callersOrder(call));
    }

    public static OrderEntity entity(Store store, Order order) {
        OrderEntity entity = new OrderEntity();
        entity.setUuid(order.uuid);
        entity.setEntBusiUuid(order.entBusiUuid);
        entity.setBusiUuid(order.busiUuid);
        entity.setMainStatus(order.state.mainStatus);
        entity.setSubStatus(order.state.subStatus);
        entity.setPayStatus(payStatus(order));
        entity.setCreateTime(order.createdAt);
        Map<String, String> f = order.fields;
        entity.setOriginAddress(first(f.get("originTitle"), f.get("origin")));
        entity.setOriginAddressDetail(f.get("origin"));
        entity.setOriginCity(f.get("originCity"));
        entity.setOriginAdcode(f.get("originAdcode"));
        entity.setOriginLat(number(f.get("originLat")));
        entity.setOriginLng(number(f.get("originLng")));
        entity.setDestAddress(first(f.get("destTitle"), f.get("dest")));
        entity.setDestAddressDetail(f.get("dest"));
        entity.setDestCity(f.get("destCity"));
        entity.setDestAdcode(f.get("destAdcode"));
        entity.setDestLat(number(f.get("destLat")));
        entity.setDestLng(number(f.get("destLng")));
        long departTime = f.get("departTime") == null ? order.createdAt : (long) number(f.get("departTime"));
        entity.setDepartTime(departTime);
        entity.setDeparTime(departTime);
        entity.setTypeTime(f.get("departTime") == null ? 1 : 2);
        entity.setRemark(f.get("content"));
        entity.setVehLvUuid(f.get("vehLvUuid"));
        double fare = fare(order);
        entity.setTotalFare(order.state.mainStatus == 90 ? order.cancelFare : fare);
        entity.setOriginalFare(order.state.mainStatus == 90 ? order.cancelFare : fare);
        entity.setActualFare(order.paidBy != null ? order.paidAmount : fare);
        entity.setIsDenominated(1);
        entity.setCarpool(0);
        entity.setShareStatus(0);
        entity.setShareSubStatus("");
        entity.setIsVrPhoneNum(0);
        entity.setOverTime(0);
        entity.setVrPhoneExprTime(24);
        if (order.paidBy != null) {
            entity.setPayType(PAY_BALANCE.equals(order.paidBy) ? 1 : PAY_WECHAT.equals(order.paidBy) ? 2 : 3);
        }
        Driver driver = store.driver(order.driverUuid);
        if (driver != null) {
            entity.setDriver(driverEntity(store, driver));
        }
        Passenger passenger = store.passengers.get(order.passengerUuid);
        if (passenger != null) {
            PassengerEntity p = passenger.toEntity();
            p.setToken(null);
            entity.setPassenger(p);
        }
        if (order.couponUuid != null) {
            entity.setCouponUuid(order.couponUuid);
            entity.setCouponFare(order.couponMoney);
        } else if (passenger != null && payStatus(order) == PAY_STATUS_UNPAID) {
            // to pay: the passenger's best usable coupon, chosen beforehand (another one via SelectCoupon)
            CouponEntity best = null;
            for (CouponEntity coupon : passenger.coupons) {
                if (ProfileEndpoints.unusableReason(coupon, amountDue(order)) == null && (best == null
                        || ProfileEndpoints.couponMoney(coupon, amountDue(order)) > ProfileEndpoints.couponMoney(best, amountDue(order)))) {
                    best = coupon;
                }
            }
            if (best != null) {
                entity.setCouponUuid(best.getUuid());
                entity.setCouponFare(ProfileEndpoints.couponMoney(best, amountDue(order)));
            }
        }
        if (order.rating != null) {
            entity.setOrderRate(evaluation(order.rating));
        }
        if (order.state.mainStatus == 90) {
            entity.setCancelObject(order.cancelObject != 0 ? order.cancelObject : order.state == Order.State.CLOSED ? 3 : 2);
            entity.setCancelReason(order.cancelReason);
            entity.setCancelFare((float) order.cancelFare);
            entity.setCancelDescription(order.cancelFare > 0
                    ? String.format(Locale.CHINA, "取消费%.2f元", order.cancelFare) : null);
        }
        return entity;
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : b;
    }

    private static double number(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 等待费 (waitFare/detail, token/order/wait/status): since the driver arrived, free minutes first */
    private Object waitFare(Call call) {
        Order order = callersOrder(call);
        Long arrivedAt = order.reachedAt.get(Order.State.ARRIVED);
        if (arrivedAt == null || (order.state != Order.State.ARRIVED && order.state != Order.State.IN_TRIP)) {
            throw new ApiError(ApiError.TOAST, "订单状态异常");
        }
        Long end = order.reachedAt.get(Order.State.IN_TRIP);
        long waited = (order.state == Order.State.IN_TRIP && end != null ? end : System.currentTimeMillis()) - arrivedAt;
        WaitEntity wait = new WaitEntity();
        wait.setWaitTime((int) waited);
        long beyondMinutes = waited / 60000 - freeWaitMinutes;
        wait.setBeyondWaitFare(beyondMinutes > 0 ? beyondMinutes * waitFarePerMinute : 0);
        return wait;
    }

    /** 实时轨迹点 (position/list): the driver's positions during the trip */
    private Object track(Call call) {
        Order order = callersOrder(call);
        List<RealPointEntity> points = new ArrayList<>();
        long time = order.reachedAt.containsKey(Order.State.IN_TRIP) ? order.reachedAt.get(Order.State.IN_TRIP) : order.createdAt;
        for (double[] p : order.track) {
            RealPointEntity point = new RealPointEntity();
            point.setLat(p[0]);
            point.setLng(p[1]);
            point.setUploadTime(time);
            points.add(point);
            time += 1000;
        }
        return points;
    }

    // ------------------------------------------------------------------ cancel

    /** Whether the passenger may still cancel: before the trip starts */
    private static boolean cancellable(Order order) {
        return order.state == Order.State.WAITING || order.state == Order.State.ASSIGNED
                || order.state == Order.State.PICKING_UP || order.state == Order.State.ARRIVED;
    }

    private double cancelFee(Order order) {
        return order.state == Order.State.ARRIVED ? cancelFeeAfterArrival : 0;
    }

    /** 取消详情 (cancel/detail): what cancelling now would cost */
    private Object cancelDetail(Call call) {
        Order order = callersOrder(call);
        if (!cancellable(order)) {
            throw new ApiError(ApiError.TOAST, "订单已不可取消");
        }
        double fee = cancelFee(order);
        CancelEntity cancel = new CancelEntity();
        cancel.setTotalFare(fee);
        if (fee > 0) {
            cancel.setDescription(String.format(Locale.CHINA, "本次取消需支付%.2f元", fee));
            cancel.setDetails("司机已到达上车点，此时取消订单需支付取消费");
        } else {
            cancel.setDescription("本次取消免费");
            cancel.setDetails(order.driverUuid == null ? "还没有司机接单，可以免费取消"
                    : "司机正在赶来，到达上车点前可以免费取消");
        }
        return cancel;
    }

    /**
     * 取消订单 (cancel): status is the subStatus the passenger saw; if the order has moved on since,
     * 1100 (the app re-reads the order). Once the driver has arrived the cancel fee is due.
     */
    private Object cancel(Call call) {
        Order order = callersOrder(call);
        int seen = call.intParam("status", order.state.subStatus);
        if (!cancellable(order) || seen != order.state.subStatus) {
            throw new ApiError(ORDER_STATE_CHANGED, "订单状态已变化");
        }
        double fee = cancelFee(order);
        order.cancelObject = 1;
        order.cancelFare = fee;
        server.moveOrder(order.uuid, Order.State.CANCELLED);
        call.msg = "订单已取消";
        return null;
    }

    /** 添加取消原因 (cancelMsg/add) */
    private Object cancelReason(Call call) {
        Order order = callersOrder(call);
        if (order.state.mainStatus != 90) {
            throw new ApiError(ApiError.TOAST, "订单未取消");
        }
        order.cancelReason = call.require("cancelMsg");
        call.msg = "提交成功";
        return null;
    }

    // ------------------------------------------------------------------ help, complaint, alarm

    /** 投诉详情 (complain/status): none yet gives no data */
    private Object complaintStatus(Call call) {
        Order order = callersOrder(call);
        if (order.complaint == null) {
            return null;
        }
        CommentEntity comment = new CommentEntity();
        comment.setStatus(order.complaint.status);
        comment.setContents(order.complaint.tags == null || order.complaint.tags.isEmpty()
                ? order.complaint.text : order.complaint.tags);
        comment.setRemark(order.complaint.text);
        comment.setResult(order.complaint.result);
        return comment;
    }

    /** 投诉 (token/order/complaint/add): complainTag (chosen tags), complain (own words) */
    private Object complain(Call call) {
        Order order = callersOrder(call);
        String tags = call.param("complainTag");
        String text = call.param("complain");
        if ((tags == null || tags.isEmpty()) && (text == null || text.isEmpty())) {
            throw new ApiError(ApiError.PARAM_ERROR, "请选择投诉原因");
        }
        if (order.complaint != null && order.complaint.status != 3) {
            throw new ApiError(ApiError.TOAST, "投诉正在处理中");
        }
        order.complaint = new Complaint(tags, text);
        call.msg = "投诉成功";
        return null;
    }

    /** 一键报警 (token/order/alarm/add): type 1 报警, 2 报警并拨打110 */
    private Object alarm(Call call) {
        Order order = callersOrder(call);
        order.alarms.add(call.intParam("type", 1));
        call.msg = "报警成功";
        return null;
    }

    // ------------------------------------------------------------------ rating, driver

    /** 评价 (token/order/rate/add): score 1-5, comment, commentTag; once paid, once */
    private Object rate(Call call) {
        Order order = callersOrder(call);
        if (order.rating != null) {
            throw new ApiError(ApiError.TOAST, "订单已评价");
        }
        if (order.state != Order.State.PAID) {
            throw new ApiError(ApiError.TOAST, "订单状态异常");
        }
        int score = call.intParam("score", 0);
        if (score < 1 || score > 5) {
            throw new ApiError(ApiError.PARAM_ERROR, "参数错误 score");
        }
        order.rating = new Rating(score, call.param("comment"), call.param("commentTag"));
        server.moveOrder(order.uuid, Order.State.RATED);
        call.msg = "评价成功";
        return null;
    }

    private static OrderEvaluationEntity evaluation(Rating rating) {
        OrderEvaluationEntity evaluation = new OrderEvaluationEntity();
        evaluation.setScore(rating.score);
        evaluation.setContent(rating.comment);
        evaluation.setRateTag(rating.tags);
        return evaluation;
    }

    /** The driver's ratings, newest first */
    private List<Rating> ratings(String driverUuid) {
        List<Rating> ratings = new ArrayList<>();
        for (Order order : store.orders.values()) {
            if (order.rating != null && driverUuid.equals(order.driverUuid)) {
                ratings.add(0, order.rating);
            }
        }
        return ratings;
    }

    /** The driver as the app shows them: score and order count include the server's own trips */
    private static DriverEntity driverEntity(Store store, Driver driver) {
        DriverEntity entity = driver.toEntity();
        double total = driver.score;
        int rated = 1;
        int finished = 0;
        for (Order order : store.orders.values()) {
            if (driver.uuid.equals(order.driverUuid)) {
                if (order.rating != null) {
                    total += order.rating.score;
                    rated++;
                }
                if (order.state.mainStatus == 40) {
                    finished++;
                }
            }
        }
        entity.setScore(Math.round(total / rated * 10) / 10.0);
        entity.setOrderCount(driver.orderCount + finished);
        return entity;
    }

    /** 司机详情 (token/order/driver/detail): the driver and the tags of their reviews, counted */
    private Object driverDetail(Call call) {
        Driver driver = store.driver(call.require("driverUuid"));
        if (driver == null) {
            throw new ApiError(ApiError.TOAST, "司机不存在");
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Rating rating : ratings(driver.uuid)) {
            if (rating.tags == null) {
                continue;
            }
            for (String name : rating.tags.split(",")) {
                if (!name.trim().isEmpty()) {
                    counts.merge(name.trim(), 1, Integer::sum);
                }
            }
        }
        List<TagEntity> evaluateCount = new ArrayList<>();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            TagEntity tag = tag(count.getKey(), 0);
            tag.setTagCount(count.getValue());
            evaluateCount.add(tag);
        }
        DriverDetailEntity detail = new DriverDetailEntity();
        detail.setUserInfo(driverEntity(store, driver));
        detail.setEvaluateCount(evaluateCount);
        return detail;
    }

    /** 司机评价列表 (driEvaluateList): driverUuid, nowPage (from 1), 10 a page */
    private Object driverEvaluations(Call call) {
        List<Rating> ratings = ratings(call.require("driverUuid"));
        int page = Math.max(1, call.intParam("nowPage", 1));
        List<OrderEvaluationEntity> list = new ArrayList<>();
        for (int i = (page - 1) * 10; i < Math.min(ratings.size(), page * 10); i++) {
            list.add(evaluation(ratings.get(i)));
        }
        return list;
    }

    // ------------------------------------------------------------------ pay

    /** 支付方式 (token/pay/payType/list): type 1 订单支付 (balance, WeChat, Alipay), 2 充值 (WeChat, Alipay) */
    private Object payTypes(Call call) {
        int type = call.intParam("type", 1);
        List<PayTypeEntity> list = new ArrayList<>();
        if (type != 2) {
            list.add(payType(PAY_BALANCE));
        }
        list.add(payType(PAY_WECHAT));
        list.add(payType(PAY_ALIPAY));
        return list;
    }

    private static PayTypeEntity payType(String name) {
        PayTypeEntity payType = new PayTypeEntity();
        payType.setPayType(name);
        return payType;
    }

    /** The caller's order that has something to pay now, and the amount */
    private Order orderToPay(Call call) {
        Order order = callersOrder(call);
        if (order.paidBy != null) {
            throw new ApiError(ApiError.TOAST, "订单已支付");
        }
        if (payStatus(order) != PAY_STATUS_UNPAID) {
            throw new ApiError(ApiError.TOAST, "订单当前无需支付");
        }
        return order;
    }

    /**
     * 余额支付 (token/pay/balance/tradeUrl): the passenger's balance pays the amount due (the cash
     * balance first, then the gift balance); the order is paid (a trip moves to 已支付, with its push)
     */
    private Object payWithBalance(Call call) {
        Order order = orderToPay(call);
        Passenger passenger = call.passenger();
        String couponUuid = call.param("couponUuid");
        double amount = round(amountDue(order) - ProfileEndpoints.couponMoney(passenger, couponUuid, amountDue(order)));
        WalletEndpoints.debit(passenger, amount, "余额不足");
        spendCoupon(order, couponUuid);
        markPaid(order, PAY_BALANCE, amount);
        call.msg = "支付成功";
        return null;
    }

    /** 支付宝 / 微信支付 (token/pay/alipay/tradeUrl, token/pay/wx/tradeUrl): unpaid until settlePayment */
    private Object startPayment(Call call, String method) {
        Order order = orderToPay(call);
        String couponUuid = call.param("couponUuid");
        double amount = round(amountDue(order) - ProfileEndpoints.couponMoney(call.passenger(), couponUuid, amountDue(order)));
        order.pendingPayment = new Payment(store.newId("PAY"), method, amount);
        order.pendingPayment.couponUuid = couponUuid;
        if (PAY_WECHAT.equals(method)) {
            WechatEntity wechat = new WechatEntity();
            wechat.setAppid(String.valueOf(store.seed.appConfig.get("wechatAppId")));
            wechat.setPartnerid("1900000109");
            wechat.setPrepayid(order.pendingPayment.payUuid);
            wechat.setPackageValue("Sign=WXPay");
            wechat.setNoncestr(store.newToken().substring(0, 16));
            wechat.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a random token, not a signature computed over these fields with a
            // merchant key as WeChat Pay's app payment requires, so the WeChat client cannot take
            // this as a real payment; only settlePayment completes it.
            wechat.setSign(store.newToken().toUpperCase(Locale.ROOT));
            return wechat;
        }
        // This order string carries no sign field, unlike the signed order string Alipay's app
        // payment expects, so the Alipay client cannot pay it; only settlePayment completes it.
        return "app_id=2016000000000000&method=alipay.trade.app.pay&out_trade_no="
                + order.pendingPayment.payUuid + "&total_amount=" + String.format(Locale.ROOT, "%.2f", amount);
    }

    /** The coupon the order is paid with is spent on it (ProfileEndpoints.useCoupon) */
    private void spendCoupon(Order order, String couponUuid) {
        if (couponUuid != null && !couponUuid.isEmpty()) {
            double fare = amountDue(order);
            order.couponMoney = server.profileEndpoints().useCoupon(store.passengers.get(order.passengerUuid), couponUuid, order, fare);
            order.couponUuid = couponUuid;
        }
    }

    private void markPaid(Order order, String method, double amount) {
        order.paidBy = method;
        order.paidAmount = amount;
        order.pendingPayment = null;
        if (order.state == Order.State.TO_PAY) {
            server.moveOrder(order.uuid, Order.State.PAID);
        } else {
            server.push(order.passengerUuid, 10209 /* SocketOpCodes.ORDER_CHANGED */, orderPushData(order));
        }
    }

    private static JSONObject orderPushData(Order order) {
        JSONObject data = new JSONObject(true);
        data.put("orderUuid", order.uuid);
        data.put("mainStatus", order.state.mainStatus);
        data.put("subStatus", order.state.subStatus);
        return data;
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    // ------------------------------------------------------------------ control calls

    /**
     * Settles the Alipay / WeChat Pay payment the order is waiting for, as the payment platform's
     * notice would: the order is paid (with its push). Returns the payment, null if none waits.
     */
    public Payment settlePayment(String orderUuid) {
        synchronized (store) {
            Order order = store.orders.get(orderUuid);
            if (order == null) {
                throw new IllegalArgumentException("no order " + orderUuid);
            }
            Payment payment = order.pendingPayment;
            if (payment != null) {
                spendCoupon(order, payment.couponUuid);
                markPaid(order, payment.method, payment.amount);
            }
            return payment;
        }
    }

    /**
     * The order's driver drives to lat/lng: their position changes, joins the trip's track while
     * in trip, and is pushed to the passenger (DRIVER_POSITION, as the app's SocketPushDispatcher reads it).
     */
    public void moveDriver(String orderUuid, double lat, double lng) {
        synchronized (store) {
            Order order = store.orders.get(orderUuid);
            Driver driver = order == null ? null : store.driver(order.driverUuid);
            if (driver == null) {
                throw new IllegalArgumentException("no driver on order " + orderUuid);
            }
            driver.lat = lat;
            driver.lng = lng;
            if (order.state == Order.State.IN_TRIP) {
                order.track.add(new double[]{lat, lng});
            }
            server.push(order.passengerUuid, DRIVER_POSITION, positionPush(order, driver));
        }
    }

    /** The data of a DRIVER_POSITION push: {driverPositionBean: {lat, lng, driverUuid, orderUuid, fare}} */
    static JSONObject positionPush(Order order, Driver driver) {
        JSONObject position = new JSONObject(true);
        position.put("lat", driver.lat);
        position.put("lng", driver.lng);
        position.put("driverUuid", driver.uuid);
        position.put("orderUuid", order == null ? null : order.uuid);
        position.put("fare", order == null ? 0 : fare(order));
        JSONObject data = new JSONObject(true);
        data.put("driverPositionBean", position);
        return data;
    }

    /** Customer service answers the order's complaint: it shows as handled, with the result */
    public void answerComplaint(String orderUuid, String result) {
        synchronized (store) {
            Order order = store.orders.get(orderUuid);
            if (order == null || order.complaint == null) {
                throw new IllegalArgumentException("no complaint on order " + orderUuid);
            }
            order.complaint.status = 3;
            order.complaint.result = result;
        }
    }

    private static TagEntity tag(String name, int star) {
        TagEntity tag = new TagEntity();
        tag.setTagName(name);
        tag.setStar(star);
        return tag;
    }
}
