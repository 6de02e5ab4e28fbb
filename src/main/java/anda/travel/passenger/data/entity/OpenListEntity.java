/*
 * Describes one city where service is open: adcode, name, an int default flag and a lat/lng pair.
 * The flag is an int, not a boolean, and reads 0 when never set. The coordinates read 0.0 until
 * set.
 */
package anda.travel.passenger.data.entity;

/**
 * 开通城市
 */
public class OpenListEntity {

    private String adcode;
    private String cityName;
    /**
     * 1 默认城市
     */
    private int isDefault;
    private double lat;
    private double lng;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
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
