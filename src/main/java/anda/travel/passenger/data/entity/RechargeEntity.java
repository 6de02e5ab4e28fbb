/*
 * Holds one recharge option as a plain bean: an id, a name, the amount charged, the gift amount,
 * lower and upper limits and a rate, each read and written through its own getter and setter.
 */
package anda.travel.passenger.data.entity;

/**
 * 充值
 */

public class RechargeEntity {
    private String uuid;
    private String rchgName;
    private float moneyRchg;
    private float moneyGift;
    private float limitLower;
    private float limitUpper;
    private float rchgRate;

    public RechargeEntity() {
    }

    /**
     * Amount arguments arrive as int and widen to float on assignment, so a value of 100 is stored
     * as 100.0f; the rate is taken as a float directly.
     */
    public RechargeEntity(String uuid, String rchgName, int moneyRchg, int moneyGift, int limitLower, int limitUpper, float rchgRate) {
        this.uuid = uuid;
        this.rchgName = rchgName;
        this.moneyRchg = moneyRchg;
        this.moneyGift = moneyGift;
        this.limitLower = limitLower;
        this.limitUpper = limitUpper;
        this.rchgRate = rchgRate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRchgName() {
        return rchgName;
    }

    public void setRchgName(String rchgName) {
        this.rchgName = rchgName;
    }

    public float getMoneyRchg() {
        return moneyRchg;
    }

    public void setMoneyRchg(float moneyRchg) {
        this.moneyRchg = moneyRchg;
    }

    public float getMoneyGift() {
        return moneyGift;
    }

    public void setMoneyGift(float moneyGift) {
        this.moneyGift = moneyGift;
    }

    public float getLimitLower() {
        return limitLower;
    }

    public void setLimitLower(float limitLower) {
        this.limitLower = limitLower;
    }

    public float getLimitUpper() {
        return limitUpper;
    }

    public void setLimitUpper(float limitUpper) {
        this.limitUpper = limitUpper;
    }

    /**
     * This overload takes an int, which widens to float, so setLimitUpper(500) and
     * setLimitUpper(500f) store the same value; an int literal argument selects this form.
     */
    public void setLimitUpper(int limitUpper) {
        this.limitUpper = limitUpper;
    }

    public float getRchgRate() {
        return rchgRate;
    }

    public void setRchgRate(float rchgRate) {
        this.rchgRate = rchgRate;
    }
}
