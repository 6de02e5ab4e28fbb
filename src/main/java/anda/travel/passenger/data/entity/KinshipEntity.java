/*
 * Carries one kinship link between a main account and a sub-account: ids, mobiles, nicknames, the
 * main account's balance, a paid amount and a trip count. Setters store values as given, but each
 * getter passes its field to AccountEncryptor.process and returns that call's result, so every
 * read goes through that step while the stored field keeps what was set.
 */
package anda.travel.passenger.data.entity;

import anda.travel.utils.AccountEncryptor;

public class KinshipEntity {
    /**
     * 账号uuid
     */
    private String uuid;
    /**
     * 主账号uuid
     */
    private String mainAccountUuid;

    /**
     * 主账号手机号
     */
    private String mainAccountMobile;

    /**
     * 主账号的昵称
     */
    private String mainAccountNickname;

    /**
     * 主账号的余额
     */
    private Double mainAccountAmount;

    /**
     * 子账号的手机号
     */
    private String subAccountMobile;

    /**
     * 子账号的昵称
     */
    private String subAccountNickname;

    /**
     * 代付金额 用此字段同时兼顾总付款
     */
    private Double payAmount;

    /**
     * 行程数目
     */
    private Integer travelNum;

    /**
     * Fills only uuid, nickname and balance; the mobiles, sub-account fields, payAmount and
     * travelNum stay null until their setters run.
     */
    public KinshipEntity(String uuid, String mainAccountNickname, Double mainAccountAmount) {
        this.uuid = uuid;
        this.mainAccountNickname = mainAccountNickname;
        this.mainAccountAmount = mainAccountAmount;
    }

    /**
     * Leaves every field null, to be filled afterwards through the setters.
     */
    public KinshipEntity() {
    }

    public String getUuid() {
        // Each call runs AccountEncryptor.process on the stored uuid, so the result is that call's
        // output and not necessarily the string given to setUuid.
        return AccountEncryptor.process(uuid);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMainAccountUuid() {
        return AccountEncryptor.process(mainAccountUuid);
    }

    public void setMainAccountUuid(String mainAccountUuid) {
        this.mainAccountUuid = mainAccountUuid;
    }

    public String getMainAccountMobile() {
        return AccountEncryptor.process(mainAccountMobile);
    }

    public void setMainAccountMobile(String mainAccountMobile) {
        this.mainAccountMobile = mainAccountMobile;
    }

    public String getMainAccountNickname() {
        return AccountEncryptor.process(mainAccountNickname);
    }

    public void setMainAccountNickname(String mainAccountNickname) {
        this.mainAccountNickname = mainAccountNickname;
    }

    public Double getMainAccountAmount() {
        return AccountEncryptor.process(mainAccountAmount);
    }

    public void setMainAccountAmount(Double mainAccountAmount) {
        this.mainAccountAmount = mainAccountAmount;
    }

    public String getSubAccountMobile() {
        return AccountEncryptor.process(subAccountMobile);
    }

    public void setSubAccountMobile(String subAccountMobile) {
        this.subAccountMobile = subAccountMobile;
    }

    public String getSubAccountNickname() {
        return AccountEncryptor.process(subAccountNickname);
    }

    public void setSubAccountNickname(String subAccountNickname) {
        this.subAccountNickname = subAccountNickname;
    }

    public Double getPayAmount() {
        return AccountEncryptor.process(payAmount);
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getTravelNum() {
        return AccountEncryptor.process(travelNum);
    }

    public void setTravelNum(Integer travelNum) {
        this.travelNum = travelNum;
    }

}
