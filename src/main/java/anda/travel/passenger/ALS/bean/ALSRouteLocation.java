/*
 * Holds one latitude/longitude pair as doubles with plain getters and setters; both read 0.0 until
 * set.
 */
package anda.travel.passenger.ALS.bean;

/**
 * 司乘同显：路线上的一个点
 */
public class ALSRouteLocation {

    private double lat;
    private double lng;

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
