/*
 * Serializable holder for one passenger-transport order: route cities and stations, departure
 * time, price, seat count, a status code with its label, and the refund note. It only stores
 * values; nothing here checks that status, label and remark agree.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 客运订单
 */
public class BusOrderDetailEntity implements Serializable {

    private String uuid;
    private String originCity;
    private String destCity;
    private String originStation;
    private String destStation;
    /**
     * A plain long that stays 0 when never set.
     */
    private long departTime;
    /**
     * A double, so sums of prices can pick up binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    private double price;
    /**
     * 购票人数
     */
    private int passSeat;
    /**
     * 2000 待发车 3000 已发车 9000 已退票
     */
    private int status;
    /**
     * 状态文字
     */
    private String label;
    /**
     * 退票说明
     */
    private String remark;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getOriginStation() {
        return originStation;
    }

    public void setOriginStation(String originStation) {
        this.originStation = originStation;
    }

    public String getDestStation() {
        return destStation;
    }

    public void setDestStation(String destStation) {
        this.destStation = destStation;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPassSeat() {
        return passSeat;
    }

    public void setPassSeat(int passSeat) {
        this.passSeat = passSeat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
