/*
 * Empty body, so a heartbeat message carries nothing beyond its header.
 */
package anda.travel.passenger.client.message.body;

import anda.travel.passenger.client.message.Body;

/**
 * 心跳
 */
public class HeartBeat implements Body {

    public HeartBeat() {
    }
}
