/*
 * Describes one nearby car by driver id, an integer car-type code and a nested latitude/longitude
 * object. The coordinate is a separate object, so it stays null until set.
 */
package anda.travel.passenger.data.entity;

/**
 * 附近的车辆
 */
public class CarEntity {

    private String driverUuid;
    /**
     * 车辆类型，见 {@link anda.travel.passenger.config.CarType#fromCode(int)}
     */
    private int type;
    private Coordinate coordinate;

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * Plain latitude/longitude pair; both values are 0.0 until set, so an unset coordinate reads
     * as 0,0.
     */
    public static class Coordinate {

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
}
