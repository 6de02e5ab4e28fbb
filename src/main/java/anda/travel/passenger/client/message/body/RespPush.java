/*
 * Acknowledgement body that carries the uuid of a received push back to the sender; the
 * one-argument constructor sets it directly.
 */
package anda.travel.passenger.client.message.body;

import anda.travel.passenger.client.message.Body;

/**
 * 推送响应
 */
public class RespPush implements Body {

    /**
     * 收到的推送的uuid
     */
    private String uuid;

    public RespPush() {
    }

    public RespPush(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
