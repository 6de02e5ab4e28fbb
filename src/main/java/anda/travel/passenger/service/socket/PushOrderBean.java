/*
 * Payload of an order push holding only the order's uuid.
 */
package anda.travel.passenger.service.socket;

/**
 * 订单推送数据
 */
public class PushOrderBean {

    private String orderUuid;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
