/*
 * Holds a subscription amount as a double and a time as a long, both defaulting to zero; no unit
 * is fixed here for the time.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

public class RentPayInfoEntity implements Serializable {
    private double subscription;
    private long time;

    public double getSubscription() {
        return subscription;
    }

    public void setSubscription(double subscription) {
        this.subscription = subscription;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
