/*
 * Holds a uuid, name and baseVehUuid together with two parallel groups of fields, one prefixed
 * charter and one share, as a Serializable bean of plain accessors. Each group has the same seven
 * parts: a RecRemark (spelled RceRemark on the share side), a FitName, a price, a discount, a
 * coupon uuid, a CouRemark and a CupName. Nothing links the groups in code, so adding or changing
 * a field on one side needs the matching change on the other to keep them parallel.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

public class EvaluateEntity implements Serializable {
    private String charterRecRemark;
    /**
     * The share side spells this Rce, and its accessors follow that spelling, so any code that
     * looks it up by name must use the same letters.
     */
    private String shareRceRemark;
    private String charterFitName;
    private String shareFitName;
    private String uuid;
    private String name;
    private String baseVehUuid;
    /**
     * Prices are primitive doubles that default to 0.0, so an unset price cannot be told apart
     * from a real zero.
     */
    private double charterPrice;
    private double sharePrice;
    /**
     * Discounts are floats, narrower than the double prices; a float keeps about seven significant
     * decimal digits.
     */
    private float charterDiscount;
    private float shareDiscount;
    /**
     * Coupon uuids stay null when no coupon is set. The remark and name fields beside them are
     * separate strings, and nothing checks that they match the uuid.
     */
    private String charterCouponUuid;
    private String charterCouRemark;
    private String charterCupName;
    private String shareCouponUuid;
    private String shareCouRemark;
    private String shareCupName;



    public String getCharterCupName() {
        return charterCupName;
    }

    public void setCharterCupName(String charterCupName) {
        this.charterCupName = charterCupName;
    }

    public String getShareCupName() {
        return shareCupName;
    }

    public void setShareCupName(String shareCupName) {
        this.shareCupName = shareCupName;
    }

    public String getCharterCouRemark() {
        return charterCouRemark;
    }

    public void setCharterCouRemark(String charterCouRemark) {
        this.charterCouRemark = charterCouRemark;
    }

    public String getShareCouRemark() {
        return shareCouRemark;
    }

    public void setShareCouRemark(String shareCouRemark) {
        this.shareCouRemark = shareCouRemark;
    }

    public String getCharterRecRemark() {
        return charterRecRemark;
    }

    public void setCharterRecRemark(String charterRecRemark) {
        this.charterRecRemark = charterRecRemark;
    }

    public String getShareRceRemark() {
        return shareRceRemark;
    }

    public void setShareRceRemark(String shareRceRemark) {
        this.shareRceRemark = shareRceRemark;
    }

    public String getCharterFitName() {
        return charterFitName;
    }

    public void setCharterFitName(String charterFitName) {
        this.charterFitName = charterFitName;
    }

    public String getShareFitName() {
        return shareFitName;
    }

    public void setShareFitName(String shareFitName) {
        this.shareFitName = shareFitName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getBaseVehUuid() {
        return baseVehUuid;
    }

    public void setBaseVehUuid(String baseVehUuid) {
        this.baseVehUuid = baseVehUuid;
    }

    public double getCharterPrice() {
        return charterPrice;
    }

    public void setCharterPrice(double charterPrice) {
        this.charterPrice = charterPrice;
    }

    public double getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(double sharePrice) {
        this.sharePrice = sharePrice;
    }

    public float getCharterDiscount() {
        return charterDiscount;
    }

    public void setCharterDiscount(float charterDiscount) {
        this.charterDiscount = charterDiscount;
    }

    public float getShareDiscount() {
        return shareDiscount;
    }

    public void setShareDiscount(float shareDiscount) {
        this.shareDiscount = shareDiscount;
    }

    public String getCharterCouponUuid() {
        return charterCouponUuid;
    }

    public void setCharterCouponUuid(String charterCouponUuid) {
        this.charterCouponUuid = charterCouponUuid;
    }

    public String getShareCouponUuid() {
        return shareCouponUuid;
    }

    public void setShareCouponUuid(String shareCouponUuid) {
        this.shareCouponUuid = shareCouponUuid;
    }

}
