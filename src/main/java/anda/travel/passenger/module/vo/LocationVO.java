/*
 * Pairs a map coordinate with an address string and a LocationVOType tag; createFrom builds one
 * from an AddressVO's latlng and title.
 */
package anda.travel.passenger.module.vo;

import com.amap.api.maps.model.LatLng;

public class LocationVO {
    private LatLng latLng;
    private String address;
    private LocationVOType type;

    public LocationVO(LatLng latLng, String address, LocationVOType type) {
        this.latLng = latLng;
        this.address = address;
        this.type = type;
    }
    
    public static LocationVO createFrom(AddressVO vo, LocationVOType type) {
        return new LocationVO(vo.getLatlng(), vo.getTitle(), type);
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LocationVOType getType() {
        return type;
    }

    public void setType(LocationVOType type) {
        this.type = type;
    }

    /**
     * Says which kind of point the location marks; it is set at construction and can be replaced
     * through setType.
     */
    public enum LocationVOType {
        ORIGIN,
        DEST,
        MY_LOCATION,
        CAR,
        CARPOOL,
    }
}
