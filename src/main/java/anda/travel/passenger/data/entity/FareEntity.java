/*
 * Carries fare figures for an order as a Serializable bean: a total fare, balance, coupon name and
 * money, remarks, int flags and a list of cost items, with a parallel carpool set for several of
 * them. Every accessor just stores or returns its field and no total is computed here, so
 * totalFare is not derived from costItemBean and nothing checks that they agree. The carpool
 * fields mirror the base ones: carpoolTotalFare, carpoolBenefitUuid, isValuationCar, giftRemarkCar
 * and carpoolCostItemBean.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

public class FareEntity implements Serializable {

    /**
     * totalFare and balance are doubles, so sums of them carry binary floating-point rounding; for
     * example, 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private double totalFare;
    private double balance;
    private String couponRemark;
    private String rechargeRemark;
    private String giftRemark;
    private String benefitUuid;
    /**
     * The is-prefixed values are ints, not booleans, and default to 0 when unset; this class gives
     * no meaning to any value.
     */
    private int isValuation;
    private String carpoolBenefitUuid;
    private int isValuationCar;
    private String giftRemarkCar;

    private String couponName;
    /**
     * couponMoney is a boxed Double that may be null, unlike the primitive totals, which read 0.0
     * when unset; unboxing a null one throws NullPointerException.
     */
    private Double couponMoney;
    private String remark;
    private double carpoolTotalFare;
    private int isDenominated;
    /**
     * Both cost item lists stay null until set. The setters keep the caller's list rather than a
     * copy, so later changes to that list show through here.
     */
    private List<CostItemEntity> costItemBean;
    private List<CostItemEntity> carpoolCostItemBean;

    public int getIsValuationCar() {
        return isValuationCar;
    }

    public void setIsValuationCar(int isValuationCar) {
        this.isValuationCar = isValuationCar;
    }

    public String getCarpoolBenefitUuid() {
        return carpoolBenefitUuid;
    }

    public void setCarpoolBenefitUuid(String carpoolBenefitUuid) {
        this.carpoolBenefitUuid = carpoolBenefitUuid;
    }

    public String getGiftRemarkCar() {
        return giftRemarkCar;
    }

    public void setGiftRemarkCar(String giftRemarkCar) {
        this.giftRemarkCar = giftRemarkCar;
    }

    public String getBenefitUuid() {
        return benefitUuid;
    }

    public void setBenefitUuid(String benefitUuid) {
        this.benefitUuid = benefitUuid;
    }

    public int getIsValuation() {
        return isValuation;
    }

    public void setIsValuation(int isValuation) {
        this.isValuation = isValuation;
    }

    public String getRechargeRemark() {
        return rechargeRemark;
    }

    public void setRechargeRemark(String rechargeRemark) {
        this.rechargeRemark = rechargeRemark;
    }

    public String getGiftRemark() {
        return giftRemark;
    }

    public void setGiftRemark(String giftRemark) {
        this.giftRemark = giftRemark;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getIsDenominated() {
        return isDenominated;
    }

    public void setIsDenominated(int isDenominated) {
        this.isDenominated = isDenominated;
    }

    public List<CostItemEntity> getCostItemBean() {
        return costItemBean;
    }

    public void setCostItemBean(List<CostItemEntity> costItemBean) {
        this.costItemBean = costItemBean;
    }

    public double getCarpoolTotalFare() {
        return carpoolTotalFare;
    }

    public void setCarpoolTotalFare(double carpoolTotalFare) {
        this.carpoolTotalFare = carpoolTotalFare;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(Double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CostItemEntity> getCarpoolCostItemBean() {
        return carpoolCostItemBean;
    }

    public void setCarpoolCostItemBean(List<CostItemEntity> carpoolCostItemBean) {
        this.carpoolCostItemBean = carpoolCostItemBean;
    }
}
