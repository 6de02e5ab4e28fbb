/*
 * Holds one order's details for display and is filled by createFrom from an OrderEntity through a
 * fastjson serialize-and-parse round trip. Fields therefore receive values by JSON key, and the
 * @JSONField names decide which entity key lands in which field. Most members are plain accessors,
 * but a few derive a value on read: getOrigin and getDest build LatLng objects from the separate
 * latitude and longitude fields, and the *Str getters format fares and the departure time. A null
 * entity yields an empty instance, so callers get zero or null fields rather than a null
 * reference.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.config.CarType;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.OrderCarpoolPassEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.utils.TimeUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.amap.api.maps.model.LatLng;

/**
 * usage: 订单相关实体VO
 * see {@link OrderEntity}
 */
public class OrderVO {

    /**
     * Filled from the entity's destAddressDetail key, while the destAddress key goes to destTitle.
     * The two names cross, so renaming either the field or its annotation moves data between the
     * detail text and the title.
     */
    @JSONField(name = "destAddressDetail")
    private String destAddress;
    /**
     * 出发地址
     */
    @JSONField(name = "originAddress")
    private String originTitle;
    /**
     * 目的地址
     */
    @JSONField(name = "destAddress")
    private String destTitle;
    /**
     * Returned as stored, unlike KinshipOrderVO, whose label getter decodes its value.
     */
    private String label;

    private DriverVO driver;
    private LatLng origin;
    private LatLng dest;

    /**
     * entity properties
     */
    private String uuid;
    /**
     * Nullable, unlike the int orderStatus, so a missing key leaves null and callers that unbox it
     * must check for null first.
     */
    private Integer mainStatus;
    private Integer subStatus;
    private String remark;
    private String cancelReason;
    private CarType typeTrip;
    private boolean isNow;
    /**
     * actualFare and couponFare are Double and stay null when their key is missing, while
     * totalFare is a primitive double that defaults to 0.0; the matching *Str getters behave
     * differently because of this.
     */
    private Double actualFare;
    private double totalFare;
    private Double couponFare;
    private Double serviceFare;
    /**
     * Receives the entity's orderRate key; setOrderRate below writes the same field, so either
     * route fills comment.
     */
    @JSONField(name = "orderRate")
    private OrderEvaluationEntity comment;
    /**
     * Raw coordinates from the entity, which getOrigin and getDest read. A missing key leaves 0.0,
     * giving a point at latitude 0, longitude 0.
     */
    private double originLng;
    private double originLat;
    private double destLng;
    private double destLat;
    /**
     * Detail text comes from originAddressDetail; the originAddress key fills originTitle instead.
     */
    @JSONField(name = "originAddressDetail")
    private String originAddress;

    private float cancelFare;
    private double originalFare;
    private String cancelDescription;
    private int cancelObject;

    /**
     * deparTime and departTime are separate fields with separate accessors, and getDepartTimeStr
     * formats deparTime only.
     */
    private long deparTime;
    private Integer payStatus;
    private Integer payType;
    private PassengerEntity passenger;
    private long countdown;

    /**
     * 优惠券信息
     */
    private String couponRemark;

    /**
     * Nested entities that createFrom rebuilds from JSON as new objects; they stay null when their
     * key is missing.
     */
    private InterCityAreaEntity originArea;
    private InterCityAreaEntity destArea;
    /**
     * 等待时长
     */
    private Integer waitDuration;

    private int isVrPhoneNum;
    /**
     * 车型
     */
    private String baseVehUuid;
    /**
     * 车型
     */
    private String baseVehName;
    /**
     * 取车时间
     */
    private long takeTime;
    /**
     * 还车时间
     */
    private long returnTime;
    /**
     * 租车时长
     */
    private long rentTimeStr;
    /**
     * 取车地址
     */
    private String getStoreName;

    /**
     * 归还地址
     */
    private String repayStoreName;
    /**
     * 租车车辆id
     */
    private String rentCarResourceUuid;
    private String brand;
    private String model;
    private long departTime;

    /**
     * 商家uuid
     */
    private String entBusiUuid;

    /**
     * 商家单号
     */
    private String busiUuid;

    /**
     * 车辆类型图片
     */
    private String carImgUrl;

    private double discountMoney;

    private int vrPhoneExprTime;
    private int overTime;
    private String closeReason;
    private String orderStatusStr;
    private int orderStatus;


    private int isDenominated;

    private int typeSelf;

    /**
     * 实际乘客手机号
     */
    private String actualPassMob;
    /**
     * 实际乘客姓名
     */
    private String actualPassNam;

    /**
     * 行程UUID
     */
    private String journeyUuid;
    /**
     * 发起人身份
     */
    private int tripType;
    private int isCity;

    /**
     * 预约用车最早时间
     */
    private long earlyStart;

    /**
     * 预约用车最晚时间
     */
    private long lateStart;

    private String actualDriverUuid;

    /**
     * 优惠券code
     */
    private String couponUuid;

    private int carpool;
    /**
     * 行程uuid
     */
    private String shareUuid;
    private String shareSubStatus;
    private int shareStatus;

    private String carpoolOrderUuid;
    /**
     * 自助上车点的经度
     */
    @SuppressWarnings("FieldCanBeLocal") private double carpoolOriginLng;
    /**
     * 自助上车点的纬度
     */
    @SuppressWarnings("FieldCanBeLocal") private double carpoolOriginLat;
    /**
     * 自助下车点的经度
     */
    @SuppressWarnings("FieldCanBeLocal") private double carpoolDestLng;
    /**
     * 自助下车点的纬度
     */
    @SuppressWarnings("FieldCanBeLocal") private double carpoolDestLat;


    private OrderCarpoolPassEntity carpoolPass;

    public static OrderVO createFrom(OrderEntity entity) {
        if (entity == null) {
            return new OrderVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), OrderVO.class);
    }

    public int getCarpool() {
        return carpool;
    }

    public void setCarpool(int carpool) {
        this.carpool = carpool;
    }

    public String getShareUuid() {
        return shareUuid;
    }

    public void setShareUuid(String shareUuid) {
        this.shareUuid = shareUuid;
    }

    /**
     * shareSubStatus is a String while shareStatus is an int, so the sub state is held as text.
     */
    public String getShareSubStatus() {
        return shareSubStatus;
    }

    public void setShareSubStatus(String shareSubStatus) {
        this.shareSubStatus = shareSubStatus;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }


    public String getCarpoolOrderUuid() {
        return carpoolOrderUuid;
    }

    public void setCarpoolOrderUuid(String carpoolOrderUuid) {
        this.carpoolOrderUuid = carpoolOrderUuid;
    }

    /**
     * The self-service pickup and drop-off coordinates are kept apart from originLng, originLat,
     * destLng and destLat, and getOrigin and getDest never read them.
     */
    public double getCarpoolOriginLng() {
        return carpoolOriginLng;
    }

    public void setCarpoolOriginLng(double carpoolOriginLng) {
        this.carpoolOriginLng = carpoolOriginLng;
    }

    public double getCarpoolOriginLat() {
        return carpoolOriginLat;
    }

    public void setCarpoolOriginLat(double carpoolOriginLat) {
        this.carpoolOriginLat = carpoolOriginLat;
    }

    public double getCarpoolDestLng() {
        return carpoolDestLng;
    }

    public void setCarpoolDestLng(double carpoolDestLng) {
        this.carpoolDestLng = carpoolDestLng;
    }

    public double getCarpoolDestLat() {
        return carpoolDestLat;
    }

    public void setCarpoolDestLat(double carpoolDestLat) {
        this.carpoolDestLat = carpoolDestLat;
    }

    public OrderCarpoolPassEntity getCarpoolPass() {
        return carpoolPass;
    }

    public void setCarpoolPass(OrderCarpoolPassEntity carpoolPass) {
        this.carpoolPass = carpoolPass;
    }

    public String getRentCarResourceUuid() {
        return rentCarResourceUuid;
    }

    public void setRentCarResourceUuid(String rentCarResourceUuid) {
        this.rentCarResourceUuid = rentCarResourceUuid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public long getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(long takeTime) {
        this.takeTime = takeTime;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public long getRentTimeStr() {
        return rentTimeStr;
    }

    public void setRentTimeStr(long rentTimeStr) {
        this.rentTimeStr = rentTimeStr;
    }

    public String getGetStoreName() {
        return getStoreName;
    }

    public void setGetStoreName(String getStoreName) {
        this.getStoreName = getStoreName;
    }

    public String getRepayStoreName() {
        return repayStoreName;
    }

    public void setRepayStoreName(String repayStoreName) {
        this.repayStoreName = repayStoreName;
    }

    /**
     * Primitive, so an absent key reads as 0, which cannot be told apart from a real status of 0.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getDiscountRemark() {
        return discountRemark;
    }

    public void setDiscountRemark(String discountRemark) {
        this.discountRemark = discountRemark;
    }

    private String discountRemark;//优惠卷文案

    public String getRechargeRemark() {
        return rechargeRemark;
    }

    private String rechargeRemark;//充值文案

    public String getBaseVehName() {
        return baseVehName;
    }

    public void setBaseVehName(String baseVehName) {
        this.baseVehName = baseVehName;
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

    public double getOriginalFare() {
        return originalFare;
    }

    public void setOriginalFare(double originalFare) {
        this.originalFare = originalFare;
    }

    public Integer getIsDenominated() {
        return isDenominated;
    }

    /**
     * Unboxes into the int field, so a null argument throws NullPointerException; the getter boxes
     * the value back and never returns null.
     */
    public void setIsDenominated(Integer isDenominated) {
        this.isDenominated = isDenominated;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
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

    public String getCouponRemark() {
        return couponRemark;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getEntBusiUuid() {
        return entBusiUuid;
    }

    public void setEntBusiUuid(String entBusiUuid) {
        this.entBusiUuid = entBusiUuid;
    }

    public String getBusiUuid() {
        return busiUuid;
    }

    public void setBusiUuid(String busiUuid) {
        this.busiUuid = busiUuid;
    }

    public String getCarImgUrl() {
        return carImgUrl;
    }

    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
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

    public PassengerEntity getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    public String getCancelDescription() {
        return cancelDescription;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    public int getCancelObject() {
        return cancelObject;
    }

    public void setCancelObject(int cancelObject) {
        this.cancelObject = cancelObject;
    }

    public float getCancelFare() {
        return cancelFare;
    }

    public void setCancelFare(float cancelFare) {
        this.cancelFare = cancelFare;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    public Integer getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(Integer subStatus) {
        this.subStatus = subStatus;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public DriverVO getDriver() {
        return driver;
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
    }

    public boolean isNow() {
        return isNow;
    }

    public void setIsNow(boolean isNow) {
        this.isNow = isNow;
    }

    public OrderEvaluationEntity getComment() {
        return comment;
    }

    public void setComment(OrderEvaluationEntity comment) {
        this.comment = comment;
    }

    /**
     * 订单详情（OrderEntity）里的评价字段名为 orderRate
     */
    public void setOrderRate(OrderEvaluationEntity orderRate) {
        // Targets the same field as setComment, so JSON that carries orderRate and code that calls
        // either setter all end up in comment.
        this.comment = orderRate;
    }

    public Double getServiceFare() {
        return serviceFare;
    }

    public void setServiceFare(Double serviceFare) {
        this.serviceFare = serviceFare;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public Double getActualFare() {
        return actualFare;
    }

    /**
     * Formats to one decimal place, e.g. 23 becomes "23.0" and 7.5 stays "7.5". A null actualFare
     * is printed by String.format as the text "null" rather than throwing.
     */
    public String getActualFareStr() {
        return String.format("%.01f", actualFare);
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public double getTotalFare() {
        return totalFare;
    }

    /**
     * totalFare is primitive, so this always yields a number, and an unset total prints "0.0".
     */
    public String getTotalFareStr() {
        return String.format("%.01f", totalFare);
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public Double getCouponFare() {
        return couponFare;
    }

    /**
     * Uses the same one-decimal format as getActualFareStr, and a null couponFare likewise prints
     * "null".
     */
    public String getCouponFareStr() {
        return String.format("%.01f", couponFare);
    }

    public void setCouponFare(Double couponFare) {
        this.couponFare = couponFare;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(Integer waitDuration) {
        this.waitDuration = waitDuration;
    }

    /**
     * Builds a new LatLng from originLat and originLng on every call. The result reflects later
     * setOriginLat or setOriginLng calls, and changing the returned object does not alter this
     * order.
     */
    public LatLng getOrigin() {
        return new LatLng(originLat, originLng);
    }

    /**
     * Built from destLat and destLng in the same way as getOrigin.
     */
    public LatLng getDest() {
        return new LatLng(destLat, destLng);
    }

    public void setDest(LatLng dest) {
        this.dest = dest;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    /**
     * Formats deparTime, not departTime, through TimeUtils.formatTime.
     */
    public String getDepartTimeStr() {
        return TimeUtils.formatTime(deparTime);
    }

    /**
     * Title text filled from the entity's originAddress key; the originAddress field holds the
     * detail text.
     */
    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    /**
     * Filled from the entity's destAddress key, while the destAddress field holds
     * destAddressDetail.
     */
    public String getDestTitle() {
        return destTitle;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }
}
