/*
 * Fare summary for display: total fare, coupon data, user balance and a list of line items, built
 * from a FareEntity.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.CostItemEntity;
import anda.travel.passenger.data.entity.FareEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CostVO {

    /**
     * 总价格
     */
    private double totalFare;

    /**
     * 费用项，可变长数组.
     */
    private List<CostItemsVO> costItems;

    /**
     * 优惠券金额
     */
    private Double couponMoney;
    /**
     * 优惠券名称
     */
    private String couponName;

    /**
     * 优惠规则
     */
    private String couponRemark;


    /**
     * 用户余额
     */
    private double balance;

    /**
     * Copies the scalar fields, then converts each CostItemEntity through the JSON-based
     * CostItemsVO.createFrom into a fresh list, keeping the entity's order. Both the entity and
     * its getCostItemBean result must be non-null, because the for-each loop throws
     * NullPointerException on null.
     */
    public static CostVO createFrom(FareEntity costVO) {
        CostVO costVO1 = new CostVO();
        costVO1.totalFare = costVO.getTotalFare();
        costVO1.couponMoney = costVO.getCouponMoney();
        costVO1.couponName = costVO.getCouponName();
        costVO1.couponRemark = costVO.getCouponRemark();
        costVO1.balance = costVO.getBalance();
        costVO1.costItems = new ArrayList<>();
        for (CostItemEntity item :
                costVO.getCostItemBean()) {
            CostItemsVO costItemsVO = CostItemsVO.createFrom(item);
            costVO1.costItems.add(costItemsVO);
        }

        return costVO1;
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
    /**
     * Formats with one decimal place under Locale.CHINA, so 12.34 gives "12.3" and 7 gives "7.0".
     * That locale uses a dot as the decimal separator whatever the device locale is.
     */
    public String getTotalFareStr() {
        return String.format(Locale.CHINA,"%.01f", totalFare);
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public List<CostItemsVO> getCostItems() {
        return costItems;
    }

    public void setCostItems(List<CostItemsVO> costItems) {
        this.costItems = costItems;
    }

    /**
     * This value is boxed, unlike totalFare and balance, so it can be null.
     */
    public Double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(Double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }
}
