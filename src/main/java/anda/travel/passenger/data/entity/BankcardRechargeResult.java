/*
 * Carries a bank-card recharge outcome as an order id plus an int success value, through plain
 * accessors.
 */
package anda.travel.passenger.data.entity;

public class BankcardRechargeResult {

    /**
     * orderUuid : string
     * success : 0
     */

    private String orderUuid;
    /**
     * An int here, unlike the Boolean in the payment result; it reads 0 when never set.
     */
    private int success;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
