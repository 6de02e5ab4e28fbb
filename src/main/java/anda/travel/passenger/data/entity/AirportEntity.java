/*
 * Plain holder for a station's name, city, adcode and position; AddressEntity.createFrom copies it
 * into an address.
 */
package anda.travel.passenger.data.entity;

/**
 * 机场航站楼 / 火车站
 */
public class AirportEntity {

    private String name;
    private String city;
    /**
     * Spelled adcode here and read through getAdcode, while AddressEntity uses adCode.
     */
    private String adcode;
    /**
     * Unset lat and lng stay 0.0.
     */
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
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
