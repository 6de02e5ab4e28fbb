/*
 * Carries the values of one order request as a mutable bean: origin and destination text, codes
 * and coordinates, a passenger name, mobile and count, trip and device codes, a time window,
 * coupon ids and a status. Each private field has a public getter and setter that store or return
 * it unchanged, without validation or derived values, so the fields may be filled in any order.
 * Implementing Serializable lets an instance travel under Java serialization, and every field is a
 * primitive, a String or an Integer.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the set or types of fields changes the JVM-derived
 * value and breaks reading instances serialized earlier.
 */
public class InterCityOrderEntity implements Serializable {
    private String counponUuid;
    private String remark;
    private String actualName;
    private String actualMobile;
    /**
     * actualNum is a plain int with no lower bound: 0, negative values and any other int are
     * stored as given.
     */
    private int actualNum;
    private String busiUuid;
    private String vehLvUuid;
    private int typeSelf;
    /**
     * Origin and destination each carry several independent strings (adcode, city, title, full
     * text, poi) plus coordinates. Nothing here derives one from another or keeps them consistent.
     */
    private String originAdcode;
    private String originCity;
    private String originTitle;
    private String origin;
    private String originPoi;
    private String destAdcode;
    private String destCity;
    private String destTitle;
    private String destPoi;
    private String dest;
    /**
     * Coordinates are primitive doubles that read 0.0 until set, which cannot be told apart from a
     * real point at 0,0.
     */
    private double originLng;
    private double originLat;
    private double destLng;
    private double destLat;
    private int source;
    /**
     * deviceTyp, like source, is a raw int code with no range check.
     */
    private int deviceTyp;
    private String appVersion;
    /**
     * earlyStart and lateStart are set separately and never compared, so earlyStart may exceed
     * lateStart; both read 0 until set.
     */
    private long earlyStart;
    private long lateStart;
    private int tripType;
    private int typeTrip;
    private String originUuid;
    private String destUuid;
    private String orderUuid;
    /**
     * couponUuid is a distinct field from counponUuid above, each with its own getter and setter.
     * Setting one leaves the other unchanged, so the two may hold different values.
     */
    private String couponUuid;
    private int isCity;
    /**
     * status is a boxed Integer, unlike the other int codes, so it reads null until set. Unboxing
     * it into an int while it is null throws NullPointerException.
     */
    private Integer status;
    private String classesUuid;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getClassesUuid() {
        return classesUuid;
    }

    public void setClassesUuid(String classesUuid) {
        this.classesUuid = classesUuid;
    }

    /**
     * Returns the boxed value, so null passes straight through to the caller.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    /**
     * adcode is separate from originAdcode and destAdcode; its setter does not touch them.
     */
    private String adcode;
    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getActualMobile() {
        return actualMobile;
    }

    public void setActualMobile(String actualMobile) {
        this.actualMobile = actualMobile;
    }

    public int getActualNum() {
        return actualNum;
    }

    public void setActualNum(int actualNum) {
        this.actualNum = actualNum;
    }

    public String getOriginAdcode() {
        return originAdcode;
    }

    public void setOriginAdcode(String originAdcode) {
        this.originAdcode = originAdcode;
    }

    public double getOriginLng() {
        return originLng;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestAdcode() {
        return destAdcode;
    }

    public void setDestAdcode(String destAdcode) {
        this.destAdcode = destAdcode;
    }

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getDestTitle() {
        return destTitle;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public int getTypeSelf() {
        return typeSelf;
    }

    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public void setVehLvUuid(String vehLvUuid) {
        this.vehLvUuid = vehLvUuid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getDeviceTyp() {
        return deviceTyp;
    }

    public void setDeviceTyp(int deviceTyp) {
        this.deviceTyp = deviceTyp;
    }

    public String getOriginPoi() {
        return originPoi;
    }

    public void setOriginPoi(String originPoi) {
        this.originPoi = originPoi;
    }

    public String getDestPoi() {
        return destPoi;
    }

    public void setDestPoi(String destPoi) {
        this.destPoi = destPoi;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    /**
     * lng and lat are separate from the origin and destination coordinates and are declared below
     * their accessors, which Java allows.
     */
    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    private double lng;
    private double lat;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOriginUuid() {
        return originUuid;
    }

    public void setOriginUuid(String originUuid) {
        this.originUuid = originUuid;
    }

    public String getDestUuid() {
        return destUuid;
    }

    public void setDestUuid(String destUuid) {
        this.destUuid = destUuid;
    }

    public long getEarlyStart() {
        return earlyStart;
    }

    public void setEarlyStart(long earlyStart) {
        this.earlyStart = earlyStart;
    }

    public long getLateStart() {
        return lateStart;
    }

    public void setLateStart(long lateStart) {
        this.lateStart = lateStart;
    }

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    /**
     * Reads the counponUuid field, not couponUuid.
     */
    public String getCounponUuid() {
        return counponUuid;
    }

    public void setCounponUuid(String counponUuid) {
        this.counponUuid = counponUuid;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public int getIsCity() {
        return isCity;
    }

    public void setIsCity(int isCity) {
        this.isCity = isCity;
    }

    public String getBusiUuid() {
        return busiUuid;
    }

    /**
     * Last accessor; like all the others, it only assigns its own field.
     */
    public void setBusiUuid(String busiUuid) {
        this.busiUuid = busiUuid;
    }
}
