/*
 * An intercity ride location: a LatLng, a text address and a type value. Two factories read either
 * the origin side or the destination side of an intercity order detail entity.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.InterCityOrderDetailEntity;

import com.amap.api.maps.model.LatLng;

/**
 * 跨城约车的地址信息. 可以是Origin Dest MyLocation Car
 */

public class InterCityLocationVO {

    private LatLng latLng;
    private String address;
    private InterCityLocationVOType type;

    public InterCityLocationVO(LatLng latLng, String address, InterCityLocationVOType type) {
        this.latLng = latLng;
        this.address = address;
        this.type = type;
    }

    /**
     * Takes the origin coordinates and the detailed origin address. The type comes from the caller
     * and is not forced to ORIGIN, so a caller can label the point differently.
     */
    public static InterCityLocationVO createFromOrigin(InterCityOrderDetailEntity orderInfVO ,InterCityLocationVOType type) {
        return new InterCityLocationVO(new LatLng(orderInfVO.getOriginLat(),orderInfVO.getOriginLng())
                ,orderInfVO.getOriginAddressDetail()
                ,type);
    }
    /**
     * Works like createFromOrigin but reads the destination latitude, longitude and detailed
     * address; orderInfVO must not be null.
     */
    public static InterCityLocationVO createFromDest(InterCityOrderDetailEntity orderInfVO ,InterCityLocationVOType type) {
        return new InterCityLocationVO(new LatLng(orderInfVO.getDestLat(),orderInfVO.getDestLng())
                ,orderInfVO.getDestAddressDetail()
                ,type);
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public InterCityLocationVOType getType() {
        return type;
    }

    public void setType(InterCityLocationVOType type) {
        this.type = type;
    }

    public enum InterCityLocationVOType {
        /**
         * 起点
         */
        ORIGIN,

        /**
         * 终点
         */
        DEST,

        /**
         * 我的位置
         */
        MY_LOCATION,

        /**
         * 车辆
         */
        CAR
    }
}
