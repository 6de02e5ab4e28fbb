/*
 * Address record for picked places, common addresses and history. Extending LitePal's DataSupport
 * lets instances be saved to and queried from the local database. createFrom turns an
 * AirportEntity into an address, and getLatlng builds a map point from lat and lng.
 */
package anda.travel.passenger.data.entity;

import com.amap.api.maps.model.LatLng;

import org.litepal.crud.DataSupport;

/**
 * 地址；历史地址存在本地数据库（LitePal）
 */
public class AddressEntity extends DataSupport {

    /**
     * 地址名称（常用地址）
     */
    private String title;
    /**
     * 地址名称（POI）
     */
    private String addressTitle;
    /**
     * 详细地址
     */
    private String address;
    private String province;
    private String city;
    private String district;
    private String adCode;
    private String poiId;
    /**
     * lat and lng default to 0.0, so an entity never given a position maps to the point (0, 0).
     */
    private double lat;
    private double lng;
    /**
     * 1 家 2 公司
     */
    private int type;
    /**
     * 标签
     */
    private String tag;
    /**
     * 距离，单位米
     */
    private int distance;
    /**
     * 最后一次使用的时间（历史地址排序）
     */
    private long updateTime;

    /**
     * Copies the airport name into both addressTitle and address, and takes city, adcode and
     * position. title, province, district, poiId and tag stay null, and type, distance and
     * updateTime stay 0.
     */
    public static AddressEntity createFrom(AirportEntity airport) {
        AddressEntity entity = new AddressEntity();
        entity.setAddressTitle(airport.getName());
        entity.setAddress(airport.getName());
        entity.setCity(airport.getCity());
        // AirportEntity spells its getter getAdcode; the value lands in adCode here.
        entity.setAdCode(airport.getAdcode());
        entity.setLat(airport.getLat());
        entity.setLng(airport.getLng());
        return entity;
    }

    public LatLng getLatlng() {
        // Builds a new LatLng on each call from the current lat and lng, so later setLat or setLng
        // calls show up in the next result.
        return new LatLng(lat, lng);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
