/*
 * Holds the request data for paying with a bank card. Each constructor fixes the payment type: one
 * for paying an order and one for a recharge. Every field except money is set only by a
 * constructor and is then read through getters.
 */
package anda.travel.passenger.module.vo;

import java.io.Serializable;

public class BankCardPayVO implements Serializable {

    /**
     * type类型
     */
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_BUS = 2;
    public static final int TYPE_RECHARGE = 3;

    /**
     * The constructor sets this to TYPE_ORDER or TYPE_RECHARGE, and there is no setter, so it
     * cannot change after creation.
     */
    private int type;
    /**
     * 银行卡uuid
     */
    private String bankCardUuid;

    /**
     * 订单uuid
     */
    private String orderUuid;

    /**
     * 优惠卷uuid
     */
    private String counponUuid;

    /**
     * 手机号码
     */
    private String phone;

    /**
     * Only the recharge constructor or setMoney fills this; the order constructor leaves it null,
     * just as the recharge constructor leaves orderUuid and counponUuid null.
     */
    private String money;


    /**
     * 订单付款
     */
    public BankCardPayVO(String bankCardUuid, String orderUuid, String counponUuid, String phone) {
        this.type = TYPE_ORDER;
        this.bankCardUuid = bankCardUuid;
        this.orderUuid = orderUuid;
        this.counponUuid = counponUuid;
        this.phone = phone;
    }

    /**
     * 充值付款
     */
    public BankCardPayVO(String bankCardUuid, String money, String phone) {
        this.type = TYPE_RECHARGE;
        this.bankCardUuid = bankCardUuid;
        this.phone = phone;
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public String getBankCardUuid() {
        return bankCardUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getCounponUuid() {
        return counponUuid;
    }

    public String getPhone() {
        return phone;
    }
}
