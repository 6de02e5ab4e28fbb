// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Endpoints of calling a car (PassengerApiService, PayApi, OrderApi):
//   fare estimate      common/fare/estimate: for each car type of the business's city, start
//                      price + price per km × the straight-line distance between the two points
//                      (+ price per minute at averageSpeed), less the passenger's best usable
//                      coupon; the data is an object keyed by car type uuid (HomePresenter reads
//                      the chosen type's entry)
//   create an order    token/order/realtime/add, token/order/appointment/add: refused with 31002
//                      (an order in progress) or 31001 (an order to pay), data = that order
//                      {orderUuid, entBusiUuid}; else a new Order (state WAITING) in the store
//   cost detail        fare/detail: an order's fare and its items, with a coupon if one is named
//   cities             common/city/list: the open cities where some business is open
//   addresses          token/address/history/search (the places of the passenger's orders),
//                      common/address/search (the places of this file), both by keyword
//   nearby cars        common/car/nearby: the server's free drivers within nearbyRadiusKm
//   airports/stations  common/airport/list (type 1 airports, 2 stations) of the business's city
//   remark tags        token/tag/remark/list
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.CostItemEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.TagEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BookingEndpoints {

    /** 有未支付的订单 (HomePresenter / InterCityPresenter open the order to pay) */
    static final int ORDER_UNPAID = 31001;
    /** 有进行中的订单 (HomePresenter / InterCityPresenter open the order in progress) */
    static final int ORDER_IN_PROGRESS = 31002;

    /** How a car type is priced: start price covering includedKm, then per km and per minute */
    public static class Price {
        public final double start;
        public final double includedKm;
        public final double perKm;
        public final double perMinute;

        public Price(double start, double includedKm, double perKm, double perMinute) {
            this.start = start;
            this.includedKm = includedKm;
            this.perKm = perKm;
            this.perMinute = perMinute;
        }
    }

    /** Prices by car type name; other names use defaultPrice */
    public final Map<String, Price> prices = new LinkedHashMap<>();
    public Price defaultPrice = new Price(10, 3, 2.0, 0.3);
    /** km/h, for the trip's time from its distance */
    public double averageSpeed = 30;
    /** 拼车 costs this share of the fare */
    public double carpoolShare = 0.8;
    /** common/car/nearby: drivers within this distance */
    public double nearbyRadiusKm = 5;
    /** common/address/search: places by adcode */
    public final Map<String, List<AddressEntity>> places = new LinkedHashMap<>();
    /** common/airport/list: airports (type 1) and stations (type 2) by adcode */
    public final Map<String, List<AirportEntity>> airports = new LinkedHashMap<>();
    public final Map<String, List<AirportEntity>> stations = new LinkedHashMap<>();
    /** token/tag/remark/list: the remark dialog's tags */
    public final List<TagEntity> remarkTags = new ArrayList<>();

    private final Store store;

    BookingEndpoints(Store store) {
        this.store = store;
        prices.put("经济型", new Price(10, 3, 2.0, 0.3));
        prices.put("舒适型", new Price(14, 3, 2.6, 0.4));
        prices.put("商务型", new Price(20, 3, 3.5, 0.5));
        prices.put("出租车", new Price(8, 2.5, 1.9, 0.25));

        place(Seed.HEFEI, "合肥市", "合肥南站", "包河区站前路", 31.798224, 117.289386);
        place(Seed.HEFEI, "合肥市", "合肥站", "瑶海区站前路1号", 31.882563, 117.310882);
        place(Seed.HEFEI, "合肥市", "合肥新桥国际机场", "蜀山区新桥机场路", 31.989869, 116.977028);
        place(Seed.HEFEI, "合肥市", "天鹅湖", "蜀山区天鹅湖路", 31.820283, 117.226425);
        place(Seed.HEFEI, "合肥市", "合肥市政务中心", "蜀山区东流路100号", 31.819541, 117.228887);
        place(Seed.HEFEI, "合肥市", "中国科学技术大学", "包河区金寨路96号", 31.839131, 117.264307);
        place(Seed.HEFEI, "合肥市", "三孝口", "庐阳区长江中路", 31.868347, 117.279061);
        place(Seed.HEFEI, "合肥市", "滨湖国际会展中心", "包河区锦绣大道", 31.737021, 117.286412);
        place(Seed.WUHU, "芜湖市", "芜湖站", "镜湖区北京中路", 31.332622, 118.370149);
        place(Seed.WUHU, "芜湖市", "鸠兹广场", "镜湖区九华中路", 31.348706, 118.371953);
        place(Seed.WUHU, "芜湖市", "芜湖方特欢乐世界", "鸠江区银湖北路", 31.378713, 118.396302);

        airport(airports, Seed.HEFEI, "合肥市", "合肥新桥国际机场", 31.989869, 116.977028);
        airport(stations, Seed.HEFEI, "合肥市", "合肥南站", 31.798224, 117.289386);
        airport(stations, Seed.HEFEI, "合肥市", "合肥站", 31.882563, 117.310882);
        airport(airports, Seed.WUHU, "芜湖市", "芜湖宣州机场", 31.146100, 118.409500);
        airport(stations, Seed.WUHU, "芜湖市", "芜湖站", 31.332622, 118.370149);

        for (String name : new String[]{"我在路口等您", "我有大件行李", "有老人小孩同行", "请开空调", "请勿吸烟"}) {
            TagEntity tag = new TagEntity();
            tag.setTagName(name);
            remarkTags.add(tag);
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("common/fare/estimate", this::estimate);
        routes.put("token/order/realtime/add", call -> addOrder(call, false));
        routes.put("token/order/appointment/add", call -> addOrder(call, true));
        routes.put("fare/detail", this::fareDetail);
        routes.put("common/city/list", this::cities);
        routes.put("token/address/history/search", this::history);
        routes.put("common/address/search", this::searchPlaces);
        routes.put("common/car/nearby", this::nearbyCars);
        routes.put("common/airport/list", this::airportList);
        routes.put("token/tag/remark/list", call -> new ArrayList<>(remarkTags));
    }

    // ------------------------------------------------------------------ fare

    /**
     * 预估费用: busiUuid, originLat/originLng, destLat/destLng, typeTime (1 实时 2 预约). The object
     * answered maps each car type uuid of the business's city to its FareEntity
     */
    private Object estimate(Call call) {
        BusinessEntity business = business(call.require("busiUuid"));
        double km = distanceKm(call.doubleParam("originLat", 0), call.doubleParam("originLng", 0),
                call.doubleParam("destLat", 0), call.doubleParam("destLng", 0));
        if (call.doubleParam("destLat", 0) == 0 && call.doubleParam("destLng", 0) == 0) {
            throw new ApiError(ApiError.PARAM_ERROR, "缺少参数 destLat");
        }
        Map<String, FareEntity> fares = new LinkedHashMap<>();
        for (CarTypeEntity carType : carTypes(business)) {
            fares.put(carType.getUuid(), fareEntity(call.passenger(), business, carType.getName(), km));
        }
        return fares;
    }

    /** 费用明细 (fare/detail): orderUuid, couponUuid (optional) */
    private Object fareDetail(Call call) {
        Order order = store.orders.get(call.require("orderUuid"));
        if (order == null || call.passenger() == null || !order.passengerUuid.equals(call.passenger().uuid)) {
            throw new ApiError(ApiError.TOAST, "订单不存在");
        }
        BusinessEntity business = businessOrNull(order.busiUuid);
        Map<String, String> f = order.fields;
        double km = distanceKm(number(f.get("originLat")), number(f.get("originLng")),
                number(f.get("destLat")), number(f.get("destLng")));
        FareEntity fare = fareEntity(null, business, carTypeName(business, f.get("vehLvUuid")), km);
        double total = OrderEndpoints.amountDue(order);
        fare.setTotalFare(total);
        double tip = number(f.get("tip"));
        if (tip > 0) {
            fare.getCostItemBean().add(costItem(fare.getCostItemBean().size() + 1, "调度费", tip));
        }
        String couponUuid = call.param("couponUuid");
        if (couponUuid != null && !couponUuid.isEmpty()) {
            fare.setCouponMoney(ProfileEndpoints.couponMoney(call.passenger(), couponUuid, total));
        }
        fare.setBalance(call.passenger().balance + call.passenger().giftBalance);
        return fare;
    }

    /**
     * The fare of a trip of km by the car type: start price, then per km beyond the included
     * distance and per minute at averageSpeed; for a passenger, their best usable coupon
     */
    FareEntity fareEntity(Passenger passenger, BusinessEntity business, String carTypeName, double km) {
        Price price = carTypeName != null && prices.containsKey(carTypeName) ? prices.get(carTypeName) : defaultPrice;
        double minutes = Math.round(km / averageSpeed * 60);
        double mileage = round(Math.max(0, km - price.includedKm) * price.perKm);
        double duration = round(minutes * price.perMinute);
        double total = round(price.start + mileage + duration);

        List<CostItemEntity> items = new ArrayList<>();
        items.add(costItem(1, "起步价", price.start));
        items.add(costItem(2, String.format(Locale.CHINA, "里程费（%.1f公里）", km), mileage));
        items.add(costItem(3, String.format(Locale.CHINA, "时长费（%d分钟）", (int) minutes), duration));
        double carpoolTotal = round(total * carpoolShare);
        List<CostItemEntity> carpoolItems = new ArrayList<>();
        carpoolItems.add(costItem(1, "拼车价", carpoolTotal));

        FareEntity fare = new FareEntity();
        fare.setIsDenominated(2);
        fare.setIsValuation(1);
        fare.setIsValuationCar(1);
        fare.setTotalFare(total);
        fare.setCarpoolTotalFare(business != null && business.getIsShareOpen() == 1 ? carpoolTotal : 0);
        fare.setCostItemBean(items);
        fare.setCarpoolCostItemBean(carpoolItems);
        fare.setRemark(String.format(Locale.CHINA, "约%.1f公里", km));
        if (passenger != null) {
            CouponEntity best = bestCoupon(passenger, total);
            if (best != null) {
                double off = ProfileEndpoints.couponMoney(best, total);
                fare.setCouponMoney(off);
                fare.setBenefitUuid(best.getUuid());
                fare.setCouponName(best.getCpnName());
                fare.setGiftRemark(String.format(Locale.CHINA, "优惠券已抵扣%.2f元", off));
                fare.setGiftRemarkCar(fare.getGiftRemark());
            } else {
                fare.setGiftRemark("暂无可用优惠券");
                fare.setGiftRemarkCar("暂无可用优惠券");
            }
            fare.setBalance(passenger.balance + passenger.giftBalance);
        }
        return fare;
    }

    private static CouponEntity bestCoupon(Passenger passenger, double fare) {
        CouponEntity best = null;
        for (CouponEntity coupon : passenger.coupons) {
            if (ProfileEndpoints.unusableReason(coupon, fare) == null
                    && (best == null || ProfileEndpoints.couponMoney(coupon, fare) > ProfileEndpoints.couponMoney(best, fare))) {
                best = coupon;
            }
        }
        return best;
    }

    private static CostItemEntity costItem(int sort, String item, double cost) {
        CostItemEntity entity = new CostItemEntity();
        entity.setSort(sort);
        entity.setItem(item);
        entity.setCost(String.format(Locale.US, "%.2f", cost));
        return entity;
    }

    // ------------------------------------------------------------------ order

    /**
     * 下单 (PayApi addRealtimeOrder / addAppointmentOrder): busiUuid, origin*, dest*, vehLvUuid,
     * tip, content, actualName / actualMobile (riding for someone else), departTime (预约)
     */
    private Object addOrder(Call call, boolean appointment) {
        Passenger passenger = call.passenger();
        for (Order order : store.orders.values()) {
            if (!order.passengerUuid.equals(passenger.uuid)) {
                continue;
            }
            if (inProgress(order)) {
                throw new ApiError(ORDER_IN_PROGRESS, "您有进行中的订单", homeOrder(order));
            }
            if (OrderEndpoints.payStatus(order) == OrderEndpoints.PAY_STATUS_UNPAID) {
                throw new ApiError(ORDER_UNPAID, "您有未支付的订单", homeOrder(order));
            }
        }
        BusinessEntity business = business(call.require("busiUuid"));
        if (business.getStatus() != 1) {
            throw new ApiError(ApiError.TOAST, "当前城市未开通" + business.getLabel() + "业务");
        }
        call.require("originLat");
        call.require("destLat");
        if (appointment) {
            long departTime = (long) call.doubleParam("departTime", 0);
            if (departTime <= System.currentTimeMillis()) {
                throw new ApiError(ApiError.TOAST, "预约时间已过，请重新选择");
            }
        }

        Order order = new Order(store.newId("ORDER"), passenger.uuid);
        order.entBusiUuid = business.getEntBusiUuid();
        order.busiUuid = business.getUuid();
        order.fields.putAll(call.params);
        double km = distanceKm(call.doubleParam("originLat", 0), call.doubleParam("originLng", 0),
                call.doubleParam("destLat", 0), call.doubleParam("destLng", 0));
        FareEntity fare = fareEntity(null, business, carTypeName(business, call.param("vehLvUuid")), km);
        order.totalFare = round(fare.getTotalFare() + call.doubleParam("tip", 0));
        store.orders.put(order.uuid, order);
        call.msg = appointment ? "预约成功" : "下单成功";
        return OrderEndpoints.entity(store, order);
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

    private static HomeOrderEntity homeOrder(Order order) {
        HomeOrderEntity entity = new HomeOrderEntity();
        entity.setOrderUuid(order.uuid);
        entity.setEntBusiUuid(order.entBusiUuid);
        return entity;
    }

    // ------------------------------------------------------------------ cities and addresses

    /** 城市列表 (common/city/list): the open cities where some business is open */
    private Object cities(Call call) {
        List<CityEntity> cities = new ArrayList<>();
        for (OpenListEntity open : store.seed.openCities) {
            List<BusinessEntity> businesses = store.seed.businesses.get(open.getAdcode());
            boolean anyOpen = false;
            if (businesses != null) {
                for (BusinessEntity business : businesses) {
                    anyOpen |= business.getStatus() == 1;
                }
            }
            if (anyOpen) {
                CityEntity city = new CityEntity();
                city.setAdcode(open.getAdcode());
                city.setCityName(open.getCityName());
                cities.add(city);
            }
        }
        return cities;
    }

    /** 历史地址 (token/address/history/search): the places of the passenger's orders, newest first */
    private Object history(Call call) {
        String keyword = call.param("keyword");
        List<Order> own = new ArrayList<>();
        for (Order order : store.orders.values()) {
            if (order.passengerUuid.equals(call.passenger().uuid)) {
                own.add(order);
            }
        }
        Collections.reverse(own);
        List<AddressEntity> found = new ArrayList<>();
        for (Order order : own) {
            for (String side : new String[]{"dest", "origin"}) {
                AddressEntity address = orderAddress(order, side);
                if (address != null && matches(address, keyword) && !containsTitle(found, address.getTitle())) {
                    found.add(address);
                }
            }
        }
        return found;
    }

    private static AddressEntity orderAddress(Order order, String side) {
        Map<String, String> f = order.fields;
        String title = f.get(side + "Title");
        if (title == null || title.isEmpty()) {
            title = f.get(side);
        }
        if (title == null || title.isEmpty()) {
            return null;
        }
        AddressEntity address = new AddressEntity();
        address.setTitle(title);
        address.setAddressTitle(title);
        address.setAddress(f.get(side));
        address.setCity(f.get(side + "City"));
        address.setAdCode(f.get(side + "Adcode"));
        address.setPoiId(f.get(side + "Poi"));
        address.setLat(number(f.get(side + "Lat")));
        address.setLng(number(f.get(side + "Lng")));
        address.setUpdateTime(order.createdAt);
        return address;
    }

    /** 地点搜索 (common/address/search): the places whose name, address or city has the keyword */
    private Object searchPlaces(Call call) {
        String keyword = call.param("keyword");
        List<AddressEntity> found = new ArrayList<>();
        for (List<AddressEntity> list : places.values()) {
            for (AddressEntity place : list) {
                if (matches(place, keyword)) {
                    found.add(copy(place));
                }
            }
        }
        return found;
    }

    private static boolean matches(AddressEntity address, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim();
        return contains(address.getTitle(), k) || contains(address.getAddress(), k) || contains(address.getCity(), k)
                || (address.getCity() != null && k.contains(address.getCity()));
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    private static boolean containsTitle(List<AddressEntity> list, String title) {
        for (AddressEntity address : list) {
            if (address.getTitle() != null && address.getTitle().equals(title)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ cars, airports

    /** 附近车辆 (common/car/nearby): busiUuid, lat, lng; the free drivers within nearbyRadiusKm, nearest first */
    private Object nearbyCars(Call call) {
        double lat = call.doubleParam("lat", 0);
        double lng = call.doubleParam("lng", 0);
        BusinessEntity business = businessOrNull(call.param("busiUuid"));
        List<Driver> near = new ArrayList<>();
        for (Driver driver : store.seed.drivers) {
            if (driver.orderUuid == null && distanceKm(lat, lng, driver.lat, driver.lng) <= nearbyRadiusKm) {
                near.add(driver);
            }
        }
        near.sort((a, b) -> Double.compare(distanceKm(lat, lng, a.lat, a.lng), distanceKm(lat, lng, b.lat, b.lng)));
        List<CarEntity> cars = new ArrayList<>();
        for (Driver driver : near) {
            CarEntity car = new CarEntity();
            car.setDriverUuid(driver.uuid);
            car.setType(business == null ? 0 : business.getType());
            CarEntity.Coordinate coordinate = new CarEntity.Coordinate();
            coordinate.setLat(driver.lat);
            coordinate.setLng(driver.lng);
            car.setCoordinate(coordinate);
            cars.add(car);
        }
        return cars;
    }

    /** 机场/火车站 (common/airport/list): type 1 airports, 2 stations, of the business's city (or adcode) */
    private Object airportList(Call call) {
        BusinessEntity business = businessOrNull(call.param("busiUuid"));
        String adcode = business != null ? business.getAdcode() : call.param("adcode");
        List<AirportEntity> list = (call.intParam("type", 1) == 2 ? stations : airports).get(adcode);
        return list == null ? new ArrayList<AirportEntity>() : new ArrayList<>(list);
    }

    // ------------------------------------------------------------------ helpers

    /** The business of that uuid (BUSI + adcode + type), or 当前城市未开通此业务 */
    private BusinessEntity business(String busiUuid) {
        BusinessEntity business = businessOrNull(busiUuid);
        if (business == null) {
            throw new ApiError(ApiError.TOAST, "当前城市未开通此业务");
        }
        return business;
    }

    BusinessEntity businessOrNull(String busiUuid) {
        if (busiUuid == null) {
            return null;
        }
        for (List<BusinessEntity> list : store.seed.businesses.values()) {
            for (BusinessEntity business : list) {
                if (busiUuid.equals(business.getUuid())) {
                    return business;
                }
            }
        }
        return null;
    }

    private List<CarTypeEntity> carTypes(BusinessEntity business) {
        List<CarTypeEntity> types = store.seed.carTypes.get(business.getAdcode());
        return types == null ? Collections.<CarTypeEntity>emptyList() : types;
    }

    private String carTypeName(BusinessEntity business, String carTypeUuid) {
        if (business != null && carTypeUuid != null) {
            for (CarTypeEntity type : carTypes(business)) {
                if (carTypeUuid.equals(type.getUuid())) {
                    return type.getName();
                }
            }
        }
        return null;
    }

    /** Straight-line distance in km (haversine), to 0.1 km */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static double number(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static AddressEntity copy(AddressEntity place) {
        AddressEntity address = new AddressEntity();
        address.setTitle(place.getTitle());
        address.setAddressTitle(place.getAddressTitle());
        address.setAddress(place.getAddress());
        address.setCity(place.getCity());
        address.setAdCode(place.getAdCode());
        address.setPoiId(place.getPoiId());
        address.setLat(place.getLat());
        address.setLng(place.getLng());
        return address;
    }

    private void place(String adcode, String city, String title, String address, double lat, double lng) {
        AddressEntity place = new AddressEntity();
        place.setTitle(title);
        place.setAddressTitle(title);
        place.setAddress(address);
        place.setCity(city);
        place.setAdCode(adcode);
        place.setPoiId("POI" + adcode + (places.containsKey(adcode) ? places.get(adcode).size() + 1 : 1));
        place.setLat(lat);
        place.setLng(lng);
        places.computeIfAbsent(adcode, k -> new ArrayList<>()).add(place);
    }

    private static void airport(Map<String, List<AirportEntity>> map, String adcode, String city, String name,
                                double lat, double lng) {
        AirportEntity airport = new AirportEntity();
        airport.setName(name);
        airport.setCity(city);
        airport.setAdcode(adcode);
        airport.setLat(lat);
        airport.setLng(lng);
        map.computeIfAbsent(adcode, k -> new ArrayList<>()).add(airport);
    }
}
