/*
 * Summarizes one car-rental trip for a list: its id, the rented car resource id, pickup and return
 * city and store names, pickup and return times as longs, and a status code. The listed statuses
 * step by hundreds, with cancelled at 900. The codes are therefore not contiguous, and should be
 * compared as exact values rather than used as indexes.
 */
package anda.travel.passenger.data.entity;

/**
 * 租车行程
 */
public class RentCarRouteListEntity {

    private String uuid;
    private String rentCarResourceUuid;
    /**
     * 取车城市
     */
    private String getStoreCity;
    /**
     * 取车门店
     */
    private String getStoreName;
    /**
     * 还车城市
     */
    private String repayStoreCity;
    /**
     * 还车门店
     */
    private String repayStoreName;
    /**
     * 取车时间
     */
    private long takeTime;
    /**
     * 还车时间
     */
    private long returnTime;
    /**
     * 100 待支付 200 待取车 300 已取车 400 已完成 900 已取消
     */
    private int orderStatus;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRentCarResourceUuid() {
        return rentCarResourceUuid;
    }

    public void setRentCarResourceUuid(String rentCarResourceUuid) {
        this.rentCarResourceUuid = rentCarResourceUuid;
    }

    /**
     * The getter names double the prefix because the fields themselves start with "get". Under
     * JavaBean naming, getGetStoreCity maps back to a property called getStoreCity.
     */
    public String getGetStoreCity() {
        return getStoreCity;
    }

    public void setGetStoreCity(String getStoreCity) {
        this.getStoreCity = getStoreCity;
    }

    public String getGetStoreName() {
        return getStoreName;
    }

    public void setGetStoreName(String getStoreName) {
        this.getStoreName = getStoreName;
    }

    public String getRepayStoreCity() {
        return repayStoreCity;
    }

    public void setRepayStoreCity(String repayStoreCity) {
        this.repayStoreCity = repayStoreCity;
    }

    public String getRepayStoreName() {
        return repayStoreName;
    }

    public void setRepayStoreName(String repayStoreName) {
        this.repayStoreName = repayStoreName;
    }

    /**
     * takeTime and returnTime are raw longs with no unit fixed here; nothing checks that
     * returnTime comes after takeTime.
     */
    public long getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(long takeTime) {
        this.takeTime = takeTime;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
