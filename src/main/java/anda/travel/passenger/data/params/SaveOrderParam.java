/*
 * Immutable-looking but fully mutable order request. createFrom copies two AddressEntity endpoints
 * and the booking and estimate values into a new instance, and a plain getter and setter pair
 * exposes every field. createFrom only reads from its arguments and calls setters, so a caller can
 * still change any field on the returned object before it is sent. Nothing in the class checks the
 * values it is given.
 */
package anda.travel.passenger.data.params;

import anda.travel.passenger.data.entity.AddressEntity;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

public class SaveOrderParam {

    /**
     * 始发城市
     */
    private String originCity;
    /**
     * 始发地址
     */
    private String originAddress;
    /**
     * 目的城市
     */
    private String destCity;
    /**
     * 目的地址
     */
    private String destAddress;
    /**
     * 出发时间
     */
    private long departTime;
    /**
     * 服务费
     */
    private double serviceFare;
    /**
     * 留言
     */
    private String words;
    /**
     * Set only through setNow. createFrom stores the negation of its own isNow argument, so
     * callers of createFrom and readers of isNow() see opposite meanings.
     */
    private boolean isNow;
    /**
     * 出发起点经纬度
     */
    private LatLng originLatlng;
    /**
     * 目的地经纬度
     */
    private LatLng destLatlng;

    /**
     * 出发地
     */
    private String originTitle;
    /**
     * 目的地
     */
    private String destTitle;

    /**
     * 实际乘车人姓名
     */
    private String actualName;
    /**
     * 实际乘车人手机号
     */
    private String actualMobile;

    /**
     * Holds the vehicle-level uuid that createFrom receives as mVehLvUuid, not a display name.
     */
    private String carType;
    private double planTrip;   //预估行程
    private double planFare;   //预估价格
    private long planTime; //预估时间
    private String originAdCode;
    private String destAdCode;
    /**
     * Passed through from createFrom unchanged as an int, so whatever codes the caller uses are
     * kept as they are.
     */
    private int isValuation;
    private String benefitUuid;
    private String originPoi;
    private String destPoi;

    /**
     * carpool and passNum are stored exactly as given. No check ties passNum to carpool being set.
     */
    private int carpool;//是否拼车
    private int passNum;//拼车人数

    /**
     * Both address arguments are dereferenced straight away, so neither may be null. The estimate
     * arguments change names on the way in: valuationDis becomes planTrip, valuationFare becomes
     * planFare, valuationTime becomes planTime, contact and contactPhone become actualName and
     * actualMobile, and orginPoi becomes originPoi.
     */
    public static SaveOrderParam createFrom(AddressEntity start, AddressEntity addressEntity, boolean isNow, long departTime, double serviceFare, String words, String contact, String contactPhone, String mVehLvUuid, double valuationDis, double valuationFare, long valuationTime, String originAdCode, String destAdCode, int isValuation, String benefitUuid, String orginPoi, String destPoi, int carpool, int passNum) {

        SaveOrderParam param = new SaveOrderParam();
        param.setOriginAddress(start.getAddress());
        // TextUtils.isEmpty treats null and "" alike. For example, an entity with a null address
        // title and the title "Station" gives originTitle "Station". A non-empty address title
        // always wins.
        param.setOriginTitle(TextUtils.isEmpty(start.getAddressTitle()) ? start.getTitle() : start.getAddressTitle());
        param.setOriginCity(start.getCity());
        param.setOriginLatlng(start.getLatlng());
        param.setDestAddress(addressEntity.getAddress());
        // Same fallback as the origin. The destination title is the address title, or the entity
        // title when the address title is null or empty.
        param.setDestTitle(TextUtils.isEmpty(addressEntity.getAddressTitle()) ? addressEntity.getTitle() : addressEntity.getAddressTitle());
        param.setDestCity(addressEntity.getCity());
        param.setDestLatlng(addressEntity.getLatlng());
        param.setDepartTime(departTime);
        param.setServiceFare(serviceFare);
        param.setWords(words);
        // Inverted on purpose in this method. Passing isNow = true stores false, and passing false
        // stores true.
        param.setNow(!isNow);

        param.setActualName(contact);
        param.setActualMobile(contactPhone);
        param.setCarType(mVehLvUuid);
        param.setPlanTrip(valuationDis);
        param.setPlanFare(valuationFare);
        param.setPlanTime(valuationTime);
        param.setOriginAdCode(originAdCode);
        param.setDestAdCode(destAdCode);
        param.setIsValuation(isValuation);
        param.setBenefitUuid(benefitUuid);
        param.setOriginPoi(orginPoi);
        param.setDestPoi(destPoi);
        param.setCarpool(carpool);
        // The returned object is new on each call and holds no reference to the two entities
        // themselves. It only holds the values their getters returned.
        param.setPassNum(passNum);
        return param;
    }

    public String getBenefitUuid() {
        return benefitUuid;
    }

    public void setBenefitUuid(String benefitUuid) {
        this.benefitUuid = benefitUuid;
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

    public int getIsValuation() {
        return isValuation;
    }

    public void setIsValuation(int isValuation) {
        this.isValuation = isValuation;
    }

    public long getPlanTime() {
        return planTime;
    }

    public void setPlanTime(long planTime) {
        this.planTime = planTime;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public double getPlanTrip() {
        return planTrip;
    }

    public void setPlanTrip(double planTrip) {
        this.planTrip = planTrip;
    }

    public double getPlanFare() {
        return planFare;
    }

    public void setPlanFare(double planFare) {
        this.planFare = planFare;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public LatLng getOriginLatlng() {
        return originLatlng;
    }

    public void setOriginLatlng(LatLng originLatlng) {
        this.originLatlng = originLatlng;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public LatLng getDestLatlng() {
        return destLatlng;
    }

    public void setDestLatlng(LatLng destLatlng) {
        this.destLatlng = destLatlng;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public double getServiceFare() {
        return serviceFare;
    }

    public void setServiceFare(double serviceFare) {
        this.serviceFare = serviceFare;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    /**
     * Returns the stored flag as is. Only createFrom applies the inversion, so an instance filled
     * through setters alone reads back what was set.
     */
    public boolean isNow() {
        return isNow;
    }

    /**
     * Assigns directly with no inversion, unlike the path through createFrom.
     */
    public void setNow(boolean now) {
        isNow = now;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getDestTitle() {
        return destTitle;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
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

    public String getOriginAdCode() {
        return originAdCode;
    }

    public void setOriginAdCode(String originAdCode) {
        this.originAdCode = originAdCode;
    }

    public String getDestAdCode() {
        return destAdCode;
    }

    public void setDestAdCode(String destAdCode) {
        this.destAdCode = destAdCode;
    }

    public int getCarpool() {
        return carpool;
    }

    public void setCarpool(int carpool) {
        this.carpool = carpool;
    }

    public int getPassNum() {
        return passNum;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }
}
