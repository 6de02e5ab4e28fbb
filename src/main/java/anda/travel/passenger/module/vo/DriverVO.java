/*
 * Serializable view object for a driver: identity, contact, vehicle, order count, score, driving
 * years and coordinates. createFrom copies a DriverEntity through a fastjson round trip, so only
 * properties whose names match these fields are carried over. Two derived getters turn stored
 * values into display forms: an AMap LatLng for the position and a one-decimal score string. Being
 * Serializable, it can be put into intents or bundles.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.DriverEntity;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.util.Locale;

/**
 * 司机VO
 */
public class DriverVO implements Serializable {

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
     * Plain doubles, so coordinates missing from the entity's JSON read as 0 rather than null.
     */
    private double lat;
    private double lng;

    /**
     * 工厂方法，转换
     */
    public static DriverVO createFrom(DriverEntity entity) {
        // Field names must match the entity's JSON names. Mismatched properties leave strings null
        // and numbers 0 here.
        return JSON.parseObject(JSON.toJSONString(entity), DriverVO.class);
    }

    /**
     * 司机位置
     */
    public LatLng getLatLng() {
        // Creates a new LatLng per call; unset coordinates give 0,0.
        return new LatLng(lat, lng);
    }

    /**
     * 显示用的评分，一位小数
     */
    public String getScoreStr() {
        // Rounds half up to one decimal with a fixed China locale, so the separator is a dot. For
        // example, 4.86 gives "4.9" and 5 gives "5.0".
        return String.format(Locale.CHINA, "%.1f", score);
    }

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
