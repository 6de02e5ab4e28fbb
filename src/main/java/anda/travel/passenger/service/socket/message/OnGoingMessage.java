/*
 * Plain data message for an order in progress, holding the order UUID, an int doingTime and the
 * total fare as a double. It sets no message type itself, and its fields default to null, 0 and
 * 0.0.
 */
package anda.travel.passenger.service.socket.message;

import anda.travel.passenger.service.socket.message.base.Message;

public class OnGoingMessage extends Message {

    private String orderUuid;
    private int doingTime;
    private double totalFare;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getDoingTime() {
        return doingTime;
    }

    public void setDoingTime(int doingTime) {
        this.doingTime = doingTime;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }
}
