/*
 * Keep-alive message typed HEART_BEAT that records its creation time in milliseconds. The second
 * constructor also stamps the client UUID through the inherited setter.
 */
package anda.travel.passenger.service.socket.message;

import anda.travel.passenger.service.socket.message.base.Message;
import anda.travel.passenger.service.socket.message.base.MessageType;

public class HeartBeatMessage extends Message {

    /**
     * Captured once, when the object is built rather than when it is sent, and it has no setter.
     */
    private long heartBeatTime = System.currentTimeMillis();

    public HeartBeatMessage() {
        setType(MessageType.HEART_BEAT);
    }

    public HeartBeatMessage(String clientUuid) {
        setType(MessageType.HEART_BEAT);
        setClientUuid(clientUuid);
    }

    public long getHeartBeatTime() {
        return heartBeatTime;
    }
}
