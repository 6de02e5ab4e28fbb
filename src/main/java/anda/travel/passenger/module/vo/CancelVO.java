/*
 * View object for an order cancellation with the cancellation fee, a description and details. It
 * is filled by passing a CancelEntity through a fastjson serialize-and-parse round trip, which
 * copies only properties with the same names.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.CancelEntity;

import com.alibaba.fastjson.JSON;

/**
 * 取消订单VO
 */
public class CancelVO {

    /**
     * 取消费
     */
    private Double totalFare;
    private String description;
    private String details;

    /**
     * 工厂方法，转换
     */
    public static CancelVO createFrom(CancelEntity entity) {
        // Renaming a field here without the matching entity property leaves that value null after
        // conversion.
        return JSON.parseObject(JSON.toJSONString(entity), CancelVO.class);
    }

    /**
     * Boxed, so a fee missing from the entity's JSON stays null instead of 0; callers must check
     * for null before unboxing.
     */
    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
