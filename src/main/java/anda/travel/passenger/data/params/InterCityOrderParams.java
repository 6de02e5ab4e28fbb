/*
 * Plain holder for the fields of an intercity order request: the earliest and latest start values,
 * origin and destination details (name, coordinates, title, POI, city, id and area code),
 * passenger details, vehicle-level and coupon ids, and app and device information. No constructor
 * or accessors are declared, so every field keeps its Java default (0, 0.0 or null) unless
 * something sets it by other means.
 */
package anda.travel.passenger.data.params;

public class InterCityOrderParams {

    private long earlyStart;
    private long lateStart;
    private int appVersion;
    private String origin;
    private double originLng;
    private double originLat;
    private String originTitle;
    private String originPoi;
    private String originCity;
    private String originUuid;
    private String orderUuid;
    private String dest;
    private double destLng;
    private double destLat;
    private String destTitle;
    private String destPoi;
    private String destCity;
    private String destUuid;
    private int isCity;
    private int deviceTyp;
    private String counponUuid;
    private int typeSelf;
    private String vehLvUuid;
    private int tripType;
    private int typeTrip;
    private String classesUuid;
    /**
     * These coordinates and the adcode below are separate from the origin and destination fields
     * above.
     */
    private double lng;
    private double lat;
    private int source;
    private String actualName;
    private String actualMobile;
    private String adcode;
    private String originAdcode;
    private String destAdcode;
    private int actualNum;
    private String couponUuid;
}
