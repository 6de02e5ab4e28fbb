/*
 * Holds the integer operation codes that tag socket push messages, grouped into passenger, driver,
 * system error, platform, order status, push, trip and push-message sections. SocketPushDispatcher
 * switches on these constants. Every value here is distinct, and it has to stay that way, because
 * two equal constants used as case labels in one switch will not compile. Codes within a section
 * mostly run in a block, e.g. order-state changes count up from 10201 and login and heartbeat
 * pushes from 20201.
 */
package anda.travel.passenger.service.socket;

/**
 * Socket 推送指令
 */
public class SocketOpCodes {


    /////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////   乘客 passenger
    /////////////////////////////////////////////////////////////////////////////////////////////

    /** 接到预约单失败推送 */
    public static final int ORDER_NO_DATA = 1009;

    /////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////   司机 driver
    /////////////////////////////////////////////////////////////////////////////////////////////
    public static final int ORDER_WITH_DATA = 1010;
    /**
     * dispatchPush parses the payload of this code as a PushOrderBean and posts event 202 carrying
     * its order UUID.
     */
    public static final int ORDER_ACCEPTED = 1012;
    public static final int DRIVER_ARRIVAL = 3003;   // 司机到达
    /**
     * NOTICE_BROADCAST and NOTICE_PUSH share a branch with ORDER_NO_DATA in dispatchPush, which
     * posts event 102 with no payload.
     */
    public static final int NOTICE_BROADCAST = 3004; // 订单失败广播通知
    public static final int NOTICE_PUSH = 3005;  // 订单失败点对点通知

    /////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////// 系统错误 system
    /////////////////////////////////////////////////////////////////////////////////////////////
    public static final int KICKED_OFFLINE = 1006; // 系统下线(被另一设备登录挤下线)


    public static final int SERVER_ERROR = 4000; // socket服务端异常
    public static final int PUSH_TIMEOUT = 5000;  // 第一次发服务器超时未响应
    /**
     * Numerically next to KICKED_OFFLINE (1006), although it is declared in the system-error block
     * after the 4000 and 5000 codes.
     */
    public static final int LOGIN_ERROR = 1005;   // 登陆失败

    /////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////// 系统/平台 service platform
    /////////////////////////////////////////////////////////////////////////////////////////////
    public static final int SYSTEM_NOTICE = 6000; // 系统通知
    public static final int PUSH_ACK = 2006; // 应答乘客/订单/司机，返回信息


    /////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////// 订单状态变化 order
    /////////////////////////////////////////////////////////////////////////////////////////////

    /** 分配司机 */
    public static final int ORDER_ASSIGNED = 10201;

    /** 开始接驾 */
    public static final int ORDER_STARTED = 10202;

    /** 到达  */
    public static final int ORDER_ARRIVED = 10203;

    /** 开始计费 */
    public static final int ORDER_PICKED_UP = 10204;

    /** 行程结束 */
    public static final int ORDER_DROPPED = 10205;

    /** 后台结束，乘客未读行程 */
    public static final int ORDER_PAID = 10206;

    /** 后台结束，乘客已评价（或评价超时） */
    public static final int ORDER_RATED = 10207;

    /**
     * dispatchPush has no case for ORDER_CANCELLED, ORDER_RATED, ORDER_MESSAGE, ORDER_DETAIL or
     * ORDER_EXTRA, so these pushes post no event there.
     */
    public static final int ORDER_CANCELLED = 10208;
    /**
     * ORDER_CHANGED, ORDER_UPDATED and ORDER_REMINDER are among the status codes that dispatchPush
     * turns into the bare event 102.
     */
    public static final int ORDER_CHANGED = 10209;   // 状态变更
    public static final int  ORDER_UPDATED = 10210;   // 订单信息更新
    public static final int ORDER_REMINDER = 10211;
    public static final int ORDER_MESSAGE = 10212;
    public static final int ORDER_DETAIL = 10213;   // 获取当前行程信息

    public static final int ORDER_EXTRA = 10214;

    /**
     * Also handled by the dispatcher's status branch, so it posts event 102.
     */
    public static final int ORDER_CLOSED = 10217;


    /////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////// push
    /////////////////////////////////////////////////////////////////////////////////////////////
    /** 登录成功通知 */
    public static final int LOGIN_OK = 20201;
    /** 登录失败通知 */
    public static final int LOGIN_FAILED = 20202;
    /** 乘客退出通知 */
    public static final int LOGOUT = 20203;
    /** 发送和接受心跳包 */
    public static final int HEARTBEAT_PING = 20204;
    /** 发送和接受心跳包 */
    public static final int LOCATION_UPLOAD = 20205;
    /** 发送和接受心跳包 */
    public static final int LOCATION_ACK = 20206;
    /** token失效处理 */
    public static final int TOKEN_REFRESH = 20207;

    /////////////////////////////////////////////////////////////////////////////////////////////
    ///////////// 以下业务逻辑仅发送请求，回复通过HTTP方式处理
    /////////////////////////////////////////////////////////////////////////////////////////////
    /** 开始行程 */
    public static final int TRIP_START = 30201;
    /**
     * TRIP_END and TRIP_PAUSE follow TRIP_START in the 302xx block.
     */
    public static final int  TRIP_END = 30202;
    public static final int TRIP_PAUSE = 30203;

    /////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////  推送消息 push
    /////////////////////////////////////////////////////////////////////////////////////////////
    /** 司机/乘客取消 */
    public static final int PASSENGER_CANCEL = 30401;
    /**
     * Uses the 305xx range, while PASSENGER_CANCEL uses 304xx.
     */
    public static final int DRIVER_CANCEL = 30501;

    /** 行程完成 */
    public static final int ORDER_FINISHED = 40201;
    /** 司机位置推送 */
    public static final int DRIVER_POSITION = 40301;
    /** 实时费用 */
    public static final int TRIP_FARE = 30301;
    /** 实时费用更新 */
    public static final int FARE_UPDATE = 40401;

}
