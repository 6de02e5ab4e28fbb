/*
 * Holder for the bank-card part of a payment type: the card uuid and its mobile number.
 */
package anda.travel.passenger.data.entity;

/**
 * 支付方式中银行卡的信息（PayTypeEntity.data 的 JSON）
 */
public class BankCardPayEntity {

    private String uuid;
    private String mobile;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
