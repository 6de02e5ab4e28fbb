/*
 * Bundles a coupon count with two coupon lists, couponList and unUseCouponList, through plain
 * accessors.
 */
package anda.travel.passenger.data.entity;

import java.util.ArrayList;

public class CouponPayListEntity {
    /**
     * couponNum is stored on its own; nothing here ties it to the size of either list, so the two
     * can disagree.
     */
    private int couponNum;
    private ArrayList<CouponEntity> couponList;
    private ArrayList<CouponEntity> unUseCouponList;

    public ArrayList<CouponEntity> getUnUseCouponList() {
        return unUseCouponList;
    }

    public void setUnUseCouponList(ArrayList<CouponEntity> unUseCouponList) {
        this.unUseCouponList = unUseCouponList;
    }

    public ArrayList<CouponEntity> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<CouponEntity> couponList) {
        this.couponList = couponList;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }
}
