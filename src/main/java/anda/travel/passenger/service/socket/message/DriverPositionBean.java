/*
 * Socket message payload carrying a driver's position as latitude and longitude, the driver and
 * order uuids it belongs to, and the current fare.
 */
package anda.travel.passenger.service.socket.message;

/**
 * 司机位置
 */
public class DriverPositionBean {

    /**
     * Plain doubles, so coordinates absent from a message read as 0 rather than null.
     */
    private double lat;
    private double lng;
    private String driverUuid;
    private String orderUuid;
    /**
     * 当前费用
     */
    private double fare;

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

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }
}
