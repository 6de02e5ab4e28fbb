/*
 * Holds a driver's profile and position: identity and contact strings, plate number and
 * brand/colour text, order count, rating, driving years as text, and a lat/lng pair. The class
 * comment states its field names match DriverVO, so a rename here should be mirrored there to keep
 * the two aligned.
 */
package anda.travel.passenger.data.entity;

/**
 * 司机，字段名与 {@link anda.travel.passenger.module.vo.DriverVO} 一致
 */
public class DriverEntity {

    private String uuid;
    private String actualName;
    /**
     * 头像
     */
    private String face;
    private String phone;
    /**
     * 车牌号
     */
    private String plateNumber;
    /**
     * 车辆品牌、颜色
     */
    private String carBrandColor;
    /**
     * 接单数
     */
    private int orderCount;
    /**
     * 评分
     */
    private double score;
    /**
     * 驾龄
     */
    private String useCarYears;
    /**
     * Driver position as two doubles; both read 0.0 until set. Driving years above are kept as a
     * String, unlike the numeric orderCount and score.
     */
    private double lat;
    private double lng;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCarBrandColor() {
        return carBrandColor;
    }

    public void setCarBrandColor(String carBrandColor) {
        this.carBrandColor = carBrandColor;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getUseCarYears() {
        return useCarYears;
    }

    public void setUseCarYears(String useCarYears) {
        this.useCarYears = useCarYears;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
