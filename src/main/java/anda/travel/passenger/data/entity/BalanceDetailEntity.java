/*
 * Carries one balance entry: a remark, an amount kept as a String rather than a number, and a long
 * createTime, each with a plain getter and setter.
 */
package anda.travel.passenger.data.entity;

/**
 * 余额明细
 */
public class BalanceDetailEntity {

    private String remark;
    private String money;
    private long createTime;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
