/*
 * Carries a bank-card payment outcome: an order id, a serial number and a success flag, each set
 * and read through plain accessors with no checks.
 */
package anda.travel.passenger.data.entity;

public class BankcardPayResult {

    /**
     * serialNumber : string
     * success : true
     * orderUuid : string
     */
    private String orderUuid;
    private String serialNumber;
    private Boolean success;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }


    /**
     * Returns a primitive while the field is a Boolean, so the value is auto-unboxed and this
     * throws NullPointerException if success was never set.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
