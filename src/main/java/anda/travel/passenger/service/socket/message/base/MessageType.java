package anda.travel.passenger.service.socket.message.base;

/**
 * Most request types are paired with a matching _RESPONSE type.
 */
public enum MessageType {

    /** 心跳保活 */
    HEART_BEAT,

    /** 发送登录信息 */
    LOGIN,
    /** 登录回复 */
    LOGIN_RESPONSE,

    /** 推送服务器，要求服务器分发到APP */
    PUSH,

    /** 服务器给的回复 */
    PUSH_RESPONSE,

    /** 司机上传位置 */
    UPLOAD_LOCATION,

    /** 位置上传回复 */
    UPLOAD_LOCATION_RESPONSE,

    /** 获取位置 */
    GET_LOCATION,

    /** 获取位置的回复 */
    GET_LOCATION_RESPONSE;



}
