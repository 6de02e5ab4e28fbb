/*
 * Bubble data for a driver's car on the map. It extends CarVO's position, type and id with a fare,
 * a waiting time, a to-destination flag and a BubbleType value.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.config.CarType;

import com.amap.api.maps.model.LatLng;

/**
 * 地图上的气泡信息
 */

public class DriverCarVO extends CarVO {

    private double mMoney;

    private int mWaitingSec;

    private boolean mIsToDest;

    private BubbleType mBubbleType;

    /**
     * Sets only the bubble type; position, car type and id stay null, money and waiting time stay
     * 0, and the destination flag stays false.
     */
    public DriverCarVO(BubbleType bubbleType) {
        mBubbleType = bubbleType;
    }

    public DriverCarVO(LatLng latLng,
                       String carId,
                       CarType carType,
                       BubbleType bubbleType,
                       boolean toDest,
                       double money,
                       int waitingSec) {
        super(latLng, carType, carId);
        mBubbleType = bubbleType;
        mIsToDest = toDest;
        mMoney = money;
        mWaitingSec = waitingSec;
    }

    public double getMoney() {
        return mMoney;
    }
    /**
     * Two decimals in the default locale, e.g. 12.5 gives "12.50".
     */
    public String getMoneyStr() {
        return String.format("%.02f",mMoney);
    }
    public void setMoney(double money) {
        mMoney = money;
    }

    /**
     * Integer division by 1000 drops the remainder, e.g. 125999 gives 125.
     */
    public int getWaitingSec() {
        return mWaitingSec/1000;
    }
    /**
     * Splits the stored value into minutes and seconds with two-digit padding, e.g. 125 gives
     * "02:05". 6000 gives "100:00" because padding does not truncate longer values.
     */
    public String  getWaitingSecStr() {
        return String.format("%02d:%02d",mWaitingSec/60, mWaitingSec%60);
    }
    public void setWaitingSec(int waitingSec) {
        mWaitingSec = waitingSec;
    }

    public boolean isToDest() {
        return mIsToDest;
    }

    public void setToDest(boolean toDest) {
        mIsToDest = toDest;
    }

    public BubbleType getBubbleType() {
        return mBubbleType;
    }

    public void setBubbleType(BubbleType bubbleType) {
        mBubbleType = bubbleType;
    }

    public enum BubbleType {
        REMOVE_CAR_AND_BUBBLE,
        REMOVE_ROUTE_PLANNING,
        SHOW_CAR_NO_BUBBLE,
        SHOW_ROUTE_DISTANCE_AND_TIME,
        SHOW_NO_ROUTE_DISTANCE_AND_TIME,
        SHOW_WAITING_TIME,
        SHOW_WAITING_TIME_AND_MONEY,
        SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY,
    }
}
