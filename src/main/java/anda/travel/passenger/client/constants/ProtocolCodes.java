package anda.travel.passenger.client.constants;

/**
 * Every value in this class is distinct, so all of them can be switch cases together; keep that
 * when adding codes. PING reuses 100, the same number as MessageTypes.HEARTBEAT.
 */
public class ProtocolCodes {

    //推送部分
    //rentcar--租赁
    //car-passenger
    //intercity--城际
    //passenger
    public static final int DRIVER_ARRIVED = 20207;   //app-passenger司机到达

    public static final int ORDER_CREATED = 30201;  //库中有此订单
    public static final int ORDER_PAID = 30202; //此订单已支付
    public static final int ORDER_CANCELLED = 30203; //此订单已取消
    public static final int ORDER_STARTED = 30301; //订单已开始
    public static final int ORDER_FINISHED = 30401; //订单已结束

    /**
     * Order states span 30201 to 30401 and trip states 40201 to 40401. TRIP_PENDING (40302) and
     * PAYMENT_FAILED (40501) also fall in 40xxx, so a range test on the leading digit does not
     * pick out trip states alone.
     */
    public static final int TRIP_STARTED = 40201; //行程已开始
    public static final int TRIP_ENDED = 40301; //行程已结束
    public static final int TRIP_PAID = 40401; //行程已支付
    //--推送部分

    //常见错误
    public static final int CONNECT_TIMEOUT = 6000; //链接超时
    /**
     * The general errors are four digits, 7000 to 7005, kept apart from the five-digit car codes
     * starting at 70201.
     */
    public static final int NETWORK_ERROR = 7000; //网络错误
    public static final int PARAM_ERROR = 7001; //参数错误
    public static final int AUTH_ERROR = 7002; //认证错误
    public static final int SERVER_ERROR = 7003; //服务器错误
    public static final int TIMEOUT_ERROR = 7004; //超时错误
    public static final int UNKNOWN_ERROR = 7005; //未知错误

    public static final int CAR_NOT_FOUND = 70201; //未找到此车辆
    public static final int CAR_UNAVAILABLE = 70202; //此车辆非可用状态(已有其他订单，正在执行)

    /**
     * No constant here uses 70203.
     */
    public static final int CAR_OFFLINE = 70204;  //车辆离线
    public static final int CAR_LOCKED = 70205; //车辆锁定

    //交易错误(trip)
    public static final int TRIP_PENDING = 40302;  //有订单未结束

    /*------------------------------------------ 新增错误代码 ----------------------------------------------------*/

    /**
     * 心跳信息
     */
    public static final int PING = 100;

    /**1:登录认证  */
    /**密码错误次数过多，账户锁定  需提示用户是否解锁  */
    public static final int PASSWORD_WRONG = 10201;
    /**
     * 密码错误次数过多，密码锁定需提示用户是否解锁
     */
    public static final int ACCOUNT_LOCKED = 10202;
    /**
     * 账户已被禁用，请联系客服
     */
    public static final int ACCOUNT_DISABLED = 10203;
    /**
     * 短信校验码错误
     */
    public static final int SMS_CODE_WRONG = 10204;
    /**
     * 短信校验码失效
     */
    public static final int SMS_CODE_EXPIRED = 10205;
    /**
     * 手机号非法
     */
    public static final int PHONE_INVALID = 10206;
    /**
     * 该手机号已被注册，请直接登录
     */
    public static final int PHONE_REGISTERED = 10207;
    /**
     * 手机号尚未注册，请先注册
     */
    public static final int PHONE_NOT_REGISTERED = 10208;
    /**
     * token过期,请重新登录
     */
    public static final int TOKEN_EXPIRED = 10209;
    /**
     * 非法token,请重新登录
     */
    public static final int TOKEN_INVALID = 10210;
    /**
     * 账号已在其他设备登录
     */
    public static final int SESSION_KICKED = 10211;
    /**
     *check device mismatch 免提示
     */
    public static final int DEVICE_MISMATCH = 10212;
    /**
     * update check version too low 强制更新
     */
    public static final int VERSION_TOO_LOW = 10213;
    /**
     * loc forbidden region 免提示
     */
    public static final int FORBIDDEN_REGION = 10214;
    /**
     *余额不足
     */
    public static final int BALANCE_INSUFFICIENT = 10215;

    /**
     * 优惠券过期
     */
    public static final int COUPON_EXPIRED = 10216;

    /**
     * 优惠券已使用
     */
    public static final int COUPON_USED = 10217;

    /** 1:用车相关 */
    public static final int COUPON_INVALID = 10301;  //优惠券非法

    /** 3：订单相关 */
    /**
     * 500.系统忙
     */
    public static final int SYSTEM_BUSY = 600;

    /**
     * 订单找不到
     */
    public static final int ORDER_NOT_FOUND = 20201;

    /**
     * 订单过期
     */
    public static final int ORDER_EXPIRED = 20202;

    /**
     * 订单状态非法，订单不处于待支付状态
     */
    public static final int ORDER_STATE_INVALID = 20203;

    /**
     * 订单重复
     */
    public static final int ORDER_DUPLICATE = 20204;

    /**
     * 超过下单限额
     */
    public static final int ORDER_LIMIT = 20206;

    /**4：支付相关 */
    /**
     * 第三方支付失败
     */
    public static final int PAYMENT_FAILED = 40501;
}
