// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Endpoints of the passenger's own pages (UserApi, OrderApi, RentCarApi, PassengerApiService,
// IntercityOrderApi):
//   coupons            token/user/coupon/list (my coupons; looking at them clears the "new" mark),
//                      token/user/pay/coupon/list and token/intercity/couponList (the coupons
//                      usable for an order, then the others), token/redeemCode/redeemCoupon
//                      (a redeem code grants its coupons, once per passenger, while it lasts)
//   my trips           list (the passenger's orders of one business type: tripType is the number
//                      ending the business's entBusiUuid, as the app's 我的行程 tabs send it),
//                      token/order/list (rentals: the orders of the 租车 business)
//   profile            token/user/info/setting: a multipart "avatar" upload answers the file's
//                      address; a form changes nickName / sex / avatar
//   common addresses   token/address/common/save, .../detail, .../list (home type 1, company type 2)
// and two calls the app makes on paths registered before (their answers stay those routes'):
//   token/check        the person page unbinds WeChat / QQ through it (PersonPresenter ->
//                      PassengerRepository.unbindThirdParty(openId)): a "token" that is one of
//                      the caller's bound accounts unbinds that account
//   token/user/info/verified  CertPresenter.certify() and the app-config load share this call:
//                      a caller whose real name and id number are known becomes certified
// Coupons used to pay: couponMoney / useCoupon below, for the pay endpoints.
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.RentCarRouteListEntity;
import anda.travel.passenger.data.entity.RouteEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProfileEndpoints {

    static final int PAGE_SIZE = 10;

    /** A redeem code and the coupons it grants (each passenger once, at most `quota` passengers) */
    public static class RedeemCode {
        public final String code;
        /** the coupons granted: name, money (type 1 元) or discount (type 2 折), type, threshold */
        public final List<CouponEntity> coupons = new ArrayList<>();
        /** how many days each granted coupon stays valid, in the order of coupons */
        public final List<Integer> validDays = new ArrayList<>();
        public int quota;
        public long expireTime;
        /** the passengers who redeemed it */
        public final Set<String> redeemedBy = new LinkedHashSet<>();

        public RedeemCode(String code, int quota, long expireTime) {
            this.code = code;
            this.quota = quota;
            this.expireTime = expireTime;
        }

        public RedeemCode coupon(String name, int type, double money, double threshold, int validDays) {
            CouponEntity coupon = new CouponEntity();
            coupon.setCpnName(name);
            coupon.setCpnType(type);
            coupon.setCpnMoney(String.valueOf(money));
            coupon.setAstrict(threshold);
            coupon.setInstructions(threshold > 0 ? "满" + money(threshold) + "元可用" : "无门槛");
            coupons.add(coupon);
            this.validDays.add(validDays);
            return this;
        }
    }

    /** A coupon spent on an order */
    public static class UsedCoupon {
        public final CouponEntity coupon;
        public final String orderUuid;
        public final double money;
        public final long time = System.currentTimeMillis();

        UsedCoupon(CouponEntity coupon, String orderUuid, double money) {
            this.coupon = coupon;
            this.orderUuid = orderUuid;
            this.money = money;
        }
    }

    /** Redeem codes, by code (tests add their own) */
    public final Map<String, RedeemCode> redeemCodes = new LinkedHashMap<>();
    /** Coupons spent, by passenger uuid */
    public final Map<String, List<UsedCoupon>> usedCoupons = new LinkedHashMap<>();
    /** Common addresses, by passenger uuid, then type (1 家 2 公司) */
    public final Map<String, Map<Integer, AddressEntity>> addresses = new LinkedHashMap<>();

    private final Store store;
    private Route tokenCheck;
    private Route verified;

    ProfileEndpoints(Store store) {
        this.store = store;
        long year = System.currentTimeMillis() + 365L * 24 * 3600 * 1000;
        redeemCodes.put("ANDA2018", new RedeemCode("ANDA2018", 1000, year)
                .coupon("新用户专享券", 1, 10, 0, 30));
        redeemCodes.put("WELCOME", new RedeemCode("WELCOME", 1000, year)
                .coupon("出行立减券", 1, 5, 20, 30)
                .coupon("专车八折券", 2, 8, 0, 15));
    }

    void register(Map<String, Route> routes) {
        routes.put("token/user/coupon/list", this::coupons);
        routes.put("token/user/pay/coupon/list", this::couponsForOrder);
        routes.put("token/intercity/couponList", this::couponsForOrder);
        routes.put("token/redeemCode/redeemCoupon", this::redeem);
        routes.put("token/user/info/setting", this::setting);
        routes.put("list", this::trips);
        routes.put("token/order/list", this::rentals);
        routes.put("token/address/common/save", this::saveAddress);
        routes.put("token/address/common/detail", this::address);
        routes.put("token/address/common/list", this::addressList);
        tokenCheck = routes.get("token/check");
        if (tokenCheck != null) {
            routes.put("token/check", this::checkOrUnbind);
        }
        verified = routes.get("token/user/info/verified");
        if (verified != null) {
            routes.put("token/user/info/verified", this::verify);
        }
    }

    // ------------------------------------------------------------------ coupons

    /** 我的优惠券 (nowPage): the coupons not spent and not expired, soonest expiry first */
    private Object coupons(Call call) {
        Passenger passenger = call.passenger();
        passenger.newCoupons.clear();
        List<CouponEntity> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (CouponEntity coupon : passenger.coupons) {
            if (coupon.getUseExpireTime() == 0 || coupon.getUseExpireTime() > now) {
                list.add(coupon);
            }
        }
        list.sort(Comparator.comparingLong(CouponEntity::getUseExpireTime));
        return page(list, call);
    }

    /** 订单可用优惠券 (nowPage, orderUuid): usable ones (enAbled 1) first, then the others (enAbled 2) */
    private Object couponsForOrder(Call call) {
        Passenger passenger = call.passenger();
        Order order = callersOrder(call);
        double fare = OrderEndpoints.fare(order);
        List<CouponEntity> usable = new ArrayList<>();
        List<CouponEntity> unusable = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (CouponEntity coupon : passenger.coupons) {
            if (coupon.getUseExpireTime() != 0 && coupon.getUseExpireTime() <= now) {
                continue;
            }
            (unusableReason(coupon, fare) == null ? usable : unusable).add(coupon);
        }
        usable.sort(Comparator.comparingDouble((CouponEntity c) -> -couponMoney(c, fare)));
        CouponPayListEntity entity = new CouponPayListEntity();
        entity.setCouponNum(usable.size());
        entity.setCouponList(new ArrayList<>(page(usable, call)));
        entity.setUnUseCouponList(call.intParam("nowPage", 1) == 1 ? new ArrayList<>(unusable) : new ArrayList<>());
        return entity;
    }

    /** 兑换优惠券 (redeemCode): the coupons granted, now the passenger's */
    private Object redeem(Call call) {
        Passenger passenger = call.passenger();
        String code = call.param("redeemCode");
        if (code == null || code.trim().isEmpty()) {
            throw new ApiError(ApiError.TOAST, "请输入兑换码");
        }
        RedeemCode redeemCode = redeemCodes.get(code.trim().toUpperCase());
        if (redeemCode == null) {
            throw new ApiError(ApiError.TOAST, "兑换码不存在，请核对后重新输入");
        }
        if (redeemCode.expireTime != 0 && redeemCode.expireTime < System.currentTimeMillis()) {
            throw new ApiError(ApiError.TOAST, "兑换码已过期");
        }
        if (redeemCode.redeemedBy.contains(passenger.uuid)) {
            throw new ApiError(ApiError.TOAST, "您已兑换过该兑换码");
        }
        if (redeemCode.redeemedBy.size() >= redeemCode.quota) {
            throw new ApiError(ApiError.TOAST, "兑换码已被领完");
        }
        redeemCode.redeemedBy.add(passenger.uuid);
        List<CouponEntity> granted = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < redeemCode.coupons.size(); i++) {
            CouponEntity template = redeemCode.coupons.get(i);
            CouponEntity coupon = new CouponEntity();
            coupon.setUuid(store.newId("COUPON"));
            coupon.setCpnName(template.getCpnName());
            coupon.setCpnType(template.getCpnType());
            coupon.setCpnMoney(template.getCpnMoney());
            coupon.setAstrict(template.getAstrict());
            coupon.setInstructions(template.getInstructions());
            coupon.setUseStartTime(now);
            coupon.setUseExpireTime(now + redeemCode.validDays.get(i) * 24L * 3600 * 1000);
            coupon.setUpdateTime(now);
            coupon.setEnAbled(1);
            passenger.coupons.add(coupon);
            passenger.newCoupons.add(coupon.getUuid());
            granted.add(coupon);
        }
        call.msg = "兑换成功";
        return granted;
    }

    /** Why the coupon can't pay for a fare of this much, null if it can */
    static String unusableReason(CouponEntity coupon, double fare) {
        long now = System.currentTimeMillis();
        if (coupon.getUseStartTime() > now) {
            return "优惠券未到使用时间";
        }
        if (coupon.getUseExpireTime() != 0 && coupon.getUseExpireTime() <= now) {
            return "优惠券已过期";
        }
        if (coupon.getAstrict() != null && coupon.getAstrict() > fare + 1e-9) {
            return "未满足优惠券使用条件";
        }
        if (coupon.getAbleStatus() == 1 && coupon.getAbleStartTime() != null && coupon.getAbleEndTime() != null) {
            Calendar c = Calendar.getInstance();
            String hhmm = String.format("%02d%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            if (hhmm.compareTo(coupon.getAbleStartTime()) < 0 || hhmm.compareTo(coupon.getAbleEndTime()) > 0) {
                return "当前时段不可使用该优惠券";
            }
        }
        return null;
    }

    /** What the coupon takes off a fare: its money (type 1), or the discount (type 2, 8 = 八折), capped by credit */
    public static double couponMoney(CouponEntity coupon, double fare) {
        double value;
        try {
            value = Double.parseDouble(coupon.getCpnMoney());
        } catch (RuntimeException e) {
            return 0;
        }
        double off = coupon.getCpnType() != null && coupon.getCpnType() == 2 ? fare * (1 - value / 10) : value;
        if (coupon.getCredit() != null && coupon.getCredit() > 0) {
            off = Math.min(off, coupon.getCredit());
        }
        return Math.round(Math.max(0, Math.min(off, fare)) * 100) / 100.0;
    }

    /**
     * For the pay endpoints: what the passenger's coupon takes off the fare of the order (0 for no
     * coupon); ApiError when it isn't the passenger's or can't be used on this fare
     */
    public static double couponMoney(Passenger passenger, String couponUuid, double fare) {
        if (couponUuid == null || couponUuid.isEmpty()) {
            return 0;
        }
        CouponEntity coupon = coupon(passenger, couponUuid);
        String reason = unusableReason(coupon, fare);
        if (reason != null) {
            throw new ApiError(ApiError.TOAST, reason);
        }
        return couponMoney(coupon, fare);
    }

    /**
     * For the pay endpoints, once paid: the coupon is spent on the order (gone from the passenger's
     * coupons, kept in usedCoupons); what it took off
     */
    public double useCoupon(Passenger passenger, String couponUuid, Order order, double fare) {
        if (couponUuid == null || couponUuid.isEmpty()) {
            return 0;
        }
        double money = couponMoney(passenger, couponUuid, fare);
        CouponEntity coupon = coupon(passenger, couponUuid);
        passenger.coupons.remove(coupon);
        passenger.newCoupons.remove(couponUuid);
        usedCoupons.computeIfAbsent(passenger.uuid, k -> new ArrayList<>()).add(new UsedCoupon(coupon, order.uuid, money));
        return money;
    }

    private static CouponEntity coupon(Passenger passenger, String couponUuid) {
        for (CouponEntity coupon : passenger.coupons) {
            if (couponUuid.equals(coupon.getUuid())) {
                return coupon;
            }
        }
        throw new ApiError(ApiError.TOAST, "优惠券不可用");
    }

    // ------------------------------------------------------------------ my trips

    /** 行程列表 (nowPage, tripType): the passenger's orders of that business, in progress first */
    private Object trips(Call call) {
        Passenger passenger = caller(call);
        int tripType = call.intParam("tripType", 0);
        List<Order> doing = new ArrayList<>();
        List<Order> done = new ArrayList<>();
        for (Order order : store.orders.values()) {
            if (order.passengerUuid.equals(passenger.uuid) && businessType(order.entBusiUuid) == tripType) {
                (inProgress(order) ? doing : done).add(order);
            }
        }
        Comparator<Order> newestFirst = Comparator.comparingLong((Order o) -> o.createdAt).reversed();
        doing.sort(newestFirst);
        done.sort(newestFirst);
        List<Order> all = new ArrayList<>(doing);
        all.addAll(done);
        RouteEntity route = new RouteEntity();
        route.setPassUuid(passenger.uuid);
        route.setOrderDoings(new ArrayList<>());
        route.setOrderDones(new ArrayList<>());
        for (Order order : page(all, call)) {
            OrderEntity entity = OrderEndpoints.entity(store, order);
            BusinessEntity business = business(order);
            if (business != null) {
                entity.setLabel(business.getLabel());
            }
            (doing.contains(order) ? route.getOrderDoings() : route.getOrderDones()).add(entity);
        }
        return route;
    }

    /** 租车订单 (nowPage, tripType): the passenger's orders of the 租车 business, newest first */
    private Object rentals(Call call) {
        Passenger passenger = call.passenger();
        List<Order> rentals = new ArrayList<>();
        for (Order order : store.orders.values()) {
            if (order.passengerUuid.equals(passenger.uuid) && Seed.BUSI_RENT.equals(order.entBusiUuid)) {
                rentals.add(order);
            }
        }
        rentals.sort(Comparator.comparingLong((Order o) -> o.createdAt).reversed());
        List<RentCarRouteListEntity> list = new ArrayList<>();
        for (Order order : page(rentals, call)) {
            Map<String, String> f = order.fields;
            RentCarRouteListEntity entity = new RentCarRouteListEntity();
            entity.setUuid(order.uuid);
            entity.setRentCarResourceUuid(f.get("rentCarResourceUuid"));
            entity.setGetStoreCity(f.get("getStoreCity"));
            entity.setGetStoreName(f.get("getStoreName"));
            entity.setRepayStoreCity(f.get("repayStoreCity"));
            entity.setRepayStoreName(f.get("repayStoreName"));
            entity.setTakeTime(longField(f.get("takeTime"), order.createdAt));
            entity.setReturnTime(longField(f.get("returnTime"), order.createdAt));
            entity.setOrderStatus(rentalStatus(order));
            list.add(entity);
        }
        return list;
    }

    /** 100 待支付 200 待取车 300 已取车 400 已完成 900 已取消 (the app's RentCarRouteAdapter) */
    private static int rentalStatus(Order order) {
        int main = order.state.mainStatus;
        if (main == 90) {
            return 900;
        }
        if (main >= 40) {
            return 400;
        }
        if (main == 30) {
            return 100;
        }
        return order.state == Order.State.IN_TRIP ? 300 : 200;
    }

    private static boolean inProgress(Order order) {
        return order.state.mainStatus < 40 || OrderEndpoints.payStatus(order) == OrderEndpoints.PAY_STATUS_UNPAID;
    }

    /** The number ending the business id (ENTBUSINESS...0007 -> 7) */
    static int businessType(String entBusiUuid) {
        if (entBusiUuid == null || entBusiUuid.isEmpty()) {
            return -1;
        }
        try {
            return Integer.parseInt(entBusiUuid.substring(Math.max(0, entBusiUuid.length() - 2)));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private BusinessEntity business(Order order) {
        BusinessEntity found = null;
        for (List<BusinessEntity> list : store.seed.businesses.values()) {
            for (BusinessEntity business : list) {
                if (business.getUuid().equals(order.busiUuid)) {
                    return business;
                }
                if (found == null && business.getEntBusiUuid().equals(order.entBusiUuid)) {
                    found = business;
                }
            }
        }
        return found;
    }

    // ------------------------------------------------------------------ profile

    /**
     * 个人信息设置: a multipart body with the "avatar" file stores the picture and answers its
     * address; a form changes nickName (not empty), sex (0 未设置, as a new passenger has it, 1 男 2 女)
     * and avatar (an address)
     */
    private Object setting(Call call) {
        Passenger passenger = call.passenger();
        Call.Upload upload = call.files.get("avatar");
        if (upload != null) {
            if (upload.bytes.length == 0) {
                throw new ApiError(ApiError.TOAST, "头像上传失败");
            }
            String name = upload.fileName == null ? "avatar.jpg" : upload.fileName;
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String path = "files/avatar/" + store.newId("AVATAR") + ext;
            store.uploads.put(path, new ServedFile(upload.contentType == null ? "image/jpeg" : upload.contentType,
                    upload.bytes));
            call.msg = "上传成功";
            return store.seed.baseUrl + path;
        }
        String nickName = call.param("nickName");
        String sex = call.param("sex");
        String avatar = call.param("avatar");
        if (nickName == null && sex == null && avatar == null) {
            throw new ApiError(ApiError.PARAM_ERROR, "缺少参数");
        }
        if (nickName != null && nickName.trim().isEmpty()) {
            throw new ApiError(ApiError.TOAST, "昵称不能为空");
        }
        if (nickName != null && nickName.trim().length() > 12) {
            throw new ApiError(ApiError.TOAST, "昵称不能超过12个字");
        }
        if (sex != null && !sex.isEmpty() && !"0".equals(sex) && !"1".equals(sex) && !"2".equals(sex)) {
            throw new ApiError(ApiError.PARAM_ERROR, "参数错误 sex");
        }
        if (nickName != null) {
            passenger.nickname = nickName.trim();
        }
        if (sex != null && !sex.isEmpty()) {
            passenger.sex = sex;
        }
        if (avatar != null && !avatar.isEmpty()) {
            passenger.avatar = avatar;
        }
        call.msg = "保存成功";
        return null;
    }

    /** token/check, also the person page's unbind: a "token" naming one of the caller's bound accounts unbinds it */
    private Object checkOrUnbind(Call call) {
        Passenger passenger = call.passenger();
        String token = call.param("token");
        if (token != null && !token.isEmpty() && !token.equals(passenger.token)) {
            for (Map.Entry<Integer, String[]> account : passenger.thirdParty.entrySet()) {
                if (token.equals(account.getValue()[0])) {
                    passenger.thirdParty.remove(account.getKey());
                    call.msg = "解绑成功";
                    return null;
                }
            }
        }
        return tokenCheck.handle(call);
    }

    /** token/user/info/verified: a caller with a real name and id number is certified; the answer stays the route's */
    private Object verify(Call call) {
        Passenger passenger = call.passenger();
        if (passenger != null && passenger.certStatus != 1 && notEmpty(passenger.actualName) && notEmpty(passenger.idcard)) {
            passenger.certStatus = 1;
        }
        return verified.handle(call);
    }

    // ------------------------------------------------------------------ common addresses

    /** 保存常用地址: type (1 家 2 公司), address fields; answers the address saved */
    private Object saveAddress(Call call) {
        Passenger passenger = call.passenger();
        int type = call.intParam("type", 0);
        if (type != 1 && type != 2) {
            throw new ApiError(ApiError.PARAM_ERROR, "参数错误 type");
        }
        String title = call.param("addressTitle");
        String address = call.param("address");
        if ((title == null || title.isEmpty()) && (address == null || address.isEmpty())) {
            throw new ApiError(ApiError.PARAM_ERROR, "缺少参数 address");
        }
        AddressEntity entity = new AddressEntity();
        entity.setType(type);
        entity.setAddressTitle(title);
        entity.setTitle(title);
        entity.setAddress(address);
        entity.setProvince(call.param("province"));
        entity.setCity(call.param("city"));
        entity.setAdCode(call.param("adcode"));
        entity.setPoiId(call.param("poiId"));
        entity.setLat(call.doubleParam("lat", 0));
        entity.setLng(call.doubleParam("lng", 0));
        entity.setUpdateTime(System.currentTimeMillis());
        addresses.computeIfAbsent(passenger.uuid, k -> new LinkedHashMap<>()).put(type, entity);
        call.msg = "保存成功";
        return entity;
    }

    /** 常用地址 (type): the address, no data if not set */
    private Object address(Call call) {
        Map<Integer, AddressEntity> own = addresses.get(call.passenger().uuid);
        return own == null ? null : own.get(call.intParam("type", 0));
    }

    /** 常用地址列表: home, then company, those set */
    private Object addressList(Call call) {
        Map<Integer, AddressEntity> own = addresses.get(call.passenger().uuid);
        List<AddressEntity> list = new ArrayList<>();
        if (own != null) {
            for (int type = 1; type <= 2; type++) {
                if (own.get(type) != null) {
                    list.add(own.get(type));
                }
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ helpers

    private Order callersOrder(Call call) {
        Order order = store.orders.get(call.require("orderUuid"));
        if (order == null || !order.passengerUuid.equals(call.passenger().uuid)) {
            throw new ApiError(ApiError.TOAST, "订单不存在");
        }
        return order;
    }

    /** The caller of a path outside "token/": the token must name a passenger */
    private static Passenger caller(Call call) {
        if (call.passenger() == null) {
            throw new ApiError(HttpFront.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return call.passenger();
    }

    /** Page nowPage (from 1) of the list, PAGE_SIZE a page */
    private static <T> List<T> page(List<T> list, Call call) {
        int nowPage = Math.max(1, call.intParam("nowPage", 1));
        int from = (nowPage - 1) * PAGE_SIZE;
        if (from >= list.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    private static long longField(String value, long fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
