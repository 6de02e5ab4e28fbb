/*
 * Carries the fee confirmation shown before an order is placed: an estimated fee, a rated load
 * figure and a list of fee detail items, all stored and returned unchanged through plain
 * accessors.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 下单前确认费用
 */

public class OrderConfirmEntity implements Serializable {
    private double subscribe;//预估费用
    /**
     十元专车的额定装载量， 非十元专车传0
     */
    private double totalNum;
    private List<FeeDetailEntity> costDetail;

    public double getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(double subscribe) {
        this.subscribe = subscribe;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    public List<FeeDetailEntity> getCostDetail() {
        return costDetail;
    }

    public void setCostDetail(List<FeeDetailEntity> costDetail) {
        this.costDetail = costDetail;
    }
}
