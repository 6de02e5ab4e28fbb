/*
 * One real-time location report: GPS latitude and longitude plus the upload time as a long.
 */
package anda.travel.passenger.data.entity;

/**
 * 实时位置
 */
public class RealPointEntity {

    /**
     * GPS坐标系-纬度
     */
    private double lat;
    /**
     * GPS坐标系-经度
     */
    private double lng;
    /**
     * 上报时间
     */
    private long uploadTime;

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

    public long getUploadTime() {
        return uploadTime;
    }

    /**
     * Raw long; this class fixes no unit for it and does not check it against any other time.
     */
    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
