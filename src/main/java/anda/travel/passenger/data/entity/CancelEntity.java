/*
 * Holds cancellation data, namely a fee, a description and a details text, each with a getter and
 * setter.
 */
package anda.travel.passenger.data.entity;

/**
 * 取消订单信息
 */
public class CancelEntity {

    /**
     * 取消费
     */
    private Double totalFare;
    private String description;
    private String details;

    /**
     * This is a boxed Double that stays null if never set, so unboxing it to a double without a
     * check throws NullPointerException.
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
