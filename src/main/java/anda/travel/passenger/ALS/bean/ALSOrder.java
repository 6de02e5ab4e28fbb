/*
 * Bean describing an order's remaining trip. Fields default to null, 0 and 0f when the data leaves
 * them out.
 */
package anda.travel.passenger.ALS.bean;

/**
 * 司乘同显：订单的行程信息（剩余时间、剩余距离）
 */
public class ALSOrder {

    /**
     * Identifies which order the remaining time and distance belong to.
     */
    private String orderUuid;
    /**
     * 剩余时间（秒）
     */
    private long leftTime;
    /**
     * 剩余距离（米）
     */
    private float leftDistance;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public float getLeftDistance() {
        return leftDistance;
    }

    public void setLeftDistance(float leftDistance) {
        this.leftDistance = leftDistance;
    }
}
