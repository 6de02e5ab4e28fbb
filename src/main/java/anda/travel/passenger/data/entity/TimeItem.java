/*
 * Holds one selectable date: the text shown for it and the time value it stands for, set together
 * in the constructor or changed later through the setters.
 */
package anda.travel.passenger.data.entity;

/**
 * 可选的日期
 */
public class TimeItem {

    private String timeStr;
    private long time;

    public TimeItem(String timeStr, long time) {
        this.timeStr = timeStr;
        this.time = time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
