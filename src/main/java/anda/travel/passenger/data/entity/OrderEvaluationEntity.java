/*
 * Serializable rating for an order: a numeric score, free-text content, and all tags packed into
 * one comma-separated string.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 订单评价
 */
public class OrderEvaluationEntity implements Serializable {

    private double score;
    private String content;
    /**
     * 评价标签，逗号分隔
     */
    private String rateTag;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the joined string as stored; splitting is up to the caller. For example, "A,B"
     * splits into two tags.
     */
    public String getRateTag() {
        return rateTag;
    }

    public void setRateTag(String rateTag) {
        this.rateTag = rateTag;
    }
}
