/*
 * Stores one good location fix as an area code plus latitude and longitude. LocationRepository
 * fills it and saves it as JSON under LAST_LOCTION_INFO.
 */
package anda.travel.passenger.data.entity;

/**
 * 最后一次的位置
 */
public class UserLocationEntity {

    private String adCode;
    private double lat;
    private double lng;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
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
