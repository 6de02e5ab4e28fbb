/*
 * Holds one order's data as a plain mutable bean: fields are private and exposed through
 * getter/setter pairs that read or write them unchanged, with no validation, derivation or
 * cross-field logic. Fields for several order kinds sit side by side, including ordinary trips,
 * shuttle runs, carpooling and rental, plus fares, status codes, locations, the driver and
 * passenger objects, and rating and cancellation details. Primitive fields read 0 or 0.0 when
 * unset, while most boxed Integer, Long and Double fields read null, so callers must check those
 * before unboxing.
 */
package anda.travel.passenger.data.entity;

/**
 * No constructor is declared, so the implicit no-arg one leaves every field at its Java default
 * and values arrive only through setters.
 */
public class OrderEntity {

    private String uuid;//订单uuid

    private String actualDriverUuid;//代叫司机uuid

    /**
     * typeSelf has no doc; its field is declared below these accessors, which Java allows because
     * field position in a class does not affect access.
     */
    public int getTypeSelf() {
        return typeSelf;
    }

    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    private int typeSelf;

    private String actualPassMob;//实际乘车人手机

    private String actualPassNam;//实际乘车人名称

    private String journeyUuid;//包车行程uuid

    private String appid;//小程序appid

    /**
     * As a primitive int this reads 0 when never set, the same as the first listed state, so an
     * unset value cannot be told apart from that state.
     */
    private int tripType;//第二状态
    // 0 出发前往接驾点------接单时修改为该值，当乘客上车时，重新修改为2
    // 1 等待中---------------到达后修改为 1
    // 2 行程中---------------当乘客上车时，为2
    // 3 行程结束，等待客户支付----当客户下车时修改为3
    // 5 行程结束----------------客户支付完毕后修改为5
    // 4 取消行程-----------------取消订单时修改为4

    /**
     * 班车
     */
    private int isCity;
    /**
     * earlyStart and lateStart are primitive longs with no doc; they read 0 when unset rather than
     * null.
     */
    private long earlyStart;
    private long lateStart;

    private String baseVehUuid;//车辆基带uuid

    private InterCityAreaEntity originArea;//区域
    private InterCityAreaEntity destArea;//区域

    private OrderCarpoolPassEntity carpoolPass;//同乘的乘客信息

    /**
     * 拼车
     */
    private String shareUuid;
    /**
     * shareSubStatus is a String while shareStatus is an int, so the two default differently when
     * unset: null versus 0.
     */
    private String shareSubStatus;
    private int carpool;
    private int shareStatus;
    private String carpoolOrderUuid;
    /**
     * These carpool coordinates are kept apart from originLng/originLat and destLng/destLat;
     * setting one pair leaves the other unchanged.
     */
    private double carpoolOriginLng;//经度
    private double carpoolOriginLat;//纬度
    private double carpoolDestLng;//经度
    private double carpoolDestLat;//纬度
    /**
     * takeTime sits in this block though its accessors sit among the rental ones; it is a plain
     * long defaulting to 0.
     */
    private long takeTime;
    /**
     * 租车
     */
    private String rentCarResourceUuid;

    /**
     * The rental fields are independent of each other; nothing here ties brand, model or the store
     * names to rentCarResourceUuid.
     */
    private String brand;

    private String model;

    private long returnTime;

    /**
     * rentTimeStr is a long, not a String, so its accessors take and return long and it defaults
     * to 0.
     */
    private long rentTimeStr;

    /**
     * The field name itself begins with get, which is why its accessors are named getGetStoreName
     * and setGetStoreName.
     */
    private String getStoreName;

    private String repayStoreName;


    /**
     * 订单状态描述
     */
    private String orderStatusStr;
    /**
     * 原费用
     */
    private double originalFare;

    /**
     * 取消原因
     */
    private String closeReason;

    /**
     * isVrPhoneNum and vrPhoneExprTime are primitive ints with no doc, each reading 0 when unset.
     */
    private int isVrPhoneNum;

    private int vrPhoneExprTime;

    private String couponRemark;

    /**
     * departTime here and deparTime further down are two separate Long fields with their own
     * accessors; writing one never updates the other.
     */
    private Long departTime;

    private String label;

    private String entBusiUuid;

    private String busiUuid;

    private String carImgUrl;//车辆图片

    private String cancelDescription;//取消信息

    private Integer cancelObject;//取消者

    /**
     * cancelFare is a float while the other money fields are double or Double, so a double value
     * must be narrowed to float before setCancelFare accepts it.
     */
    private float cancelFare;//取消行程的补偿费用

    /**
     * 订单状态
     * 档行程为代发单且代叫司机未接单时，是否被乘客取消
     * 0 未取消--------我们这边拢共六个状态，这个字段不存，如果是已付款的是发票状态，如果没付款的是行程状态
     * 1 已取消
     */
    private Integer payStatus;

    /**
     * 第一状态
     */
    private Integer mainStatus;

    /**
     * 第二状态
     */
    private Integer subStatus;
    /**
     * 乘客评分
     */
    private Integer passengerCom = 0;
    /**
     * 司机评分
     */
    private Integer driverCom = 0;
    /**
     * 乘车人地址 - 上车
     */
    private String originAddress;
    /**
     * 乘车人 - 上车GPS坐标系-经度
     */
    private double originLng;
    /**
     * 乘车人 - 上车GPS坐标系-纬度
     */
    private double originLat;
    /**
     * 乘车人地址 - 下车
     */
    private String destAddress;
    /**
     * 乘车人 - 下车GPS坐标系-经度
     */
    private double destLng;
    /**
     * 乘车人 - 下车GPS坐标系-纬度
     */
    private double destLat;

    /**
     * 预约时间类型 0 立即 1 预约
     */
    private Integer typeTime;

    /**
     * 行程类型 0 接机 1 送机 2 包车 3 人脸支付
     */
    private Integer typeTrip;

    /**
     * 总计费用
     */
    private Double totalFare;

    /**
     * 实际乘坐人数
     */
    private Integer actualPasNum;

    /**
     * 乘客
     */
    private PassengerEntity passenger;

    /**
     * 司机 - 如果无司机返回：null
     */
    private DriverEntity driver;
    /**
     * 一口价-大众
     */
    private Double serviceFare;
    /**
     * 备注
     */
    private String remark;
    /**
     * 取消原因：
     */
    private String cancelReason;
    /**
     * 实际价格-大众
     */
    private Double actualFare;
    /**
     * 优惠券
     */
    private Double couponFare;

    /**
     * 优惠券uuid
     */
    private String couponUuid;
    /**
     * 支付类型 0 现金 1 微信 2支付宝
     */
    private Integer payType;
    /**
     * 等待司机应答 剩余时间 毫秒
     */
    private Long countdown;
    /**
     * 0--已超时 1--未超时
     */
    private int overTime;
    /**
     * 纠纷举报
     */
    private String report;
    /**
     * 等待时长
     */
    private Integer waitDuration;

    /**
     * 总计价
     */
    private double income;

    /**
     * 相同地址下车人数
     */
    private Integer orderCount;

    /**
     * 原始的上车点的地址描述
     */
    private String originAddressDetail;

    private String destAddressDetail;

    /**
     * 原始上车点的城市
     */
    private String originCity;
    /**
     * 原始上车点的区域代码
     */
    private String originAdcode;

    /**
     * 目的地城市
     */
    private String destCity;
    /**
     * 目的地的区域代码
     */
    private String destAdcode;

    /**
     * 实际发车时间
     */
    private Long deparTime;

    /**
     * 小费
     */
    private Double tip;

    /**
     * 订单创建时间
     */
    private Long createTime;

    /**
     * 乘客评价
     */
    private OrderEvaluationEntity orderRate;

    /**
     * 企业 是否可以接驾
     */
    private Integer canPickUp;

    /**
     * 企 是否可催代付
     */
    private Integer canHurryPay;
    /**
     * 是否泵单 [默认1] 1是,0否
     */
    private Integer isPumping;

    /**
     * 车辆级别uuid
     */
    private String vehLvUuid;

    /**
     * 代付金额
     */
    private Double PumpinFare;

    /**
     * 是否代付
     */
    private Integer isDenominated;

    /**
     * 优惠折扣费用
     */
    private double discountMoney;

    /**
     * 优惠折扣说明
     */
    private String discountRemark;

    /**
     * 充值信息
     */
    private String rechargeRemark;
    private String baseVehName;//基本车型名称

    public String getBaseVehName() {
        return baseVehName;
    }

    public void setBaseVehName(String baseVehName) {
        this.baseVehName = baseVehName;
    }

    /**
     * discountMoney is primitive and reads 0.0 when unset, whereas couponFare and the other boxed
     * fares read null.
     */
    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getDiscountRemark() {
        return discountRemark;
    }

    public void setDiscountRemark(String discountRemark) {
        this.discountRemark = discountRemark;
    }

    public String getRechargeRemark() {
        return rechargeRemark;
    }

    public void setRechargeRemark(String rechargeRemark) {
        this.rechargeRemark = rechargeRemark;
    }

    /**
     * actualDriverUuid, actualPassMob and actualPassNam are independent strings; setting one
     * neither fills nor clears the others.
     */
    public String getActualDriverUuid() {
        return actualDriverUuid;
    }

    public void setActualDriverUuid(String actualDriverUuid) {
        this.actualDriverUuid = actualDriverUuid;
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

    /**
     * isCity is a primitive int, so an order whose value was never set reads 0 here.
     */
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

    public OrderCarpoolPassEntity getCarpoolPass() {
        return carpoolPass;
    }

    public void setCarpoolPass(OrderCarpoolPassEntity carpoolPass) {
        this.carpoolPass = carpoolPass;
    }

    public String getShareUuid() {
        return shareUuid;
    }

    public void setShareUuid(String shareUuid) {
        this.shareUuid = shareUuid;
    }

    public String getShareSubStatus() {
        return shareSubStatus;
    }

    public void setShareSubStatus(String shareSubStatus) {
        this.shareSubStatus = shareSubStatus;
    }

    public int getCarpool() {
        return carpool;
    }

    public void setCarpool(int carpool) {
        this.carpool = carpool;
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
     * orderStatus is declared further down among the accessors; as an int it reads 0 when unset,
     * unlike mainStatus and subStatus, which are Integer and read null.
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

    public double getOriginalFare() {
        return originalFare;
    }

    public void setOriginalFare(double originalFare) {
        this.originalFare = originalFare;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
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

    public Long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(Long departTime) {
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

    private int orderStatus;


    public String getCarImgUrl() {
        return carImgUrl;
    }

    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
    }

    public String getCancelDescription() {
        return cancelDescription;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    public Integer getCancelObject() {
        return cancelObject;
    }

    public void setCancelObject(Integer cancelObject) {
        this.cancelObject = cancelObject;
    }

    public float getCancelFare() {
        return cancelFare;
    }

    public void setCancelFare(float cancelFare) {
        this.cancelFare = cancelFare;
    }


    /**
     * Returns the boxed value, which is null until set; assigning it to an int without a null
     * check throws NullPointerException.
     */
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

    /**
     * mainStatus and subStatus are boxed as well and need the same null check; nothing here keeps
     * them in step with orderStatus or tripType.
     */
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

    /**
     * Starts at 0 from its initializer rather than null, so this returns 0 until set; driverCom
     * works the same way, and passing null to either setter makes it null again.
     */
    public Integer getPassengerCom() {
        return passengerCom;
    }

    public void setPassengerCom(Integer passengerCom) {
        this.passengerCom = passengerCom;
    }

    public Integer getDriverCom() {
        return driverCom;
    }

    public void setDriverCom(Integer driverCom) {
        this.driverCom = driverCom;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    /**
     * Coordinates are primitive doubles, so a missing point reads 0.0, 0.0 rather than null and
     * cannot be told apart from a real point at that position.
     */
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

    /**
     * typeTime is an Integer, so an order without it reads null, which matches neither listed
     * value.
     */
    public Integer getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(Integer typeTime) {
        this.typeTime = typeTime;
    }

    public Integer getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(Integer typeTrip) {
        this.typeTrip = typeTrip;
    }

    /**
     * Boxed Double that may be null, so arithmetic with actualFare, couponFare or serviceFare
     * needs a null check first; none of these is derived from the others here.
     */
    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public Integer getActualPasNum() {
        return actualPasNum;
    }

    public void setActualPasNum(Integer actualPasNum) {
        this.actualPasNum = actualPasNum;
    }

    /**
     * Returns the stored PassengerEntity reference itself, so changes made through it are seen by
     * this order as well.
     */
    public PassengerEntity getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    public DriverEntity getDriver() {
        return driver;
    }

    public void setDriver(DriverEntity driver) {
        this.driver = driver;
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

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public Double getCouponFare() {
        return couponFare;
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

    /**
     * Null when unset, which matches none of the listed payment codes.
     */
    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    /**
     * Null when unset; a 30-second remainder would be stored as 30000, since the unit is
     * milliseconds.
     */
    public Long getCountdown() {
        return countdown;
    }

    public void setCountdown(Long countdown) {
        this.countdown = countdown;
    }

    /**
     * Primitive int defaulting to 0, which the field doc lists as the timed-out value, so an order
     * whose overTime was never set reads as timed out.
     */
    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    /**
     * waitDuration is an Integer and reads null until set.
     */
    public Integer getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(Integer waitDuration) {
        this.waitDuration = waitDuration;
    }

    /**
     * income is a primitive double and reads 0.0 when unset, unlike the boxed totalFare.
     */
    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public String getOriginAddressDetail() {
        return originAddressDetail;
    }

    public void setOriginAddressDetail(String originAddressDetail) {
        this.originAddressDetail = originAddressDetail;
    }

    public String getDestAddressDetail() {
        return destAddressDetail;
    }

    public void setDestAddressDetail(String destAddressDetail) {
        this.destAddressDetail = destAddressDetail;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getOriginAdcode() {
        return originAdcode;
    }

    public void setOriginAdcode(String originAdcode) {
        this.originAdcode = originAdcode;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getDestAdcode() {
        return destAdcode;
    }

    public void setDestAdcode(String destAdcode) {
        this.destAdcode = destAdcode;
    }

    /**
     * Returns deparTime only; the separate departTime field is not consulted.
     */
    public Long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(Long deparTime) {
        this.deparTime = deparTime;
    }

    /**
     * tip is boxed and reads null until set, so adding it to a fare needs a null check.
     */
    public Double getTip() {
        return tip;
    }

    public void setTip(Double tip) {
        this.tip = tip;
    }

    /**
     * createTime is a boxed Long and reads null until set.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public OrderEvaluationEntity getOrderRate() {
        return orderRate;
    }

    public void setOrderRate(OrderEvaluationEntity orderRate) {
        this.orderRate = orderRate;
    }

    /**
     * canPickUp and canHurryPay are boxed and read null until set, which matches no value the code
     * checks here.
     */
    public Integer getCanPickUp() {
        return canPickUp;
    }

    public void setCanPickUp(Integer canPickUp) {
        this.canPickUp = canPickUp;
    }

    public Integer getCanHurryPay() {
        return canHurryPay;
    }

    public void setCanHurryPay(Integer canHurryPay) {
        this.canHurryPay = canHurryPay;
    }

    /**
     * Returns null until setIsPumping is called, since the field has no initializer.
     */
    public Integer getIsPumping() {
        return isPumping;
    }

    public void setIsPumping(Integer isPumping) {
        this.isPumping = isPumping;
    }

    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public void setVehLvUuid(String vehLvUuid) {
        this.vehLvUuid = vehLvUuid;
    }

    /**
     * Reads the field PumpinFare, whose name begins with a capital letter.
     */
    public Double getPumpinFare() {
        return PumpinFare;
    }

    /**
     * The parameter differs from the field only in case, so it does not shadow it and the
     * assignment needs no this prefix.
     */
    public void setPumpinFare(Double pumpinFare) {
        PumpinFare = pumpinFare;
    }

    /**
     * isDenominated is independent of PumpinFare; setting one leaves the other as it was.
     */
    public Integer getIsDenominated() {
        return isDenominated;
    }

    public void setIsDenominated(Integer isDenominated) {
        this.isDenominated = isDenominated;
    }

    /**
     * appid is a String and reads null until setAppid runs.
     */
    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
