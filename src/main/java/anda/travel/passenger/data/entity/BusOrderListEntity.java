/*
 * Groups bus order details into two lists, orderDones and orderDoings, each exposed through a
 * plain getter and setter.
 */
package anda.travel.passenger.data.entity;

import java.util.List;

public class BusOrderListEntity {
    /**
     * Both lists stay null until set, and the setters keep the caller's list object rather than a
     * copy.
     */
    private List<BusOrderDetailEntity> orderDones;
    private List<BusOrderDetailEntity> orderDoings;

    public List<BusOrderDetailEntity> getOrderDones() {
        return orderDones;
    }

    public void setOrderDones(List<BusOrderDetailEntity> orderDones) {
        this.orderDones = orderDones;
    }

    public List<BusOrderDetailEntity> getOrderDoings() {
        return orderDoings;
    }

    public void setOrderDoings(List<BusOrderDetailEntity> orderDoings) {
        this.orderDoings = orderDoings;
    }
}
