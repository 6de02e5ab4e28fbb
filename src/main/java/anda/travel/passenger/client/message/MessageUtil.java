/*
 * Reads and checks header fields of incoming messages, and builds outgoing heartbeat,
 * login-response, need-login and push messages. getClientId, getMessageId and getMessageType throw
 * NullPointerException, naming the field, when the header value is missing, while getAppid returns
 * the value unchecked. Each builder sets a Header carrying the matching MessageTypes code before
 * it sets the body.
 */
package anda.travel.passenger.client.message;

import anda.travel.passenger.client.constants.MessageTypes;
import anda.travel.passenger.client.message.body.HeartBeat;
import anda.travel.passenger.client.message.body.Push;
import anda.travel.passenger.client.message.body.RespLogin;

import android.text.TextUtils;

/**
 * 推送消息工具类
 */
public class MessageUtil {

    /**
     * 验证Clientid
     */
    public static String getClientId(AndaMessage message) {
        // TextUtils.isEmpty is true for both null and an empty string, so an empty client id is
        // rejected like a missing one. A null header also ends in NullPointerException.
        if (TextUtils.isEmpty(message.getHeader().getClientId())) {
            throw new NullPointerException("clientId");
        }
        return message.getHeader().getClientId();
    }

    /**
     * 验证messageid
     */
    public static String getMessageId(AndaMessage message) {
        if (TextUtils.isEmpty(message.getHeader().getMessageId())) {
            throw new NullPointerException("messageId");
        }
        return message.getHeader().getMessageId();
    }

    /**
     * 验证messageType
     */
    public static int getMessageType(AndaMessage message) {
        // An int field cannot be null, so 0 stands for an unset type. Every code in MessageTypes
        // is non-zero.
        if (message.getHeader().getMessageType() == 0) {
            throw new NullPointerException("messageType");
        }
        return message.getHeader().getMessageType();
    }

    /**
     * 获取appid
     */
    public static String getAppid(AndaMessage message) {
        // Unlike the getters above, this does no check, so the result may be null or empty.
        return message.getHeader().getAppid();
    }

    /**
     * 心跳
     *
     * @return message
     */
    public static AndaMessage<HeartBeat> buildHeartBeart() {
        // Both ids are null here, so this heartbeat carries no client id or message id.
        return buildHeartBeart(null,null);
    }

    public static AndaMessage<HeartBeat> buildHeartBeart(String clientId,String messageId) {
        AndaMessage<HeartBeat> message = new AndaMessage<>();

        Header header = new Header(MessageTypes.HEARTBEAT,clientId,messageId);
        message.setHeader(header);

        HeartBeat body = new HeartBeat();
        message.setBody(body);
        return message;
    }

    /**
     * 登录响应
     *
     * @param clientId clientId
     * @param flag     flag
     * @param desc     desc
     * @return message
     */
    public static AndaMessage<RespLogin> buildRespLogin(String clientId, String messageId, boolean flag, String desc) {
        AndaMessage<RespLogin> message = new AndaMessage<>();
        Header header = new Header(MessageTypes.LOGIN_RESP, clientId,messageId);
        message.setHeader(header);
        // flag and desc go into the RespLogin body unchanged.
        RespLogin body = new RespLogin(flag, desc);
        message.setBody(body);
        return message;
    }

    /**
     * 需要登陆
     *
     * @param clientId     clientId
     * @param errorCode    errorCode
     * @return message
     */
    public static AndaMessage<Object> buildNeedLogin(String clientId, String messageId,int errorCode) {
        AndaMessage<Object> message = new AndaMessage<>();
        Header header = new Header(MessageTypes.NEED_LOGIN, clientId,messageId);
        message.setHeader(header);
        // The need-login message carries only its header and no body.
        message.setBody(null);
        return message;
    }

    /**
     * 推送
     *
     * @param messageId messageId
     * @param operate   operate
     * @param body      body
     * @return message
     */
    public static <D> AndaMessage<Push<D>> buildPush(String clientId, String messageId, int operate, D body) {
        AndaMessage<Push<D>> message = new AndaMessage<>();
        Header header = new Header(MessageTypes.PUSH, clientId,messageId);
        message.setHeader(header);
        // operate becomes the push's operate code and body becomes its data, and both are wrapped
        // as the message body. PushMessageFactory builds the same shape through MessageFactory.
        Push<D> push = new Push();
        push.setOperateCode(operate);
        push.setData(body);
        message.setBody(push);
        return message;
    }
}
