/*
 * Defines the address data contract that both AddressLocalSource and AddressRepositoryImpl
 * implement. AddressRepositoryImpl holds its local and remote sources under this one type and
 * forwards each call to one or both of them. Reads return RxJava 1 Observables that may complete
 * with no item. The setters for pickup, destination, history, camera center and current city
 * return void.
 */
package anda.travel.passenger.data.address2;

import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.CarEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.RentCarStoreEntity;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface AddressRepository {
    Observable<AddressEntity> setHomeAddress(AddressEntity addressEntity);

    Observable<ArrayList<AddressEntity>> saveAddresses(ArrayList<AddressEntity> addr);

    Observable<AddressEntity> getHomeAddress();

    Observable<ArrayList<AddressEntity>> getAddresses();

    Observable<AddressEntity> setCompanyAddress(AddressEntity addressEntity);

    Observable<AddressEntity> getCompanyAddress();

    void setPickupAddress(AddressEntity addressEntity);

    Observable<AddressEntity> getPickupAddress();

    void setDestinationAddress(AddressEntity addressEntity);

    Observable<AddressEntity> getDestinationAddress();

    Observable<List<AddressEntity>> getAddressesByCity(String city);

    /**
     * In AddressLocalSource an entity with no city is not saved at all.
     */
    void saveHistoryAddress(AddressEntity addressEntity);

    void saveCameraCenter(LatLng latLng);

    /**
     * In AddressLocalSource a center at about (0, 0) yields an empty Observable rather than a
     * LatLng.
     */
    Observable<LatLng> getCameraCenter();

    boolean isDestinationEmpty();

    Observable<String> getCurrentCity();

    void setCurrentCity(String city);

    Observable<List<CarEntity>> getCars(String cityKey, double lat, double lng);

    Observable<List<CityEntity>> getCitiesByCode(int code);

    Observable<AddressEntity> getAddressByIndex(int i);

    void clearAddresses();

    Observable<List<AddressEntity>> searchAddresses(String city);

    Observable<List<AddressEntity>> searchAddressesOnline(String city);

    Observable<List<RentCarStoreEntity>> getRentCarStores(int type, String cityKey);

    Observable<RentCarStoreEntity> getRentCarStore();

    Observable<List<CityEntity>> getCities();

    Observable<List<BusCityEntity>> getBusCities(int code,String cityId);
}
