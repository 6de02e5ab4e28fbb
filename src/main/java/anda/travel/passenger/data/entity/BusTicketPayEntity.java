/*
 * Holds what comes back after a bus-ticket order is placed: the order id, plus payment data whose
 * format depends on the payment channel.
 */
package anda.travel.passenger.data.entity;

/**
 * 客运购票下单结果
 */
public class BusTicketPayEntity {

    private String orderUuid;
    /**
     * 支付信息（支付宝为支付串，微信为支付参数的 JSON）
     */
    private String url;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
