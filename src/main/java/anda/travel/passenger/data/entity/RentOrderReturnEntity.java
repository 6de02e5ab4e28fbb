/*
 * Holds the server's reply to a rental payment: the order uuid, the rental car resource uuid,
 * passUuid, the pick-up and return store uuids, the fare and reservation cost, a mobile number and
 * actName. No field carries an annotation, so any JSON mapping uses the field names as keys.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 租车支付应答参数
 */
public class RentOrderReturnEntity implements Serializable{
    private String rentCarResourceUuid;

    public String getRentCarResourceUuid() {
        return rentCarResourceUuid;
    }

    public void setRentCarResourceUuid(String rentCarResourceUuid) {
        this.rentCarResourceUuid = rentCarResourceUuid;
    }

    /**
     * Returns the uuid field, which is declared further down, after this accessor.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    private String uuid;
    private String passUuid;

    public String getPassUuid() {
        return passUuid;
    }

    public void setPassUuid(String passUuid) {
        this.passUuid = passUuid;
    }

    /**
     * The field name getStoreUuid produces the accessor pair getGetStoreUuid and setGetStoreUuid.
     */
    private String getStoreUuid;
    private String returnStoreUuid;
    /**
     * Both amounts are double and read as 0.0 when never set.
     */
    private double fare;
    private double subscribeCost;
    private String mobile;
    private String actName;

    public String getGetStoreUuid() {
        return getStoreUuid;
    }

    public void setGetStoreUuid(String getStoreUuid) {
        this.getStoreUuid = getStoreUuid;
    }

    public String getReturnStoreUuid() {
        return returnStoreUuid;
    }

    public void setReturnStoreUuid(String returnStoreUuid) {
        this.returnStoreUuid = returnStoreUuid;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public double getSubscribeCost() {
        return subscribeCost;
    }

    public void setSubscribeCost(double subscribeCost) {
        this.subscribeCost = subscribeCost;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }
}
