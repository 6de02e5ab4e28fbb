/*
 * Common shape for socket messages: every message records its kind and the client it belongs to,
 * and subclasses such as login answers and pushes add their own payload fields.
 */
package anda.travel.passenger.service.socket.message.base;

/**
 * 长连接（WebSocket）报文基类：报文类型 + 客户端uuid
 */
public class Message {

    /**
     * Tells a receiver which subclass the message is; null until set.
     */
    private MessageType type;
    private String clientUuid;

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }
}
