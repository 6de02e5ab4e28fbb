// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// One of the server's own drivers: there is no driver app, the server drives its orders
// itself when a control call says so.
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.DriverEntity;

public class Driver {

    public final String uuid;
    public String actualName;
    public String phone;
    public String plateNumber;
    public String carBrandColor;
    public double score;
    public int orderCount;
    public double lat;
    public double lng;
    public String face;
    /** the order the driver is serving, null when free */
    public String orderUuid;

    public Driver(String uuid, String actualName, String phone, String plateNumber, String carBrandColor,
                  double score, int orderCount, double lat, double lng, String face) {
        this.uuid = uuid;
        this.actualName = actualName;
        this.phone = phone;
        this.plateNumber = plateNumber;
        this.carBrandColor = carBrandColor;
        this.score = score;
        this.orderCount = orderCount;
        this.lat = lat;
        this.lng = lng;
        this.face = face;
    }

    public DriverEntity toEntity() {
        DriverEntity entity = new DriverEntity();
        entity.setUuid(uuid);
        entity.setActualName(actualName);
        entity.setPhone(phone);
        entity.setPlateNumber(plateNumber);
        entity.setCarBrandColor(carBrandColor);
        entity.setScore(score);
        entity.setOrderCount(orderCount);
        entity.setLat(lat);
        entity.setLng(lng);
        entity.setFace(face);
        return entity;
    }
}
