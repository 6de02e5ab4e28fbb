/*
 * Groups orders for one passUuid into two lists of OrderEntity, the done orders and the ongoing
 * ones, and each setter replaces its list whole.
 */
package anda.travel.passenger.data.entity;

import java.util.List;

/**
 * 路径
 */
public class RouteEntity {

    private String passUuid;
    /**
     * Both lists are null until set, so readers must check for null before iterating.
     */
    private List<OrderEntity> orderDones;
    private List<OrderEntity> orderDoings;

    public List<OrderEntity> getOrderDones() {
        return orderDones;
    }

    public void setOrderDones(List<OrderEntity> orderDones) {
        this.orderDones = orderDones;
    }

    public List<OrderEntity> getOrderDoings() {
        return orderDoings;
    }

    public void setOrderDoings(List<OrderEntity> orderDoings) {
        this.orderDoings = orderDoings;
    }

    public String getPassUuid() {
        return passUuid;
    }

    public void setPassUuid(String passUuid) {
        this.passUuid = passUuid;
    }
}
