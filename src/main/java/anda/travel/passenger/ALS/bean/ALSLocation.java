/*
 * Bean holding one driver position as a matched latitude and longitude pair, filled from JSON and
 * read back through getters; both values are 0.0 until set.
 */
package anda.travel.passenger.ALS.bean;

/**
 * 司乘同显：司机的一个定位点（纠偏到路线上的坐标）
 */
public class ALSLocation {

    private double matchedLat;
    private double matchedLng;

    public double getMatchedLat() {
        return matchedLat;
    }

    public void setMatchedLat(double matchedLat) {
        this.matchedLat = matchedLat;
    }

    public double getMatchedLng() {
        return matchedLng;
    }

    public void setMatchedLng(double matchedLng) {
        this.matchedLng = matchedLng;
    }
}
