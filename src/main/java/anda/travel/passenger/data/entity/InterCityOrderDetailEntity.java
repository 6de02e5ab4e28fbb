/*
 * Carries one order's details as a mutable bean: addresses and coordinates for both ends, type and
 * status codes, several long time values, fares, cancellation text, and nested passenger, driver,
 * area and rating objects. Each private field is reached only through a public getter and setter
 * pair that stores or returns the value unchanged. There is no validation, no default and no
 * derived value, so callers may fill fields in any order. Implementing Serializable makes the
 * whole object graph, nested objects included, travel with an instance under Java serialization.
 */
package anda.travel.passenger.data.entity;

import anda.travel.passenger.module.vo.DriverVO;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize. Serializing succeeds only if every non-null nested object (passenger,
 * driver, originArea, destArea, orderRate) is itself Serializable.
 */
public class InterCityOrderDetailEntity implements Serializable {

    private String uuid;
    private String originAddressDetail;
    private String originAddress;
    /**
     * Coordinates are primitive doubles, so an unset one reads 0.0. Since 0.0 is also a valid
     * longitude and latitude, a missing point cannot be told apart from one at 0,0.
     */
    private double originLng;
    private double originLat;
    private String destAddressDetail;
    private String destAddress;
    private double destLng;
    private double destLat;
    /**
     * typeTime, typeTrip and source are raw int codes with no range check. An unset code reads 0,
     * and any int is stored as given.
     */
    private int typeTime;
    private int typeTrip;
    private int source;
    /**
     * departTime is a raw long, like createTime, overTime, earlyStart, lateStart and countdown.
     * The class fixes no unit or epoch for any of them and converts none, and each reads 0 until
     * set.
     */
    private long departTime;
    private String remark;
    private String vehLvUuid;
    private String busiUuid;
    /**
     * payStatus, mainStatus and subStatus are independent ints. Nothing here keeps them consistent
     * with each other, so changing one leaves the others as they were.
     */
    private int payStatus;
    private int mainStatus;
    private int subStatus;
    private String tip;
    /**
     * Though named like flags, isDenominated and isVrPhoneNum are ints, so values other than 0 and
     * 1 are kept as given.
     */
    private int isDenominated;
    private int isVrPhoneNum;
    /**
     * Unlike the long time fields, this is an int, so it holds at most 2147483647. A larger long
     * value can only reach its setter through a narrowing cast, which changes the number.
     */
    private int vrPhoneExprTime;
    //订单结束时间
    private long overTime;

    private String carImgUrl;
    private String entBusiUuid;
    private String originAdCode;
    private long createTime;
    /**
     * Nested objects are held by reference: the getter hands back the same instance the setter
     * received, so changes made through it show up in this order. Each reads null until set.
     */
    private PassengerEntity passenger;
    private DriverVO driver;
    private String baseVehName;

    public String getBaseVehName() {
        return baseVehName;
    }

    public void setBaseVehName(String baseVehName) {
        this.baseVehName = baseVehName;
    }

    /**
     * actualPassMob and actualPassNam are plain strings kept apart from the nested passenger
     * object; setting one never updates the other.
     */
    private int typeSelf;
    private String actualPassMob;
    private String actualPassNam;
    private String journeyUuid;
    private int tripType;
    private int isCity;
    /**
     * earlyStart and lateStart are set separately and never compared, so an instance may hold an
     * earlyStart later than its lateStart.
     */
    private long earlyStart;
    private long lateStart;
    private String baseVehUuid;
    private InterCityAreaEntity originArea;
    private InterCityAreaEntity destArea;
    //总费用
    private double totalFare;
    //实际费用
    private double actualFare;
    private OrderEvaluationEntity orderRate;
    //原因说明
    private String closeReason;
    /**
     * closeReason, cancelReason and cancelDescription are separate strings, each null until its
     * setter runs; setting one leaves the others untouched.
     */
    private String cancelReason;
    //取消操作
    private int cancelObject;
    private String cancelDescription;
    //倒计时
    private long countdown;
    private String passUuid;
    private String actualDriverUuid;

    /**
     * Every accessor from here to the end only reads or assigns its own field, so no call depends
     * on another having run first.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOriginAddressDetail() {
        return originAddressDetail;
    }

    public void setOriginAddressDetail(String originAddressDetail) {
        this.originAddressDetail = originAddressDetail;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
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

    public String getDestAddressDetail() {
        return destAddressDetail;
    }

    public void setDestAddressDetail(String destAddressDetail) {
        this.destAddressDetail = destAddressDetail;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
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

    public int getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public void setVehLvUuid(String vehLvUuid) {
        this.vehLvUuid = vehLvUuid;
    }

    public String getBusiUuid() {
        return busiUuid;
    }

    public void setBusiUuid(String busiUuid) {
        this.busiUuid = busiUuid;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getIsDenominated() {
        return isDenominated;
    }

    public void setIsDenominated(int isDenominated) {
        this.isDenominated = isDenominated;
    }

    public int getIsVrPhoneNum() {
        return isVrPhoneNum;
    }

    public void setIsVrPhoneNum(int isVrPhoneNum) {
        this.isVrPhoneNum = isVrPhoneNum;
    }

    public int getVrPhoneExprTime() {
        return vrPhoneExprTime;
    }

    public void setVrPhoneExprTime(int vrPhoneExprTime) {
        this.vrPhoneExprTime = vrPhoneExprTime;
    }

    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public String getCarImgUrl() {
        return carImgUrl;
    }

    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
    }

    public String getEntBusiUuid() {
        return entBusiUuid;
    }

    public void setEntBusiUuid(String entBusiUuid) {
        this.entBusiUuid = entBusiUuid;
    }

    public String getOriginAdCode() {
        return originAdCode;
    }

    public void setOriginAdCode(String originAdCode) {
        this.originAdCode = originAdCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public PassengerEntity getPassenger() {
        return passenger;
    }

    /**
     * Accepts null, after which getPassenger returns null and the field serializes as a null
     * reference.
     */
    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    public DriverVO getDriver() {
        return driver;
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
    }

    public String getPassUuid() {
        return passUuid;
    }

    public void setPassUuid(String passUuid) {
        this.passUuid = passUuid;
    }

    public String getActualDriverUuid() {
        return actualDriverUuid;
    }

    public void setActualDriverUuid(String actualDriverUuid) {
        this.actualDriverUuid = actualDriverUuid;
    }

    public int getTypeSelf() {
        return typeSelf;
    }

    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    public String getActualPassMob() {
        return actualPassMob;
    }

    public void setActualPassMob(String actualPassMob) {
        this.actualPassMob = actualPassMob;
    }

    public String getActualPassNam() {
        return actualPassNam;
    }

    public void setActualPassNam(String actualPassNam) {
        this.actualPassNam = actualPassNam;
    }

    public String getJourneyUuid() {
        return journeyUuid;
    }

    public void setJourneyUuid(String journeyUuid) {
        this.journeyUuid = journeyUuid;
    }

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public int getIsCity() {
        return isCity;
    }

    public void setIsCity(int isCity) {
        this.isCity = isCity;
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

    public String getBaseVehUuid() {
        return baseVehUuid;
    }

    public void setBaseVehUuid(String baseVehUuid) {
        this.baseVehUuid = baseVehUuid;
    }

    public InterCityAreaEntity getOriginArea() {
        return originArea;
    }

    public void setOriginArea(InterCityAreaEntity originArea) {
        this.originArea = originArea;
    }

    public InterCityAreaEntity getDestArea() {
        return destArea;
    }

    public void setDestArea(InterCityAreaEntity destArea) {
        this.destArea = destArea;
    }

    /**
     * Returns exactly the stored double; no rounding or currency formatting happens here.
     */
    public double getTotalFare() {
        return totalFare;
    }

    /**
     * Any double is stored, including negative values and NaN.
     */
    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public double getActualFare() {
        return actualFare;
    }

    public void setActualFare(double actualFare) {
        this.actualFare = actualFare;
    }

    public OrderEvaluationEntity getOrderRate() {
        return orderRate;
    }

    public void setOrderRate(OrderEvaluationEntity orderRate) {
        this.orderRate = orderRate;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public int getCancelObject() {
        return cancelObject;
    }

    public void setCancelObject(int cancelObject) {
        this.cancelObject = cancelObject;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public String getCancelDescription() {
        return cancelDescription;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    public long getCountdown() {
        return countdown;
    }

    /**
     * Stores the long as given; nothing here counts it down or relates it to any other time field.
     */
    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
}
