/*
 * Holds a car rental order detail as returned by the server and mapped with fastjson. It covers
 * the order id and status, the pick-up and return stores with address, hours, city and
 * coordinates, and the car's model, seats, gearbox and engine output. It also holds the renter,
 * the fare amounts and a list of fee items. @JSONField on a field names the JSON key that field is
 * bound to, so many Java names differ from the wire names, while fields without it bind under
 * their own names. Every value is reached only through its getter and setter.
 */
package anda.travel.passenger.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 租车应答参数
 */

public class RentCarOrderDetailEntity implements Serializable {
    /**
     * pickstoreDetailAddress binds to getStoreAddress, while pickstoreAddress a few fields down
     * binds to getStoreName, so the latter holds the store name.
     */
    @JSONField(name = "getStoreAddress")
    private String pickstoreDetailAddress;
    /**
     * The order id is carried under the JSON key uuid, not under orderNumber.
     */
    @JSONField(name = "uuid")
    private String orderNumber;
    /**
     * Status arrives under the int key orderStatus and stays 0 when the key is absent.
     */
    @JSONField(name = "orderStatus")
    private int orderStatue;
    /**
     * pickTime and stillTime are the pick-up (takeTime) and return (returnTime) times as long
     * values, with no unit fixed here.
     */
    @JSONField(name = "takeTime")
    private long pickTime;
    @JSONField(name = "getStoreName")
    private String pickstoreAddress;
    @JSONField(name = "returnTime")
    private long stillTime;
    @JSONField(name = "passName")
    private String rentPerson;
    /**
     * fare, realMoney and subscribeCost are held as double; realMoney has no annotation, so it
     * binds under its own name.
     */
    @JSONField(name = "fare")
    private double estimateMoney;
    private double realMoney;
    @JSONField(name = "subscribeCost")
    private double eservations;
    @JSONField(name = "imgUrl")
    private String carImg;
    private String passUuid;
    private String passMobile;
    /**
     * Return store fields mirror the pick-up ones under repayStore* keys: repayStoreAddress gives
     * the detail address, repayStoreName the name and repayStoreOpenHours the opening hours.
     */
    @JSONField(name = "repayStoreAddress")
    private String stillstoreDetailAddress;
    @JSONField(name = "getStoreOpenHours")
    private String pickstoreBusinessHours;

    @JSONField(name = "repayStoreName")
    private String stillstoreAddress;
    @JSONField(name = "repayStoreOpenHours")
    private String stillstoreBusinessHours;

    /**
     * The city fields and the four coordinate fields carry no annotation, so their JSON keys equal
     * the field names, for example getStoreLng, which also yields accessors named getGetStoreLng
     * and getGetStoreCity.
     */
    private String getStoreCity;
    private String repayStoreCity;
    /**
     * Car attributes come in as the seat count under seat, the gearbox under gearBox and the
     * engine output under output, with the last two kept as strings.
     */
    @JSONField(name = "seat")
    private int seats;
    @JSONField(name = "gearBox")
    private String gear;
    @JSONField(name = "output")
    private String displacement;
    private String serialNum;
    /**
     * These start and end times are strings, unlike the long pickTime and stillTime, and they bind
     * under their own names.
     */
    private String endTime;
    private String startTime;
    private double getStoreLng;
    private double getStoreLat;
    private double repayStoreLng;
    private double repayStoreLat;

    /**
     * Fee items bind under the key costDatail exactly as spelled, and the list stays null when
     * that key is absent.
     */
    private List<FeeDetailEntity> costDatail;

    public List<FeeDetailEntity> getCostDatail() {
        return costDatail;
    }

    public void setCostDatail(List<FeeDetailEntity> costDatail) {
        this.costDatail = costDatail;
    }

    public String getGetStoreCity() {
        return getStoreCity;
    }

    public void setGetStoreCity(String getStoreCity) {
        this.getStoreCity = getStoreCity;
    }

    public String getRepayStoreCity() {
        return repayStoreCity;
    }

    public void setRepayStoreCity(String repayStoreCity) {
        this.repayStoreCity = repayStoreCity;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public double getGetStoreLng() {
        return getStoreLng;
    }

    public void setGetStoreLng(double getStoreLng) {
        this.getStoreLng = getStoreLng;
    }

    public double getGetStoreLat() {
        return getStoreLat;
    }

    public void setGetStoreLat(double getStoreLat) {
        this.getStoreLat = getStoreLat;
    }

    public double getRepayStoreLng() {
        return repayStoreLng;
    }

    public void setRepayStoreLng(double repayStoreLng) {
        this.repayStoreLng = repayStoreLng;
    }

    public double getRepayStoreLat() {
        return repayStoreLat;
    }

    public void setRepayStoreLat(double repayStoreLat) {
        this.repayStoreLat = repayStoreLat;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderStatue() {
        return orderStatue;
    }

    public void setOrderStatue(int orderStatue) {
        this.orderStatue = orderStatue;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    /**
     * Reads the carName field declared just below, since a Java field can be used before its
     * declaration in the class body.
     */
    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    /**
     * Car model name, bound to the JSON key model.
     */
    @JSONField(name = "model")
    private String carName;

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

    public long getPickTime() {
        return pickTime;
    }

    public void setPickTime(long pickTime) {
        this.pickTime = pickTime;
    }

    public String getPickstoreAddress() {
        return pickstoreAddress;
    }

    public void setPickstoreAddress(String pickstoreAddress) {
        this.pickstoreAddress = pickstoreAddress;
    }
    public String getPickstoreDetailAddress() {
        return pickstoreDetailAddress;
    }

    public void setPickstoreDetailAddress(String pickstoreDetailAddress) {
        this.pickstoreDetailAddress = pickstoreDetailAddress;
    }

    public String getPickstoreBusinessHours() {
        return pickstoreBusinessHours;
    }
    public void setPickstoreBusinessHours(String pickstoreBusinessHours) {
        this.pickstoreBusinessHours = pickstoreBusinessHours;
    }
    public long getStillTime() {
        return stillTime;
    }

    public void setStillTime(long stillTime) {
        this.stillTime = stillTime;
    }

    public String getStillstoreAddress() {
        return stillstoreAddress;
    }

    public void setStillstoreAddress(String stillstoreAddress) {
        this.stillstoreAddress = stillstoreAddress;
    }

    public String getStillstoreDetailAddress() {
        return stillstoreDetailAddress;
    }

    public void setStillstoreDetailAddress(String stillstoreDetailAddress) {
        this.stillstoreDetailAddress = stillstoreDetailAddress;
    }

    public String getStillstoreBusinessHours() {
        return stillstoreBusinessHours;
    }

    public void setStillstoreBusinessHours(String stillstoreBusinessHours) {
        this.stillstoreBusinessHours = stillstoreBusinessHours;
    }

    public String getRentPerson() {
        return rentPerson;
    }

    public void setRentPerson(String rentPerson) {
        this.rentPerson = rentPerson;
    }

    public double getEstimateMoney() {
        return estimateMoney;
    }

    public void setEstimateMoney(double estimateMoney) {
        this.estimateMoney = estimateMoney;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    /**
     * Returns the reservation cost bound from subscribeCost.
     */
    public double getEservations() {
        return eservations;
    }

    public void setEservations(double eservations) {
        this.eservations = eservations;
    }


    /**
     * passUuid and passMobile carry no annotation, so they bind as passUuid and passMobile.
     */
    public String getPassUuid() {
        return passUuid;
    }

    public void setPassUuid(String passUuid) {
        this.passUuid = passUuid;
    }

    public String getPassMobile() {
        return passMobile;
    }

    public void setPassMobile(String passMobile) {
        this.passMobile = passMobile;
    }
}
