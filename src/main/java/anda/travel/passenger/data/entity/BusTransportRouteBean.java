/*
 * Describes one bus route between an origin and a destination city and station, with depart time,
 * price, remindTicket, plan time, create time and vehType, as a Serializable bean of plain
 * accessors. There is no logic: every getter returns its field as last set, and fields never set
 * stay null or zero. Being Serializable lets it travel inside anything that serializes objects, as
 * long as every field type stays serializable.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

public class BusTransportRouteBean implements Serializable {

    /**
     * uuid : string
     * originCity : string
     * originAdcode : 0
     * originStation : string
     * destCity : string
     * destAdcode : 0
     * destStation : string
     * departTime : 0
     * price : string
     * remindTicket : 0
     * planTime : string
     * createTime : 0
     */

    private String uuid;
    private String originCity;
    /**
     * Adcodes are boxed Integers, so they can be null, and unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer originAdcode;
    private String originStation;
    private String destCity;
    private Integer destAdcode;
    private String destStation;
    /**
     * Times are primitive longs that default to 0; this class fixes no unit or epoch for them.
     */
    private long departTime;
    /**
     * The price is kept as a String, so any arithmetic needs parsing first, and a malformed value
     * fails at that parse, not here.
     */
    private String price;
    private Integer remindTicket;
    private String planTime;
    private long createTime;
    /**
     * vehType is absent from the field list in the comment above, yet it has accessors like the
     * rest.
     */
    private String vehType;
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public Integer getOriginAdcode() {
        return originAdcode;
    }

    public void setOriginAdcode(Integer originAdcode) {
        this.originAdcode = originAdcode;
    }

    public String getOriginStation() {
        return originStation;
    }

    public void setOriginStation(String originStation) {
        this.originStation = originStation;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public Integer getDestAdcode() {
        return destAdcode;
    }

    public void setDestAdcode(Integer destAdcode) {
        this.destAdcode = destAdcode;
    }

    public String getDestStation() {
        return destStation;
    }

    public void setDestStation(String destStation) {
        this.destStation = destStation;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getRemindTicket() {
        return remindTicket;
    }

    public void setRemindTicket(Integer remindTicket) {
        this.remindTicket = remindTicket;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getVehType() {
        return vehType;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }
}
