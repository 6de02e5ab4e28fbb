/*
 * Pairs a message with its header ids and an absolute expiry time in epoch milliseconds.
 */
package anda.travel.passenger.client.message;

/**
 * 消息发送辅助类
 */
public class UndeliveredMessage {

    private String messageId;
    private String clientId;
    private long   expireTimeMillis;
    private AndaMessage andaMessage;

    /**
     * Leaves all fields unset, with an expiry of 0.
     */
    public UndeliveredMessage() {
    }

    /**
     * The ids are copied from the header at construction, so a later setter call changes only this
     * holder and not the message's header.
     */
    public UndeliveredMessage(AndaMessage andaMessage, long receiveTimeMillis) {
        this.messageId = andaMessage.getHeader().getMessageId();
        this.clientId = andaMessage.getHeader().getClientId();
        // receiveTimeMillis is a duration added to the current time. Built at 1,000,000 with
        // 30,000, the expiry is 1,030,000.
        this.expireTimeMillis = System.currentTimeMillis() + receiveTimeMillis;
        this.andaMessage = andaMessage;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public long getExpireTimeMillis() {
        return expireTimeMillis;
    }

    public void setExpireTimeMillis(long expireTimeMillis) {
        this.expireTimeMillis = expireTimeMillis;
    }

    public AndaMessage getAndaMessage() {
        return andaMessage;
    }

    public void setAndaMessage(AndaMessage andaMessage) {
        this.andaMessage = andaMessage;
    }
}
