/*
 * Describes one coupon as a Serializable bean: its id, type, name, amount, instructions, validity
 * times, availability strings and three Double values. Besides plain accessors it has a
 * no-argument constructor and a protected one that fills part of the state from an Android Parcel.
 * Although Parcel is imported, the class implements only Serializable, so the Parcel constructor
 * is reached only by code in this package or a subclass that calls it.
 */
package anda.travel.passenger.data.entity;

import android.os.Parcel;

import java.io.Serializable;

public class CouponEntity implements Serializable{
    private String uuid;
    private Integer cpnType;
    private String instructions;
    private String cpnName;
    private String cpnMoney;
    /**
     * These times are longs with no unit fixed here, while ableStartTime and ableEndTime below are
     * Strings.
     */
    private long useExpireTime;
    private long useStartTime;
    private long updateTime;
    private int enAbled;
    private String ableStartTime;
    private String ableEndTime;
    /**
     * Boxed Doubles, so each may be null where a primitive would read 0.0.
     */
    private Double astrict;
    private Double credit;
    private Double limit;
    private int ableStatus;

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

    /**
     * Leaves every field at its default, null for objects and 0 for primitives, for the setters to
     * fill.
     */
    public CouponEntity(){
    }
    /**
     * Reads four strings, three longs and one int in this exact order, which must match the order
     * the Parcel was written in, or values land in the wrong fields. cpnType, ableStartTime,
     * ableEndTime, astrict, credit, limit and ableStatus are not read and keep their defaults.
     */
    protected CouponEntity(Parcel in) {
        uuid = in.readString();
        instructions = in.readString();
        cpnName = in.readString();
        cpnMoney = in.readString();
        useExpireTime = in.readLong();
        useStartTime = in.readLong();
        updateTime = in.readLong();
        enAbled = in.readInt();
    }

    public long getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public int getEnAbled() {
        return enAbled;
    }

    public void setEnAbled(int enAbled) {
        this.enAbled = enAbled;
    }


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getCpnName() {
        return cpnName;
    }

    public void setCpnName(String cpnName) {
        this.cpnName = cpnName;
    }

    public String getCpnMoney() {
        return cpnMoney;
    }

    public void setCpnMoney(String cpnMoney) {
        this.cpnMoney = cpnMoney;
    }

    public Integer getCpnType() {
        return cpnType;
    }

    public void setCpnType(Integer cpnType) {
        this.cpnType = cpnType;
    }

    public Double getAstrict() {
        return astrict;
    }

    public void setAstrict(Double astrict) {
        this.astrict = astrict;
    }

    public Double getCredit() {
        return credit;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    public Double getLimit() {
        return limit;
    }

    public void setLimit(Double limit) {
        this.limit = limit;
    }

    public long getUseExpireTime() {
        return useExpireTime;
    }

    public void setUseExpireTime(long useExpireTime) {
        this.useExpireTime = useExpireTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }



}
