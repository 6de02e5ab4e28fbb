/*
 * Holds one order's entBusiUuid, orderUuid, status and typeTrip through plain accessors with no
 * logic.
 */
package anda.travel.passenger.data.entity;

public class HomeOrderEntity {
    /**
     * entBusiUuid : string
     * orderUuid : string
     * status : 0
     * typeTrip : 0
     */

    private String entBusiUuid;
    private String orderUuid;
    /**
     * status and typeTrip are ints that default to 0, so a missing value reads the same as 0; this
     * class fixes no meaning for any value.
     */
    private int status;
    private int typeTrip;

    public String getEntBusiUuid() {
        return entBusiUuid;
    }

    public void setEntBusiUuid(String entBusiUuid) {
        this.entBusiUuid = entBusiUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }
}
