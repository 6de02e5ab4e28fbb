/*
 * Serializable description of one carpool route between an origin and a destination, each given as
 * a city and a buscircle string plus an int position type. Pricing is split into dayPrice and
 * nightPrice, with nightTime kept as a string. This class does not choose between the two prices.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 拼车线路
 */
public class PoolingEntity implements Serializable {

    private String uuid;
    /**
     * Integer code whose values are not defined in this class; it reads 0 until set.
     */
    private int dateType;
    private double dayPrice;
    private double nightPrice;
    /**
     * Kept as a string, not a time type, so comparing it with a clock time needs parsing first.
     */
    private String nightTime;
    /**
     * Position type codes for each end; like dateType, they are bare ints whose values are not
     * defined here.
     */
    private int originPositionType;
    private int destPositionType;
    /**
     * Each end pairs a city string with a buscircle string. The setters are independent, so one
     * end can be filled while the other stays null.
     */
    private String originCity;
    private String originBuscircle;
    private String destCity;
    private String destBuscircle;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public double getNightPrice() {
        return nightPrice;
    }

    public void setNightPrice(double nightPrice) {
        this.nightPrice = nightPrice;
    }

    public String getNightTime() {
        return nightTime;
    }

    public void setNightTime(String nightTime) {
        this.nightTime = nightTime;
    }

    public int getOriginPositionType() {
        return originPositionType;
    }

    public void setOriginPositionType(int originPositionType) {
        this.originPositionType = originPositionType;
    }

    public int getDestPositionType() {
        return destPositionType;
    }

    public void setDestPositionType(int destPositionType) {
        this.destPositionType = destPositionType;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getOriginBuscircle() {
        return originBuscircle;
    }

    public void setOriginBuscircle(String originBuscircle) {
        this.originBuscircle = originBuscircle;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getDestBuscircle() {
        return destBuscircle;
    }

    public void setDestBuscircle(String destBuscircle) {
        this.destBuscircle = destBuscircle;
    }
}
