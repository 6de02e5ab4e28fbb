/*
 * Header carried by every long-connection message; TcpConnection picks how to handle an inbound
 * message by its messageType.
 */
package anda.travel.passenger.client.message;

/**
 * 消息头
 */
public class Header {

    /**
     * 消息类型 {@link anda.travel.passenger.client.constants.MessageTypes}
     */
    private int messageType;
    private String clientId;
    private String messageId;
    /**
     * The three-argument constructor leaves appid null, so it has to be set separately with
     * setAppid when needed.
     */
    private String appid;

    public Header() {
    }

    public Header(int messageType, String clientId, String messageId) {
        this.messageType = messageType;
        this.clientId = clientId;
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
