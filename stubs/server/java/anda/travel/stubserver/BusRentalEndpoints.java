// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Endpoints of the bus-ticket screens (客运, the app's api.BusApi) and the car-rental screens
// (租车, api.RentCarApi):
//   bus   bus/city/list, bus/route/list, bus/route/detail, bus/notice, token/bus/seat/lock,
//         token/pay/bus/{balance,alipay,wx}/tradeUrl (each creates the order, then pays),
//         token/bus/order/detail, token/bus/order/list, token/bus/order/cancel (退票)
//   rent  common/rent/detail, common/auth/city/rent/list, common/store/list, common/near/store,
//         common/rent/vehLv/list, token/store/vehList, token/rent/order/fare, token/rent/order/add,
//         token/rent/order/fare/detail, token/pay/rent/{balance,alipay,wx}/tradeUrl,
//         token/rentorder/detail, token/rentOrder/cancel
// Bus lines run every day at their departure times; a shift (line, date, time) has the line's
// seats: an order takes its seats, a refund or an unpaid order running out gives them back.
// A rental is an order of the 租车 business in the store's orders (so the rental list of 我的行程
// shows it), with its stores, car, times and fees in its fields; a car model at a store has its
// units, taken by the rentals whose times overlap. The balance is charged for real; Alipay and
// WeChat Pay stay unpaid until settleBusPayment / settleRentPayment (control calls, for tests).
// The data (lines, stores, cars, notices) and the bus orders are rebuilt when the seed changes
// (StubServer.reset()).
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.FeeDetailEntity;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarOrderDetailEntity;
import anda.travel.passenger.data.entity.RentCarStoreEntity;
import anda.travel.passenger.data.entity.RentOrderReturnEntity;
import anda.travel.passenger.data.entity.RentPayInfoEntity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.data.entity.SelectCarEntity;
import anda.travel.passenger.data.entity.SelectCarTypeEntity;
import anda.travel.passenger.data.entity.WechatEntity;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class BusRentalEndpoints {

    /** 退票失败: the app shows the msg in a dialog (ConfirmTicketPresenter) */
    public static final int REFUND_REFUSED = 1200;
    /** 余票不足: the app shows the msg in a dialog and reloads the shift (ConfirmTicketPresenter) */
    public static final int SEATS_SHORT = 1201;

    /** 客运订单状态 (the app's ConfirmTicketFragment): 待支付, 未发车, 已发车, 已退票 / 已取消 */
    public static final int BUS_UNPAID = 1000;
    public static final int BUS_PAID = 2000;
    public static final int BUS_DEPARTED = 3000;
    public static final int BUS_REFUNDED = 9000;

    /** 租车订单状态 (the app's RentCarOrderDetailFragment) */
    public static final int RENT_TO_PAY = 100;
    public static final int RENT_TO_PICK_UP = 200;
    public static final int RENT_PICKED_UP = 300;
    public static final int RENT_DONE = 400;
    public static final int RENT_CANCELLED = 900;

    /** An unpaid bus order or rental deposit is given up after this long, ms */
    public static final long PAY_TIMEOUT = 15 * 60 * 1000L;
    /** No refund this close to the departure, ms */
    public static final long REFUND_DEADLINE = 30 * 60 * 1000L;
    static final int PAGE_SIZE = 10;

    private static final Map<StubServer, BusRentalEndpoints> INSTANCES = new WeakHashMap<>();

    /** A bus line: it runs every day at each of its departure times */
    public static class BusLine {
        public final String uuid;
        public final String originCity;
        public final int originAdcode;
        public final String originStation;
        public final String destCity;
        public final int destAdcode;
        public final String destStation;
        public double price;
        /** seats of each shift */
        public int seats;
        public String planTime;
        public String vehType;
        /** "HH:mm" */
        public final List<String> departures = new ArrayList<>();

        public BusLine(String uuid, String originCity, int originAdcode, String originStation, String destCity,
                       int destAdcode, String destStation, double price, int seats, String planTime,
                       String vehType, String... departures) {
            this.uuid = uuid;
            this.originCity = originCity;
            this.originAdcode = originAdcode;
            this.originStation = originStation;
            this.destCity = destCity;
            this.destAdcode = destAdcode;
            this.destStation = destStation;
            this.price = price;
            this.seats = seats;
            this.planTime = planTime;
            this.vehType = vehType;
            this.departures.addAll(Arrays.asList(departures));
        }
    }

    /** A bus order: the seats of one shift */
    public static class BusOrder {
        public final String uuid;
        public final String passengerUuid;
        public final String shiftUuid;
        public final BusLine line;
        public final long departTime;
        public final int seats;
        public final double unitPrice;
        public final double amount;
        public final long createdAt = System.currentTimeMillis();
        public int status = BUS_UNPAID;
        /** 余额支付 / 支付宝支付 / 微信支付, null while unpaid */
        public String paidBy;
        /** what the balance paid: cash balance, gift balance (given back as they were taken) */
        public double fromBalance;
        public double fromGift;
        /** an Alipay / WeChat payment waiting for settleBusPayment */
        public OrderEndpoints.Payment pendingPayment;
        /** the order was given up unpaid (not refunded) */
        public boolean expired;

        BusOrder(String uuid, String passengerUuid, String shiftUuid, BusLine line, long departTime, int seats) {
            this.uuid = uuid;
            this.passengerUuid = passengerUuid;
            this.shiftUuid = shiftUuid;
            this.line = line;
            this.departTime = departTime;
            this.seats = seats;
            this.unitPrice = line.price;
            this.amount = round(line.price * seats);
        }
    }

    /** A rental store */
    public static class RentStore {
        public final String uuid;
        public final String adcode;
        public final String city;
        public final String name;
        public final String address;
        public final String businessHours;
        public final double lat;
        public final double lng;

        public RentStore(String uuid, String adcode, String city, String name, String address,
                         String businessHours, double lat, double lng) {
            this.uuid = uuid;
            this.adcode = adcode;
            this.city = city;
            this.name = name;
            this.address = address;
            this.businessHours = businessHours;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** A car model rented out at a store (the app's rentCarResourceUuid / resourceCarUuid) */
    public static class RentCar {
        public final String uuid;
        public final String storeUuid;
        /** the car level (common/rent/vehLv/list) */
        public final String levelUuid;
        public final String name;
        public final String img;
        /** 日租金 */
        public double dailyPrice;
        public final String gear;
        public final int seats;
        public final String displacement;
        /** how many of them the store has */
        public int units;

        public RentCar(String uuid, String storeUuid, String levelUuid, String name, String img, double dailyPrice,
                       String gear, int seats, String displacement, int units) {
            this.uuid = uuid;
            this.storeUuid = storeUuid;
            this.levelUuid = levelUuid;
            this.name = name;
            this.img = img;
            this.dailyPrice = dailyPrice;
            this.gear = gear;
            this.seats = seats;
            this.displacement = displacement;
            this.units = units;
        }
    }

    /** Everything of these endpoints that a reset puts back: built from one seed */
    public static class Data {
        final Seed seed;
        public final List<BusLine> lines = new ArrayList<>();
        /** seats of a shift sold elsewhere (at the station), by shift uuid */
        public final Map<String, Integer> soldElsewhere = new LinkedHashMap<>();
        public final Map<String, BusOrder> busOrders = new LinkedHashMap<>();
        public String busNotice;
        public final List<RentStore> stores = new ArrayList<>();
        public final List<SelectCarTypeEntity> carLevels = new ArrayList<>();
        public final List<RentCar> cars = new ArrayList<>();
        public final List<RentWordEntity> rentWords = new ArrayList<>();
        /** 基础服务费 per day, 手续费 once, the deposit (预约金, at most the total) */
        public double serviceFeePerDay = 20;
        public double handlingFee = 20;
        public double deposit = 200;

        Data(Seed seed) {
            this.seed = seed;
            lines.add(new BusLine(String.format("BUSLINE%025d", 1), "合肥市", 340100, "合肥汽车客运总站",
                    "芜湖市", 340200, "芜湖汽车站", 45, 45, "约2小时", "大巴", "07:30", "10:00", "13:30", "17:00"));
            lines.add(new BusLine(String.format("BUSLINE%025d", 2), "合肥市", 340100, "合肥旅游汽车站",
                    "南京市", 320100, "南京汽车客运站", 68, 45, "约2.5小时", "大巴", "08:00", "14:00"));
            lines.add(new BusLine(String.format("BUSLINE%025d", 3), "芜湖市", 340200, "芜湖汽车站",
                    "合肥市", 340100, "合肥汽车客运总站", 45, 45, "约2小时", "大巴", "08:30", "15:30"));
            busNotice = "<p>1. 请携带购票时登记的有效身份证件乘车。</p>"
                    + "<p>2. 发车前30分钟可申请退票，票款原路退回；发车前30分钟内不再办理退票。</p>"
                    + "<p>3. 请于发车前15分钟到达车站检票。</p>";

            stores.add(new RentStore("RENTSTORE00000000000000000000001", Seed.HEFEI, "合肥市", "合肥南站店",
                    "包河区合肥南站南广场停车场", "08:00-21:00", 31.7985, 117.2897));
            stores.add(new RentStore("RENTSTORE00000000000000000000002", Seed.HEFEI, "合肥市", "政务区店",
                    "蜀山区潜山路与休宁路交口", "08:00-21:00", 31.8207, 117.2272));
            stores.add(new RentStore("RENTSTORE00000000000000000000003", Seed.WUHU, "芜湖市", "芜湖站店",
                    "镜湖区芜湖站北广场", "08:30-20:30", 31.3402, 118.3766));

            carLevels.add(level("RENTLEVEL00000000000000000000001", "经济型"));
            carLevels.add(level("RENTLEVEL00000000000000000000002", "舒适型"));
            carLevels.add(level("RENTLEVEL00000000000000000000003", "SUV"));
            int n = 0;
            for (RentStore store : stores) {
                n++;
                cars.add(car(seed, n * 100 + 1, store, 0, "大众朗逸", 158, "自动挡", 5, "1.5L", 3));
                cars.add(car(seed, n * 100 + 2, store, 0, "丰田卡罗拉", 168, "自动挡", 5, "1.2T", 2));
                cars.add(car(seed, n * 100 + 3, store, 1, "大众帕萨特", 268, "自动挡", 5, "2.0T", 2));
                cars.add(car(seed, n * 100 + 4, store, 2, "本田CR-V", 298, "自动挡", 5, "1.5T", 1));
            }

            String guide = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户须知</title></head>"
                    + "<body><h1>用户须知</h1><p>取车时请出示本人身份证和驾驶证，驾龄需满一年。</p></body></html>";
            seed.files.put("h5/rent-guide", new ServedFile("text/html; charset=utf-8", guide.getBytes(StandardCharsets.UTF_8)));
            rentWords.add(word(1, "租车须知", "1. 取车时请出示本人身份证和驾驶证。\n2. 取车前2小时以上预约。\n3. 还车时请加满油。"));
            rentWords.add(word(2, "费用说明", "费用包括车辆租金、基础服务费和手续费，租期不足一天按一天计算，超出整日4小时以上按一天计算。"));
            rentWords.add(word(3, "预约金说明", "预约金在取车时抵扣租金；未按时支付预约金的订单将自动取消。"));
            rentWords.add(word(4, "用户须知", seed.h5("rent-guide")));
        }

        private RentCar car(Seed seed, int number, RentStore store, int level, String name, double price,
                            String gear, int seats, String displacement, int units) {
            String id = String.format("RENTCAR%025d", number);
            return new RentCar(id, store.uuid, carLevels.get(level).getUuid(), name,
                    seed.image("files/rentcar/" + id + ".png"), price, gear, seats, displacement, units);
        }

        private static SelectCarTypeEntity level(String uuid, String name) {
            SelectCarTypeEntity level = new SelectCarTypeEntity();
            level.setUuid(uuid);
            level.setName(name);
            return level;
        }

        private static RentWordEntity word(int type, String title, String content) {
            RentWordEntity word = new RentWordEntity();
            word.setExplainType(type);
            word.setExplainTypeStr(title);
            word.setContent(content);
            return word;
        }
    }

    private final StubServer server;
    private final Store store;
    private Data data;

    BusRentalEndpoints(StubServer server, Store store) {
        this.server = server;
        this.store = store;
        synchronized (INSTANCES) {
            INSTANCES.put(server, this);
        }
    }

    /** The bus and rental endpoints of the server, for their control calls */
    public static BusRentalEndpoints of(StubServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("bus/city/list", this::busCities);
        routes.put("bus/route/list", this::busShifts);
        routes.put("bus/route/detail", call -> shiftBean(shift(call.require("uuid"))));
        routes.put("bus/notice", call -> data().busNotice);
        routes.put("token/bus/seat/lock", this::lockSeats);
        routes.put("token/pay/bus/balance/tradeUrl", call -> buyTickets(call, OrderEndpoints.PAY_BALANCE));
        routes.put("token/pay/bus/alipay/tradeUrl", call -> buyTickets(call, OrderEndpoints.PAY_ALIPAY));
        routes.put("token/pay/bus/wx/tradeUrl", call -> buyTickets(call, OrderEndpoints.PAY_WECHAT));
        routes.put("token/bus/order/detail", call -> busOrderEntity(callersBusOrder(call)));
        routes.put("token/bus/order/list", this::busOrders);
        routes.put("token/bus/order/cancel", this::refundTickets);

        routes.put("common/rent/detail", call -> new ArrayList<>(data().rentWords));
        routes.put("common/auth/city/rent/list", this::rentCities);
        routes.put("common/store/list", this::rentStores);
        routes.put("common/near/store", this::nearestStore);
        routes.put("common/rent/vehLv/list", call -> new ArrayList<>(data().carLevels));
        routes.put("token/store/vehList", this::storeCars);
        routes.put("token/rent/order/fare", call -> fare(car(call.require("resourceCarUuid")),
                longParam(call, "takeTime"), longParam(call, "returnTime")));
        routes.put("token/rent/order/add", this::createRental);
        routes.put("token/rent/order/fare/detail", this::depositInfo);
        routes.put("token/pay/rent/balance/tradeUrl", this::payDepositWithBalance);
        routes.put("token/pay/rent/alipay/tradeUrl", call -> startDepositPayment(call, OrderEndpoints.PAY_ALIPAY));
        routes.put("token/pay/rent/wx/tradeUrl", call -> startDepositPayment(call, OrderEndpoints.PAY_WECHAT));
        routes.put("token/rentorder/detail", call -> rentalEntity(callersRental(call)));
        routes.put("token/rentOrder/cancel", this::cancelRental);
    }

    /** The data in use, rebuilt from the seed when the seed changed (reset) */
    Data data() {
        if (data == null || data.seed != store.seed) {
            data = new Data(store.seed);
        }
        return data;
    }

    // ================================================================== bus

    /** 客运城市: type 1 the departure cities, type 2 the cities reached from city */
    private Object busCities(Call call) {
        int type = call.intParam("type", 1);
        String from = call.param("city");
        Set<String> cities = new LinkedHashSet<>();
        for (BusLine line : data().lines) {
            if (type == 2) {
                if (line.originCity.equals(from)) {
                    cities.add(line.destCity);
                }
            } else {
                cities.add(line.originCity);
            }
        }
        List<BusCityEntity> list = new ArrayList<>();
        for (String city : cities) {
            BusCityEntity entity = new BusCityEntity();
            entity.setCity(city);
            list.add(entity);
        }
        return list;
    }

    /** 班次 (oriCity, destCity, departTime yyyy-MM-dd, nowPage): the shifts of the day not gone yet */
    private Object busShifts(Call call) {
        String origin = call.require("oriCity");
        String dest = call.require("destCity");
        String day = call.require("departTime");
        Calendar date = Calendar.getInstance();
        try {
            date.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(day));
        } catch (ParseException e) {
            throw new ApiError(ApiError.PARAM_ERROR, "参数错误 departTime");
        }
        long now = System.currentTimeMillis();
        List<BusTransportRouteBean> all = new ArrayList<>();
        for (BusLine line : data().lines) {
            if (!line.originCity.equals(origin) || !line.destCity.equals(dest)) {
                continue;
            }
            for (String time : line.departures) {
                long departTime = departTime(date, time);
                if (departTime > now) {
                    all.add(shiftBean(shiftUuid(line, departTime)));
                }
            }
        }
        all.sort(Comparator.comparingLong(BusTransportRouteBean::getDepartTime));
        return page(all, call.intParam("nowPage", 1));
    }

    /** 锁座 (routeUuid, seat = the remaining seats the passenger saw): the shift must still have them */
    private Object lockSeats(Call call) {
        Shift shift = shift(call.require("routeUuid"));
        int left = remaining(shift);
        if (shift.departTime <= System.currentTimeMillis()) {
            throw new ApiError(SEATS_SHORT, "该班次已停止售票");
        }
        if (left <= 0) {
            throw new ApiError(SEATS_SHORT, "该班次车票已售完");
        }
        int seen = call.intParam("seat", 1);
        if (left < seen) {
            throw new ApiError(SEATS_SHORT, "余票不足，当前剩余" + left + "张");
        }
        return null;
    }

    /**
     * 下单并支付 (transUuid, passSeat): the seats are taken; the balance pays at once, Alipay / WeChat
     * Pay leave the order unpaid (its seats held) until settleBusPayment or the timeout
     */
    private Object buyTickets(Call call, String method) {
        Passenger passenger = call.passenger();
        Shift shift = shift(call.require("transUuid"));
        int seats = call.intParam("passSeat", 0);
        if (seats < 1) {
            throw new ApiError(ApiError.PARAM_ERROR, "请选择乘车人数");
        }
        if (shift.departTime <= System.currentTimeMillis()) {
            throw new ApiError(SEATS_SHORT, "该班次已停止售票");
        }
        int left = remaining(shift);
        if (left < seats) {
            throw new ApiError(SEATS_SHORT, left <= 0 ? "该班次车票已售完" : "余票不足，当前剩余" + left + "张");
        }
        BusOrder order = new BusOrder(store.newId("BUSORDER"), passenger.uuid, shift.uuid, shift.line,
                shift.departTime, seats);
        BusTicketPayEntity pay = new BusTicketPayEntity();
        pay.setOrderUuid(order.uuid);
        if (OrderEndpoints.PAY_BALANCE.equals(method)) {
            order.fromBalance = WalletEndpoints.debit(passenger, order.amount, "余额不足");
            order.fromGift = round(order.amount - order.fromBalance);
            order.paidBy = method;
            order.status = BUS_PAID;
            call.msg = "支付成功";
        } else {
            order.pendingPayment = new OrderEndpoints.Payment(store.newId("PAY"), method, order.amount);
            pay.setUrl(OrderEndpoints.PAY_WECHAT.equals(method)
                    ? JSON.toJSONString(wechat(order.pendingPayment)) : alipay(order.pendingPayment));
        }
        data().busOrders.put(order.uuid, order);
        return pay;
    }

    /** 退票 (orderUuid): an unpaid order is cancelled; a paid one up to 30 minutes before departure */
    private Object refundTickets(Call call) {
        BusOrder order = callersBusOrder(call);
        switch (order.status) {
            case BUS_REFUNDED:
                throw new ApiError(REFUND_REFUSED, order.expired ? "订单已取消" : "该订单已退票");
            case BUS_DEPARTED:
                throw new ApiError(REFUND_REFUSED, "车辆已发车，无法退票");
            case BUS_PAID:
                if (order.departTime - System.currentTimeMillis() < REFUND_DEADLINE) {
                    throw new ApiError(REFUND_REFUSED, "发车前30分钟内不能退票，请联系客服");
                }
                Passenger passenger = store.passengers.get(order.passengerUuid);
                passenger.balance = round(passenger.balance + order.fromBalance);
                passenger.giftBalance = round(passenger.giftBalance + order.fromGift);
                call.msg = "退票成功";
                break;
            default:
                order.pendingPayment = null;
                call.msg = "订单已取消";
                break;
        }
        order.status = BUS_REFUNDED;
        return null;
    }

    /** 客运订单 (nowPage): not yet departed first (by departure), then the others, newest first */
    private Object busOrders(Call call) {
        Passenger passenger = call.passenger();
        List<BusOrder> doing = new ArrayList<>();
        List<BusOrder> done = new ArrayList<>();
        for (BusOrder order : data().busOrders.values()) {
            if (order.passengerUuid.equals(passenger.uuid)) {
                update(order);
                (order.status == BUS_UNPAID || order.status == BUS_PAID ? doing : done).add(order);
            }
        }
        doing.sort(Comparator.comparingLong(o -> o.departTime));
        done.sort(Comparator.comparingLong((BusOrder o) -> o.createdAt).reversed());
        List<BusOrder> all = new ArrayList<>(doing);
        all.addAll(done);
        BusOrderListEntity list = new BusOrderListEntity();
        list.setOrderDoings(new ArrayList<>());
        list.setOrderDones(new ArrayList<>());
        for (BusOrder order : page(all, call.intParam("nowPage", 1))) {
            (doing.contains(order) ? list.getOrderDoings() : list.getOrderDones()).add(busOrderEntity(order));
        }
        return list;
    }

    private BusOrder callersBusOrder(Call call) {
        BusOrder order = data().busOrders.get(call.require("orderUuid"));
        if (order == null || !order.passengerUuid.equals(call.passenger().uuid)) {
            throw new ApiError(ApiError.TOAST, "订单不存在");
        }
        update(order);
        return order;
    }

    /** Time moves an order on: unpaid past the timeout is given up, paid past departure has departed */
    private static void update(BusOrder order) {
        long now = System.currentTimeMillis();
        if (order.status == BUS_UNPAID && (now - order.createdAt > PAY_TIMEOUT || order.departTime <= now)) {
            order.status = BUS_REFUNDED;
            order.expired = true;
            order.pendingPayment = null;
        } else if (order.status == BUS_PAID && order.departTime <= now) {
            order.status = BUS_DEPARTED;
        }
    }

    private BusOrderDetailEntity busOrderEntity(BusOrder order) {
        BusOrderDetailEntity entity = new BusOrderDetailEntity();
        entity.setUuid(order.uuid);
        entity.setOriginCity(order.line.originCity);
        entity.setOriginStation(order.line.originStation);
        entity.setDestCity(order.line.destCity);
        entity.setDestStation(order.line.destStation);
        entity.setDepartTime(order.departTime);
        entity.setPrice(order.unitPrice);
        entity.setPassSeat(order.seats);
        entity.setStatus(order.status);
        entity.setLabel(order.status == BUS_UNPAID ? "待支付" : order.status == BUS_PAID ? "未发车"
                : order.status == BUS_DEPARTED ? "已发车" : order.expired ? "已取消" : "已退票");
        entity.setRemark("发车前30分钟可申请退票，票款原路退回。共" + order.seats + "张，合计￥" + money(order.amount));
        return entity;
    }

    /** A shift: a line's departure on one day */
    static class Shift {
        final String uuid;
        final BusLine line;
        final long departTime;

        Shift(String uuid, BusLine line, long departTime) {
            this.uuid = uuid;
            this.line = line;
            this.departTime = departTime;
        }
    }

    /** line uuid - yyyyMMdd - HHmm */
    private static String shiftUuid(BusLine line, long departTime) {
        return line.uuid + "-" + new SimpleDateFormat("yyyyMMdd-HHmm", Locale.ROOT).format(departTime);
    }

    private Shift shift(String uuid) {
        int cut = uuid.indexOf('-');
        if (cut > 0) {
            for (BusLine line : data().lines) {
                if (line.uuid.equals(uuid.substring(0, cut))) {
                    try {
                        long departTime = new SimpleDateFormat("yyyyMMdd-HHmm", Locale.ROOT)
                                .parse(uuid.substring(cut + 1)).getTime();
                        String time = new SimpleDateFormat("HH:mm", Locale.ROOT).format(departTime);
                        if (line.departures.contains(time)) {
                            return new Shift(uuid, line, departTime);
                        }
                    } catch (ParseException e) {
                        break;
                    }
                }
            }
        }
        throw new ApiError(ApiError.TOAST, "班次不存在");
    }

    private static long departTime(Calendar date, String time) {
        Calendar c = (Calendar) date.clone();
        String[] hm = time.split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Seats left: the line's seats less those sold elsewhere and those of the orders holding them */
    private int remaining(Shift shift) {
        int taken = data().soldElsewhere.getOrDefault(shift.uuid, 0);
        for (BusOrder order : data().busOrders.values()) {
            if (order.shiftUuid.equals(shift.uuid)) {
                update(order);
                if (order.status != BUS_REFUNDED) {
                    taken += order.seats;
                }
            }
        }
        return Math.max(0, shift.line.seats - taken);
    }

    private BusTransportRouteBean shiftBean(String shiftUuid) {
        return shiftBean(shift(shiftUuid));
    }

    private BusTransportRouteBean shiftBean(Shift shift) {
        BusLine line = shift.line;
        BusTransportRouteBean bean = new BusTransportRouteBean();
        bean.setUuid(shift.uuid);
        bean.setOriginCity(line.originCity);
        bean.setOriginAdcode(line.originAdcode);
        bean.setOriginStation(line.originStation);
        bean.setDestCity(line.destCity);
        bean.setDestAdcode(line.destAdcode);
        bean.setDestStation(line.destStation);
        bean.setDepartTime(shift.departTime);
        bean.setPrice(money(line.price));
        bean.setRemindTicket(remaining(shift));
        bean.setPlanTime(line.planTime);
        bean.setCreateTime(shift.departTime);
        bean.setVehType(line.vehType);
        return bean;
    }

    // ================================================================== rental

    /** 租车城市: the cities having stores */
    private Object rentCities(Call call) {
        Map<String, CityEntity> cities = new LinkedHashMap<>();
        for (RentStore rentStore : data().stores) {
            if (!cities.containsKey(rentStore.adcode)) {
                CityEntity city = new CityEntity();
                city.setAdcode(rentStore.adcode);
                city.setCityName(rentStore.city);
                cities.put(rentStore.adcode, city);
            }
        }
        return new ArrayList<>(cities.values());
    }

    /** 门店 (adcode of the city, storeName: part of the name, may be empty) */
    private Object rentStores(Call call) {
        String adcode = cityAdcode(call.require("adcode"));
        String name = call.param("storeName");
        List<RentCarStoreEntity> list = new ArrayList<>();
        for (RentStore rentStore : data().stores) {
            if (rentStore.adcode.equals(adcode) && (name == null || rentStore.name.contains(name))) {
                list.add(storeEntity(rentStore));
            }
        }
        return list;
    }

    /** 附近门店 (adcode, lat, lng): the store of the passenger's city nearest to them, none if no store there */
    private Object nearestStore(Call call) {
        String adcode = cityAdcode(call.param("adcode"));
        double lat = call.doubleParam("lat", 0);
        double lng = call.doubleParam("lng", 0);
        RentStore nearest = null;
        double best = Double.MAX_VALUE;
        for (RentStore rentStore : data().stores) {
            double d = (rentStore.lat - lat) * (rentStore.lat - lat) + (rentStore.lng - lng) * (rentStore.lng - lng);
            if (rentStore.adcode.equals(adcode) && d < best) {
                best = d;
                nearest = rentStore;
            }
        }
        return nearest == null ? null : storeEntity(nearest);
    }

    /**
     * 门店车辆 (getStoreUuid, baseRentVehLvUuid, takeTime, returnTime, nowPage): the car models of the
     * level at the store, with how many are free over those times
     */
    private Object storeCars(Call call) {
        RentStore rentStore = rentStore(call.require("getStoreUuid"));
        String level = call.param("baseRentVehLvUuid");
        long take = longParam(call, "takeTime");
        long back = longParam(call, "returnTime");
        List<SelectCarEntity> all = new ArrayList<>();
        for (RentCar car : data().cars) {
            if (car.storeUuid.equals(rentStore.uuid) && (level == null || level.isEmpty() || level.equals(car.levelUuid))) {
                SelectCarEntity entity = new SelectCarEntity();
                entity.setUuid(car.uuid);
                entity.setCarName(car.name);
                entity.setCarImg(car.img);
                entity.setCarMoney(car.dailyPrice);
                entity.setGear(car.gear);
                entity.setSeats(car.seats);
                entity.setDisplacement(car.displacement);
                entity.setUsableNum(free(car, take, back));
                all.add(entity);
            }
        }
        return page(all, call.intParam("nowPage", 1));
    }

    /** 租车费用 (resourceCarUuid, takeTime, returnTime): rent by the day, service fee by the day, handling fee */
    private OrderConfirmEntity fare(RentCar car, long take, long back) {
        if (back <= take) {
            throw new ApiError(ApiError.TOAST, "还车时间需晚于取车时间");
        }
        Data data = data();
        int days = days(take, back);
        List<FeeDetailEntity> items = new ArrayList<>();
        items.add(fee("车辆租金（" + days + "天 × ￥" + money(car.dailyPrice) + "）", car.dailyPrice * days));
        items.add(fee("基础服务费", data.serviceFeePerDay * days));
        items.add(fee("手续费", data.handlingFee));
        double total = 0;
        for (FeeDetailEntity item : items) {
            total += item.getMoney();
        }
        OrderConfirmEntity fare = new OrderConfirmEntity();
        fare.setTotalNum(round(total));
        fare.setSubscribe(round(Math.min(data.deposit, total)));
        fare.setCostDetail(items);
        return fare;
    }

    /**
     * 创建租车订单 (takeTime, returnTime, getStoreUuid, repayStoreUuid, resourceCarUuid, actPassName,
     * actPassMobile): the server's own fare; waits for its deposit (预约金) if there is one
     */
    private Object createRental(Call call) {
        Passenger passenger = call.passenger();
        long take = longParam(call, "takeTime");
        long back = longParam(call, "returnTime");
        RentStore from = rentStore(call.require("getStoreUuid"));
        RentStore to = rentStore(call.require("repayStoreUuid"));
        RentCar car = car(call.require("resourceCarUuid"));
        if (!car.storeUuid.equals(from.uuid)) {
            throw new ApiError(ApiError.TOAST, "该门店没有此车型");
        }
        if (take < System.currentTimeMillis()) {
            throw new ApiError(ApiError.TOAST, "取车时间已过，请重新选择");
        }
        String name = call.param("actPassName");
        String mobile = call.param("actPassMobile");
        if (name == null || name.isEmpty()) {
            throw new ApiError(ApiError.TOAST, "请选择用车人");
        }
        OrderConfirmEntity fare = fare(car, take, back);
        if (free(car, take, back) <= 0) {
            throw new ApiError(ApiError.TOAST, "该车型在所选时间已租完");
        }
        Order order = new Order(store.newId("RENTORDER"), passenger.uuid);
        order.entBusiUuid = Seed.BUSI_RENT;
        order.state = fare.getSubscribe() > 0 ? Order.State.TO_PAY : Order.State.ASSIGNED;
        order.totalFare = fare.getTotalNum();
        Map<String, String> f = order.fields;
        f.put("serialNum", "ZC" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(order.createdAt)
                + order.uuid.substring(order.uuid.length() - 6));
        f.put("rentCarResourceUuid", car.uuid);
        f.put("getStoreUuid", from.uuid);
        f.put("getStoreCity", from.city);
        f.put("getStoreName", from.name);
        f.put("repayStoreUuid", to.uuid);
        f.put("repayStoreCity", to.city);
        f.put("repayStoreName", to.name);
        f.put("takeTime", String.valueOf(take));
        f.put("returnTime", String.valueOf(back));
        f.put("days", String.valueOf(days(take, back)));
        f.put("planFare", money(fare.getTotalNum()));
        f.put("subscription", money(fare.getSubscribe()));
        f.put("actPassName", name);
        f.put("actPassMobile", mobile == null ? "" : mobile);
        store.orders.put(order.uuid, order);

        RentOrderReturnEntity result = new RentOrderReturnEntity();
        result.setUuid(order.uuid);
        result.setRentCarResourceUuid(car.uuid);
        result.setPassUuid(passenger.uuid);
        result.setGetStoreUuid(from.uuid);
        result.setReturnStoreUuid(to.uuid);
        result.setFare(fare.getTotalNum());
        result.setSubscribeCost(fare.getSubscribe());
        result.setMobile(mobile);
        result.setActName(name);
        call.msg = "下单成功";
        return result;
    }

    /** 预约金支付信息 (rentOrderUuid): the deposit and the time left to pay it, ms (only while it is to be paid) */
    private Object depositInfo(Call call) {
        Order order = rentalToPay(call);
        RentPayInfoEntity info = new RentPayInfoEntity();
        info.setSubscription(deposit(order));
        info.setTime(Math.max(0, order.createdAt + PAY_TIMEOUT - System.currentTimeMillis()));
        return info;
    }

    /** 余额支付预约金 (rentOrderUuid): the cash balance first, then the gift balance */
    private Object payDepositWithBalance(Call call) {
        Order order = rentalToPay(call);
        Passenger passenger = call.passenger();
        double amount = deposit(order);
        double fromBalance = WalletEndpoints.debit(passenger, amount, "余额不足");
        order.fields.put("depositFromBalance", money(fromBalance));
        order.fields.put("depositFromGift", money(amount - fromBalance));
        depositPaid(order, OrderEndpoints.PAY_BALANCE, amount);
        call.msg = "支付成功";
        return null;
    }

    /** 支付宝 / 微信支付预约金: unpaid until settleRentPayment */
    private Object startDepositPayment(Call call, String method) {
        Order order = rentalToPay(call);
        order.pendingPayment = new OrderEndpoints.Payment(store.newId("PAY"), method, deposit(order));
        return OrderEndpoints.PAY_WECHAT.equals(method) ? wechat(order.pendingPayment) : alipay(order.pendingPayment);
    }

    /**
     * 取消租车订单 (rentOrderUuid, status: the status the app shows): before the car is picked up, and
     * only in the status the app saw (the pay page cancels a 待支付 order when its time is up); a
     * deposit paid from the balance goes back to it
     */
    private Object cancelRental(Call call) {
        Order order = callersRental(call);
        int status = rentalStatus(order);
        if (status == RENT_CANCELLED) {
            throw new ApiError(ApiError.TOAST, "订单已取消");
        }
        if (status != RENT_TO_PAY && status != RENT_TO_PICK_UP) {
            throw new ApiError(ApiError.TOAST, "已取车的订单不能取消");
        }
        if (call.intParam("status", status) != status) {
            throw new ApiError(ApiError.TOAST, "订单状态已更新，请刷新后重试");
        }
        if (OrderEndpoints.PAY_BALANCE.equals(order.paidBy)) {
            Passenger passenger = store.passengers.get(order.passengerUuid);
            passenger.balance = round(passenger.balance + parse(order.fields.get("depositFromBalance")));
            passenger.giftBalance = round(passenger.giftBalance + parse(order.fields.get("depositFromGift")));
        }
        if (order.paidBy != null) {
            order.fields.put("refunded", money(order.paidAmount));
            order.paidBy = null;
            order.paidAmount = 0;
        }
        order.pendingPayment = null;
        order.cancelObject = 1;
        order.state = Order.State.CANCELLED;
        order.reachedAt.put(Order.State.CANCELLED, System.currentTimeMillis());
        call.msg = "取消成功";
        return null;
    }

    private Order rentalToPay(Call call) {
        Order order = callersRental(call);
        if (order.state != Order.State.TO_PAY) {
            throw new ApiError(ApiError.TOAST, order.state == Order.State.CANCELLED ? "订单已取消" : "订单已支付");
        }
        return order;
    }

    private Order callersRental(Call call) {
        Order order = store.orders.get(call.require("rentOrderUuid"));
        if (order == null || !Seed.BUSI_RENT.equals(order.entBusiUuid)
                || !order.passengerUuid.equals(call.passenger().uuid)) {
            throw new ApiError(ApiError.TOAST, "订单不存在");
        }
        expire(order);
        return order;
    }

    /** A deposit not paid in time: the rental is cancelled by the system */
    private static void expire(Order order) {
        if (order.state == Order.State.TO_PAY && System.currentTimeMillis() - order.createdAt > PAY_TIMEOUT) {
            order.state = Order.State.CANCELLED;
            order.cancelObject = 4;
            order.pendingPayment = null;
            order.reachedAt.put(Order.State.CANCELLED, System.currentTimeMillis());
        }
    }

    private void depositPaid(Order order, String method, double amount) {
        order.paidBy = method;
        order.paidAmount = amount;
        order.pendingPayment = null;
        order.state = Order.State.ASSIGNED;
        order.reachedAt.put(Order.State.ASSIGNED, System.currentTimeMillis());
    }

    private RentCarOrderDetailEntity rentalEntity(Order order) {
        Map<String, String> f = order.fields;
        RentCar car = car(f.get("rentCarResourceUuid"));
        RentStore from = rentStore(f.get("getStoreUuid"));
        RentStore to = rentStore(f.get("repayStoreUuid"));
        long take = Long.parseLong(f.get("takeTime"));
        long back = Long.parseLong(f.get("returnTime"));
        RentCarOrderDetailEntity entity = new RentCarOrderDetailEntity();
        entity.setOrderNumber(order.uuid);
        entity.setSerialNum(f.get("serialNum"));
        entity.setOrderStatue(rentalStatus(order));
        entity.setCarName(car.name);
        entity.setCarImg(car.img);
        entity.setGear(car.gear);
        entity.setSeats(car.seats);
        entity.setDisplacement(car.displacement);
        entity.setPickTime(take);
        entity.setStillTime(back);
        entity.setStartTime(String.valueOf(take));
        entity.setEndTime(String.valueOf(back));
        entity.setGetStoreCity(from.city);
        entity.setPickstoreAddress(from.name);
        entity.setPickstoreDetailAddress(from.address);
        entity.setPickstoreBusinessHours("营业时间 " + from.businessHours);
        entity.setGetStoreLat(from.lat);
        entity.setGetStoreLng(from.lng);
        entity.setRepayStoreCity(to.city);
        entity.setStillstoreAddress(to.name);
        entity.setStillstoreDetailAddress(to.address);
        entity.setStillstoreBusinessHours("营业时间 " + to.businessHours);
        entity.setRepayStoreLat(to.lat);
        entity.setRepayStoreLng(to.lng);
        entity.setPassUuid(order.passengerUuid);
        entity.setRentPerson(f.get("actPassName"));
        entity.setPassMobile(f.get("actPassMobile"));
        entity.setEstimateMoney(order.totalFare);
        entity.setRealMoney(order.state.mainStatus == 40 ? order.totalFare : 0);
        entity.setEservations(deposit(order));
        entity.setCostDatail(fare(car, take, back).getCostDetail());
        return entity;
    }

    /** 100 待支付 200 待取车 300 已取车 400 已完成 900 已取消 */
    static int rentalStatus(Order order) {
        expire(order);
        if (order.state.mainStatus == 90) {
            return RENT_CANCELLED;
        }
        if (order.state.mainStatus >= 40) {
            return RENT_DONE;
        }
        if (order.state == Order.State.TO_PAY) {
            return RENT_TO_PAY;
        }
        return order.state == Order.State.IN_TRIP ? RENT_PICKED_UP : RENT_TO_PICK_UP;
    }

    /** Units of the car model not taken by a live rental overlapping [take, back) */
    private int free(RentCar car, long take, long back) {
        int taken = 0;
        for (Order order : store.orders.values()) {
            if (Seed.BUSI_RENT.equals(order.entBusiUuid) && car.uuid.equals(order.fields.get("rentCarResourceUuid"))) {
                int status = rentalStatus(order);
                if (status == RENT_TO_PAY || status == RENT_TO_PICK_UP || status == RENT_PICKED_UP) {
                    long t = Long.parseLong(order.fields.get("takeTime"));
                    long b = Long.parseLong(order.fields.get("returnTime"));
                    if (t < back && take < b) {
                        taken++;
                    }
                }
            }
        }
        return Math.max(0, car.units - taken);
    }

    /** Rental days as the app counts them: under a day is one, more than 4 hours past whole days is one more */
    static int days(long take, long back) {
        long minutes = (back - take) / (60 * 1000);
        long hours = minutes / 60;
        if (hours < 24) {
            return 1;
        }
        return (int) (hours / 24 + (minutes % (24 * 60) > 4 * 60 ? 1 : 0));
    }

    private static double deposit(Order order) {
        return parse(order.fields.get("subscription"));
    }

    private RentStore rentStore(String uuid) {
        for (RentStore rentStore : data().stores) {
            if (rentStore.uuid.equals(uuid)) {
                return rentStore;
            }
        }
        throw new ApiError(ApiError.TOAST, "门店不存在");
    }

    private RentCar car(String uuid) {
        for (RentCar car : data().cars) {
            if (car.uuid.equals(uuid)) {
                return car;
            }
        }
        throw new ApiError(ApiError.TOAST, "车型不存在");
    }

    private static RentCarStoreEntity storeEntity(RentStore rentStore) {
        RentCarStoreEntity entity = new RentCarStoreEntity();
        entity.setUuid(rentStore.uuid);
        entity.setStoreName(rentStore.name);
        return entity;
    }

    /** The city of an adcode (340104 -> 340100) */
    private static String cityAdcode(String adcode) {
        if (adcode == null || adcode.length() < 6) {
            return adcode == null ? "" : adcode;
        }
        return adcode.substring(0, 4) + "00";
    }

    private static FeeDetailEntity fee(String item, double money) {
        FeeDetailEntity fee = new FeeDetailEntity();
        fee.setItem(item);
        fee.setMoney(round(money));
        return fee;
    }

    // ================================================================== payments

    private WechatEntity wechat(OrderEndpoints.Payment payment) {
        WechatEntity wechat = new WechatEntity();
        wechat.setAppid(String.valueOf(store.seed.appConfig.get("wechatAppId")));
        wechat.setPartnerid("1900000109");
        wechat.setPrepayid(payment.payUuid);
        wechat.setPackageValue("Sign=WXPay");
        wechat.setNoncestr(store.newToken().substring(0, 16));
        wechat.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is a random token and not a signature computed over the other fields, as WeChat
        // Pay's signatures are. The partner id is a fixed value.
        wechat.setSign(store.newToken().toUpperCase(Locale.ROOT));
        return wechat;
    }

    private static String alipay(OrderEndpoints.Payment payment) {
        // The order string carries a fixed app id and no biz_content or sign, unlike a signed
        // Alipay app-pay order string.
        return "app_id=2016000000000000&method=alipay.trade.app.pay&out_trade_no=" + payment.payUuid
                + "&total_amount=" + String.format(Locale.ROOT, "%.2f", payment.amount);
    }

    // ================================================================== control calls

    /** The bus lines, stores, cars, notices in use (change them between calls; locked by the server's store) */
    public Data dataInUse() {
        synchronized (store) {
            return data();
        }
    }

    /** The uuid of the shift of the line leaving on the day of dayMillis at time ("HH:mm") */
    public String shiftUuid(String lineUuid, long dayMillis, String time) {
        synchronized (store) {
            for (BusLine line : data().lines) {
                if (line.uuid.equals(lineUuid)) {
                    Calendar day = Calendar.getInstance();
                    day.setTimeInMillis(dayMillis);
                    return shiftUuid(line, departTime(day, time));
                }
            }
            throw new IllegalArgumentException("no bus line " + lineUuid);
        }
    }

    /** Seats left on the shift */
    public int remainingSeats(String shiftUuid) {
        synchronized (store) {
            return remaining(shift(shiftUuid));
        }
    }

    /** Seats of the shift sold elsewhere (at the station): sellSeats(shift, remainingSeats(shift)) sells it out */
    public void sellSeats(String shiftUuid, int seats) {
        synchronized (store) {
            Shift shift = shift(shiftUuid);
            data().soldElsewhere.merge(shift.uuid, seats, Integer::sum);
        }
    }

    public BusOrder busOrder(String orderUuid) {
        synchronized (store) {
            BusOrder order = data().busOrders.get(orderUuid);
            if (order != null) {
                update(order);
            }
            return order;
        }
    }

    /** The bus orders, in the order they were made */
    public List<BusOrder> busOrders() {
        synchronized (store) {
            return new ArrayList<>(data().busOrders.values());
        }
    }

    /** The Alipay / WeChat payment of an unpaid bus order succeeds: the tickets are paid; null if none pending */
    public OrderEndpoints.Payment settleBusPayment(String orderUuid) {
        synchronized (store) {
            BusOrder order = busOrder(orderUuid);
            if (order == null) {
                throw new IllegalArgumentException("no bus order " + orderUuid);
            }
            OrderEndpoints.Payment payment = order.pendingPayment;
            if (payment != null && order.status == BUS_UNPAID) {
                order.paidBy = payment.method;
                order.pendingPayment = null;
                order.status = BUS_PAID;
            }
            return payment;
        }
    }

    /** The Alipay / WeChat payment of a rental's deposit succeeds: the car waits to be picked up; null if none pending */
    public OrderEndpoints.Payment settleRentPayment(String orderUuid) {
        synchronized (store) {
            Order order = rental(orderUuid);
            OrderEndpoints.Payment payment = order.pendingPayment;
            if (payment != null && order.state == Order.State.TO_PAY) {
                depositPaid(order, payment.method, payment.amount);
            }
            return payment;
        }
    }

    /** The renter picks the car up at the store (已取车) */
    public void pickUpCar(String orderUuid) {
        synchronized (store) {
            Order order = rental(orderUuid);
            if (rentalStatus(order) != RENT_TO_PICK_UP) {
                throw new IllegalStateException("rental " + orderUuid + " is not waiting for pick-up");
            }
            order.state = Order.State.IN_TRIP;
            order.reachedAt.put(Order.State.IN_TRIP, System.currentTimeMillis());
        }
    }

    /** The car is returned (已完成) */
    public void returnCar(String orderUuid) {
        synchronized (store) {
            Order order = rental(orderUuid);
            if (rentalStatus(order) != RENT_PICKED_UP) {
                throw new IllegalStateException("rental " + orderUuid + " is not picked up");
            }
            order.state = Order.State.PAID;
            order.reachedAt.put(Order.State.PAID, System.currentTimeMillis());
        }
    }

    /** The rental status as the app shows it (100 待支付 200 待取车 300 已取车 400 已完成 900 已取消) */
    public int rentalStatus(String orderUuid) {
        synchronized (store) {
            return rentalStatus(rental(orderUuid));
        }
    }

    /** The rentals, in the order they were made */
    public List<Order> rentals() {
        synchronized (store) {
            List<Order> list = new ArrayList<>();
            for (Order order : store.orders.values()) {
                if (Seed.BUSI_RENT.equals(order.entBusiUuid)) {
                    list.add(order);
                }
            }
            return list;
        }
    }

    private Order rental(String orderUuid) {
        Order order = store.orders.get(orderUuid);
        if (order == null || !Seed.BUSI_RENT.equals(order.entBusiUuid)) {
            throw new IllegalArgumentException("no rental " + orderUuid);
        }
        return order;
    }

    // ================================================================== helpers

    private static <T> List<T> page(List<T> all, int nowPage) {
        int from = Math.max(0, (nowPage - 1) * PAGE_SIZE);
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** a time (ms) the call must carry */
    private static long longParam(Call call, String name) {
        try {
            return Long.parseLong(call.require(name));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.PARAM_ERROR, "参数错误 " + name);
        }
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static String money(double money) {
        String text = String.format(Locale.ROOT, "%.2f", money);
        return text.endsWith(".00") ? text.substring(0, text.length() - 3) : text;
    }

    private static double parse(String money) {
        try {
            return money == null || money.isEmpty() ? 0 : Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
