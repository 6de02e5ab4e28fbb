/*
 * Plain holder for one bound bank card. It keeps the card's uuid, bank id, name and logo, the card
 * number, card type, single payment limit and bound phone number. Each field has a getter and a
 * setter.
 */
package anda.travel.passenger.data.entity;

/**
 * 银行卡，字段名与 {@link anda.travel.passenger.module.vo.BankCardVO} 的 JSON 名一致
 */
public class BankCardEntity {

    private String passBankcardUuid;
    private String bankId;
    private String bankName;
    private String logoUrl;
    /**
     * 银行卡卡号
     */
    private String bankAccount;
    /**
     * 银行卡类型
     */
    private Integer cardType;
    /**
     * 单笔限额
     */
    private String singleLimit;
    /**
     * 银行卡绑定的手机号码
     */
    private String mobile;

    public String getPassBankcardUuid() {
        return passBankcardUuid;
    }

    public void setPassBankcardUuid(String passBankcardUuid) {
        this.passBankcardUuid = passBankcardUuid;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
