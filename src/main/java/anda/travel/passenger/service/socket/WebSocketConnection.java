/*
 * WebSocket implementation of SocketConnection on top of Java-WebSocket's WebSocketClient. On open
 * it asks the service to reload user info and send the login; each incoming text frame refreshes
 * the last-message time and is parsed by its type into a login result, a push or a heartbeat
 * reply. Pushes are acknowledged through the service before SocketPushDispatcher handles them.
 * Health is judged from the time since the last message, counted across repeated isHealthy calls.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.client.message.AndaMessage;
import anda.travel.passenger.service.socket.message.LoginResponseMessage;
import anda.travel.passenger.service.socket.message.PushMessage;
import anda.travel.passenger.service.socket.message.base.Message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;

public class WebSocketConnection extends org.java_websocket.client.WebSocketClient implements SocketConnection {

    private SocketService service;

    /**
     * 0 until the first message, so before any message the elapsed time is the whole epoch time
     * and every health check counts as stale.
     */
    private long lastMessageTime;
    private boolean loginSucceeded;
    private int timeoutCount;

    public WebSocketConnection(URI serverUri,
                               SocketService service) {
        super(serverUri);
        this.service = service;
    }

    @Override
    public void onOpen(ServerHandshake handShakeData) {
        // Cleared before logging in again so a result from an earlier session does not carry over.
        loginSucceeded = false;
        service.refreshUserInfo();

        com.socks.library.KLog.d((Object) "-----> 正在启动长连接");
    }

    @Override
    public void onMessage(String message) {
        // Any message counts as a sign of life, not only heartbeat replies, and it resets the
        // stale counter.
        lastMessageTime = System.currentTimeMillis();
        timeoutCount = 0;

        com.socks.library.KLog.d((Object) "-----> 收到 长连接推送消息");
        logRawMessage(message);

        handleMessage(message);
    }

    private void logRawMessage(String message) {
        try {
            com.socks.library.KLog.json(message);
        } catch (Exception e) {
            e.printStackTrace();
            com.socks.library.KLog.e("-----> 收到的推送消息 不是json格式");
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        service = null;

        com.socks.library.KLog.d((Object) "-----> 长连接被关闭");
        com.socks.library.KLog.d((Object) ("----->"
                + "\ncode = " + code
                + "\nreason = " + reason
                + "\nremote = " + remote));
    }

    @Override
    public void onError(Exception ex) {
        com.socks.library.KLog.d((Object) "-----> 长连接出现异常");
        logErrorReason(ex);
    }

    private void logErrorReason(Exception ex) {
        if (ex == null) {
            return;
        }

        String message = ex.getMessage();
        // Falls back to the cause's message when the exception's own is empty; nothing is logged
        // when both are empty.
        if (TextUtils.isEmpty(message) && ex.getCause() != null) {
            message = ex.getCause().getMessage();
        }
        if (!TextUtils.isEmpty(message)) {
            com.socks.library.KLog.e("-----> 异常原因：" + message);
        }
    }

    /**
     * 检测心跳是否正常
     */
    @Override
    public boolean isHealthy() {
        // Each call made while stale increments timeoutCount, and only a message resets it. With
        // checks 15 seconds apart and no messages the calls return true, true, then false on the
        // third, and keep returning false until a message arrives.
        if (elapsedSinceLastMessage() > SocketService.HEARTBEAT_INTERVAL) {
            timeoutCount++;
            if (timeoutCount > 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取距离上次消息回调的时间
     */
    private long elapsedSinceLastMessage() {
        return System.currentTimeMillis() - lastMessageTime;
    }


    private void handleMessage(String message) {
        try {
            // Each message is parsed twice: first into the base Message to read its type, then
            // into the concrete class for that type.
            Message baseMessage = JSON.parseObject(message, Message.class);
            switch (baseMessage.getType()) {
                case LOGIN_RESPONSE:
                    loginSucceeded = JSON.parseObject(message, LoginResponseMessage.class).getSuccess();
                    com.socks.library.KLog.d((Object) ("-----> 收到 登录反馈报文：isSocketLogin ＝ " + loginSucceeded));
                    break;
                case PUSH:
                    PushMessage pushMessage = JSON.parseObject(message, PushMessage.class);
                    // The push payload is itself a JSON string inside the content field, so it
                    // needs its own parse.
                    SocketPushContent content = JSON.parseObject(pushMessage.getContent(), SocketPushContent.class);
                    com.socks.library.KLog.d((Object) ("-----> 收到 推送报文：pushUuid = " + content.getPushUuid()));

                    // The acknowledgment is sent before dispatch, so the server is acknowledged
                    // even if dispatching then throws.
                    service.sendPushResponse(content.getPushUuid());
                    SocketPushDispatcher.dispatchPush(content);
                    break;
                case HEART_BEAT:
                    com.socks.library.KLog.d((Object) "-----> 收到 心跳反馈报文");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any parse or dispatch failure is logged and the message dropped; the connection
            // stays open.
            com.socks.library.KLog.d((Object) "-----> 解析推送消息 出现异常");
            e.printStackTrace();
        }
    }


    @Override
    public boolean isConnected() {
        return isOpen();
    }


    @Override
    public void openConnection() throws InterruptedException {
        // connectBlocking holds the calling thread until the handshake finishes or fails; an
        // InterruptedException propagates to the caller.
        connectBlocking();
    }

    @Override
    public void closeConnection() {
        close();
    }

    @Override
    public void sendText(String text) {
        send(text);
    }

    @Override
    public void sendMessage(AndaMessage message) {
        // An AndaMessage goes out as its fastjson text form.
        sendText(JSON.toJSONString(message));
    }
}
