/*
 * Coupon view object for display, filled from a CouponEntity by createFrom and otherwise changed
 * through setters; it is Serializable so it can be passed as a whole. Money, name, uuid and the
 * able-period fields are copied as they are, while the usage start and end times are turned into
 * formatted date text. Codes such as type, enAbled and ableStatus are kept as plain ints, so an
 * unset one reads as 0.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.utils.TimeUtils;

import java.io.Serializable;

public class CouponVO implements Serializable {
    /**
     * 优惠券金额
     */
    private String money;

    /**
     * 优惠券类型
     */
    private int type;

    /**
     * 优惠券 uuid
     */
    private String uuid;
    /**
     * 优惠券 名称
     */
    private String name;

    /**
     * 优惠券 约束
     */
    private String astrict;

    /**
     * 说明
     */
    private String instruction;
    /**
     * 优惠券状态
     */
    private int status;

    /**
     * 启用时间类型
     */
    private int enAbled;

    /**
     * 优惠有效期截止时间
     */
    private String useEndTime;


    /**
     * 优惠有效期开始时间
     */
    private String useStartTime;


    /**
     * 可用状态
     */
    private int ableStatus;

    /**
     * 优惠开始日期
     */
    private String ableStartTime;

    /**
     * 优惠结束日期
     */
    private String ableEndTime;



    /**
     * Maps entity fields by hand, some under different names: cpnMoney to money, cpnType to type,
     * cpnName to name, instructions to instruction and useExpireTime to useEndTime. couponEntity
     * must not be null.
     */
    public static CouponVO createFrom(CouponEntity couponEntity) {
        CouponVO couponVO = new CouponVO();
        couponVO.money = couponEntity.getCpnMoney();
        couponVO.type = couponEntity.getCpnType();
        couponVO.uuid = couponEntity.getUuid();
        couponVO.name = couponEntity.getCpnName();
        // Concatenating with an empty string turns whatever getAstrict returns into text, e.g. 3
        // becomes "3", and a null reference would become "null".
        couponVO.astrict = couponEntity.getAstrict() + "";
        couponVO.instruction = couponEntity.getInstructions();
        couponVO.enAbled = couponEntity.getEnAbled();
        // Both usage times go through TimeUtils.format with the pattern yyyy.MM.dd, so these
        // fields hold date text rather than the entity's raw time values.
        couponVO.useEndTime = TimeUtils.format(couponEntity.getUseExpireTime(), "yyyy.MM.dd");
        couponVO.useStartTime = TimeUtils.format(couponEntity.getUseStartTime(), "yyyy.MM.dd");
        couponVO.ableStatus = couponEntity.getAbleStatus();
        // The able start and end times are copied without formatting, unlike the usage times
        // above.
        couponVO.ableStartTime = couponEntity.getAbleStartTime();
        couponVO.ableEndTime = couponEntity.getAbleEndTime();
        return couponVO;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public int getEnAbled() {
        return enAbled;
    }

    public void setEnAbled(int enAbled) {
        this.enAbled = enAbled;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAstrict() {
        return astrict;
    }

    public void setAstrict(String astrict) {
        this.astrict = astrict;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public int getAbleStatus() {
        return ableStatus;
    }

    public void setAbleStatus(int ableStatus) {
        this.ableStatus = ableStatus;
    }

    public String getAbleStartTime() {
        return ableStartTime;
    }

    public void setAbleStartTime(String ableStartTime) {
        this.ableStartTime = ableStartTime;
    }

    public String getAbleEndTime() {
        return ableEndTime;
    }

    public void setAbleEndTime(String ableEndTime) {
        this.ableEndTime = ableEndTime;
    }
}
