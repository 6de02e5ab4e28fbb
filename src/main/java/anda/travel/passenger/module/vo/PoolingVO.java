/*
 * Serializable view object for a pooling route, converted to and from PoolingEntity. createFrom
 * copies eleven values from an entity and leaves mEntity null. toEntity goes the other way but
 * builds an entity carrying only uuid and the origin and destination city and buscircle values,
 * then caches it in mEntity. Later toEntity calls return that cached object, so values changed
 * through setters after the first call are not written into it unless setmEntity replaces or
 * clears the cache.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.PoolingEntity;

import java.io.Serializable;

public class PoolingVO implements Serializable {

    /**
     * Entity handed out by toEntity; null until toEntity runs or setmEntity assigns it, and
     * createFrom never sets it.
     */
    private PoolingEntity mEntity;

    private int dateType;
    private double dayPrice;
    private double nightPrice;
    private int originPositionType;
    private int destPositionType;
    private String uuid;

    private String originCity;
    private String originBuscircle;

    private String destCity;
    private String destBuscircle;

    private String nightTime;

    /**
     * 工厂方法，转换
     */
    public static PoolingVO createFrom(PoolingEntity entity) {
        // Plain field-by-field copy; entity must be non-null, and null strings in it stay null
        // here.
        PoolingVO poolingVO = new PoolingVO();
        poolingVO.dateType = entity.getDateType();
        poolingVO.dayPrice = entity.getDayPrice();
        poolingVO.nightPrice = entity.getNightPrice();
        poolingVO.originPositionType = entity.getOriginPositionType();
        poolingVO.destPositionType = entity.getDestPositionType();
        poolingVO.uuid = entity.getUuid();
        poolingVO.originCity = entity.getOriginCity();
        poolingVO.originBuscircle = entity.getOriginBuscircle();
        poolingVO.destCity = entity.getDestCity();
        poolingVO.destBuscircle = entity.getDestBuscircle();
        poolingVO.nightTime = entity.getNightTime();
        return poolingVO;
    }

    public PoolingEntity getmEntity() {
        return mEntity;
    }

    public void setmEntity(PoolingEntity mEntity) {
        this.mEntity = mEntity;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public double getNightPrice() {
        return nightPrice;
    }

    public void setNightPrice(double nightPrice) {
        this.nightPrice = nightPrice;
    }

    public int getOriginPositionType() {
        return originPositionType;
    }

    public void setOriginPositionType(int originPositionType) {
        this.originPositionType = originPositionType;
    }

    public int getDestPositionType() {
        return destPositionType;
    }

    public void setDestPositionType(int destPositionType) {
        this.destPositionType = destPositionType;
    }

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

    public String getOriginBuscircle() {
        return originBuscircle;
    }

    public void setOriginBuscircle(String originBuscircle) {
        this.originBuscircle = originBuscircle;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getDestBuscircle() {
        return destBuscircle;
    }

    public void setDestBuscircle(String destBuscircle) {
        this.destBuscircle = destBuscircle;
    }

    public String getNightTime() {
        return nightTime;
    }

    public void setNightTime(String nightTime) {
        this.nightTime = nightTime;
    }

    public PoolingEntity toEntity() {
        // A cached or externally set entity is returned as is, even if setters have changed this
        // object since.
        if (mEntity != null) {
            return mEntity;
        }
        // Date type, prices, position types and night time are not set on the new entity, so it
        // keeps PoolingEntity's own defaults for them.
        PoolingEntity poolingEntity = new PoolingEntity();
        poolingEntity.setUuid(uuid);
        poolingEntity.setOriginCity(originCity);
        poolingEntity.setOriginBuscircle(originBuscircle);
        poolingEntity.setDestCity(destCity);
        poolingEntity.setDestBuscircle(destBuscircle);
        // Cache the result so repeated calls return this same instance instead of building a new
        // one.
        mEntity = poolingEntity;
        return mEntity;
    }
}
