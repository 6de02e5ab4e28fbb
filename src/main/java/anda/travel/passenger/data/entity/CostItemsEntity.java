/*
 * Fee line made of just a label and a cost string; unlike CostItemEntity it has no sort field and
 * is not Serializable.
 */
package anda.travel.passenger.data.entity;

/**
 * 费用项
 */
public class CostItemsEntity {

    private String item;
    private String cost;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
