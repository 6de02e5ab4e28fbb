/*
 * Serializable rental fee line pairing an item label with a money amount held as a double, unlike
 * the string costs in CostItemEntity.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 租车费用明细
 */
public class FeeDetailEntity implements Serializable {

    private String item;
    private double money;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
