package anda.travel.passenger.client.constants;

/**
 * 消息类型
 */
public class MessageTypes {

    //dispatcher client --

    /**
     * 心跳
     */
    public static final int HEARTBEAT = 100;
    /**
     * ack
     */
    public static final int ACK = 101;
    /**
     * 登录
     */
    public static final int LOGIN = 200;
    /**
     * 登录响应
     */
    public static final int LOGIN_RESP = 201;
    /**
     * 需要重新登录
     */
    public static final int NEED_LOGIN = 202;

    //pushed --

    /**
     * 推送消息
     */
    public static final int PUSH = 300;
    /**
     * 推送消息响应
     */
    public static final int PUSH_ACK = 301;

    //client --

    /**
     * 下单
     */
    public static final int ORDER = 400;
    /**
     * 下单状态响应
     */
    public static final int ORDER_ACK = 401;
    /**
     * 坐标
     */
    public static final int LOCATION = 500;
    /**
     * 坐标状态响应
     */
    public static final int LOCATION_ACK = 501;
    /**
     * 错误
     */
    public static final int ERROR = 800;
    /**
     * 详细错误信息
     */
    public static final int ERROR_DETAIL = 801;
    /**
     * 严重错误, 应中断链接
     */
    public static final int ERROR_FATAL = 802;
}
