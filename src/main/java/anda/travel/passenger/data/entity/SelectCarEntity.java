/*
 * Serializable description of one rentable car: id, name, image, price as a double, gear and
 * displacement as strings, seat count and number available. usableNum is a plain int that reads 0
 * until set, so an unset count looks the same as a real count of zero.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 可租车辆
 */
public class SelectCarEntity implements Serializable {

    private String uuid;
    private String carName;
    private String carImg;
    /**
     * Price held as a double, unlike the string cost in CostItemEntity, so it can be used in
     * arithmetic directly.
     */
    private double carMoney;
    /**
     * 档位
     */
    private String gear;
    /**
     * 座位数
     */
    private int seats;
    /**
     * 排量
     */
    private String displacement;
    /**
     * 可租数量
     */
    private int usableNum;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public double getCarMoney() {
        return carMoney;
    }

    public void setCarMoney(double carMoney) {
        this.carMoney = carMoney;
    }

    public String getGear() {
        return gear;
    }

    public void setGear(String gear) {
        this.gear = gear;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public int getUsableNum() {
        return usableNum;
    }

    public void setUsableNum(int usableNum) {
        this.usableNum = usableNum;
    }
}
