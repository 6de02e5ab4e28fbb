/*
 * Carries pick-up and return store names and ids, pick-up and return times as long values, and a
 * pricing duration, all through plain getters and setters.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 租车订单详情接口参数数据类
 */
public class RentCarEntity implements Serializable{
// 取车门店、还车门店名称及Id，取车时间，还车时间
    private String startStoreName;
    private String endStoreName;
    private String startStoreId;
    private String endStoreId;
    /**
     * Both times are plain long values with no unit fixed here, so code that sets them and code
     * that reads them must agree on the same unit.
     */
    private long startTime;
    private long endTime;

/**
 * 定价策略时长数据
 */
private int intervalTime;

    /**
     * The pricing duration is a primitive int, so it reads as 0 until a caller sets it explicitly.
     */
    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getStartStoreName() {
        return startStoreName;
    }

    public void setStartStoreName(String startStoreName) {
        this.startStoreName = startStoreName;
    }

    public String getEndStoreName() {
        return endStoreName;
    }

    public void setEndStoreName(String endStoreName) {
        this.endStoreName = endStoreName;
    }

    public String getStartStoreId() {
        return startStoreId;
    }

    public void setStartStoreId(String startStoreId) {
        this.startStoreId = startStoreId;
    }

    public String getEndStoreId() {
        return endStoreId;
    }

    public void setEndStoreId(String endStoreId) {
        this.endStoreId = endStoreId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
