/*
 * Holds a wait time as an int and an extra waiting fee as a double, with getters and setters; both
 * read 0 until set.
 */
package anda.travel.passenger.data.entity;

/**
 * 等待时长与超时等待费
 */
public class WaitEntity {

    private int waitTime;
    private double beyondWaitFare;

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public double getBeyondWaitFare() {
        return beyondWaitFare;
    }

    public void setBeyondWaitFare(double beyondWaitFare) {
        this.beyondWaitFare = beyondWaitFare;
    }
}
