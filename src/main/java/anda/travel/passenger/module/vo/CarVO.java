/*
 * Car marker data for the map: a position, a CarType and a car id, built from a CarEntity or set
 * through setters. DriverCarVO extends it with bubble data.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.config.CarType;
import anda.travel.passenger.data.entity.CarEntity;

import com.amap.api.maps.model.LatLng;

public class CarVO {
    private LatLng mLatLng;
    private CarType mBusinessCarType;
    private String mCarId;

    public CarVO(LatLng latLng, CarType carType, String carId) {
        mLatLng = latLng;
        mBusinessCarType = carType;
        mCarId = carId;
    }

    public CarVO() {
    }

    /**
     * A null entity yields an empty CarVO with every field null rather than null itself, so
     * callers must check the fields. Otherwise the entity's coordinate must be non-null, and its
     * driver uuid becomes the car id.
     */
    public static CarVO createFrom(CarEntity carEntity) {
        if (carEntity != null) {
            LatLng latLng = new LatLng(carEntity.getCoordinate().getLat(),
                    carEntity.getCoordinate().getLng());
            return new CarVO(latLng, CarType.fromCode(carEntity.getType()),
                    carEntity.getDriverUuid());
        } else {
            return new CarVO();
        }
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public void setLatLng(LatLng latLng) {
        mLatLng = latLng;
    }

    public CarType getCarType() {
        return mBusinessCarType;
    }

    public void setCarType(CarType carType) {
        mBusinessCarType = carType;
    }

    public String getCarId() {
        return mCarId;
    }

    public void setCarId(String carId) {
        mCarId = carId;
    }
}
