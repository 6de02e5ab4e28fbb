/*
 * Serves address, city, vehicle and rental-store data by turning each request into a call on one
 * of two remote API interfaces and returning their RxJava Observables unchanged. Common addresses
 * are saved and read through one pair of travelApi endpoints, where an integer type separates the
 * home entry (1) from the company entry (2). Rental stores and rental cities go through
 * rentCarApi. The nearby-store lookup also takes the location map supplied by locationParams.
 * Apart from these three collaborators the class keeps no data of its own.
 */
package anda.travel.passenger.data.address;

import anda.travel.passenger.api.PassengerApiService;
import anda.travel.passenger.api.RentCarApi;
import anda.travel.passenger.data.address2.AddressRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.CarEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.RentCarStoreEntity;
import anda.travel.passenger.data.params.UserLocationParams;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AddressRepositoryImpl implements AddressRepository {
    /**
     * Used only for the rental store list, the nearby store and the rental city queries.
     */
    private RentCarApi rentCarApi;
    /**
     * Supplies the location map for the nearby-store request, the one place this class reads it.
     */
    private final UserLocationParams locationParams;
    /**
     * Backs the common address, nearby car, city list, bus city and address search calls.
     */
    private PassengerApiService travelApi;

    @Inject
    public AddressRepositoryImpl(PassengerApiService travelApi, RentCarApi rentCarApi, UserLocationParams locationParams){
        this.travelApi = travelApi;
        this.rentCarApi = rentCarApi;
        this.locationParams = locationParams;
    }

    @Override
    public Observable<AddressEntity> setHomeAddress(AddressEntity address) {
        HashMap<String, Object> params = new HashMap<>();
        // Type 1 marks the home entry, and getHomeAddress reads it back with the same code.
        // Adcode, city and address are sent as they are, even when null.
        params.put("type", 1);
        params.put("adcode", address.getAdCode());
        // A null province is sent as an empty string so the key always carries a string value.
        params.put("province", address.getProvince() == null ? "" : address.getProvince());
        params.put("city", address.getCity());
        params.put("address", address.getAddress());
        // TextUtils.isEmpty is true for both null and "", so either case sends getTitle() instead;
        // for example, an addressTitle of "" with a title of "Central Station" sends "Central
        // Station".
        params.put("addressTitle", TextUtils.isEmpty(address.getAddressTitle()) ? address.getTitle() : address.getAddressTitle());
        params.put("lng", address.getLng());
        params.put("lat", address.getLat());
        // A missing POI id, whether null or empty, is sent as an empty string.
        params.put("poiId", TextUtils.isEmpty(address.getPoiId()) ? "" : address.getPoiId());
        return travelApi.saveCommonAddress(params);
    }

    @Override
    public Observable<AddressEntity> getHomeAddress() {
        return travelApi.getCommonAddress(1);
    }

    @Override
    public Observable<ArrayList<AddressEntity>> getAddresses() {
        return travelApi.getCommonAddresses();
    }

    @Override
    public Observable<AddressEntity> setCompanyAddress(AddressEntity address) {
        HashMap<String, Object> params = new HashMap<>();
        // The map holds the same fields as in setHomeAddress and only the type differs: 2 marks
        // the company entry that getCompanyAddress and getAddressByIndex(2) read back.
        params.put("type", 2);
        params.put("adcode", address.getAdCode());
        params.put("province", address.getProvince() == null ? "" : address.getProvince());
        params.put("city", address.getCity());
        params.put("address", address.getAddress());
        params.put("addressTitle", TextUtils.isEmpty(address.getAddressTitle()) ? address.getTitle() : address.getAddressTitle());
        params.put("lng", address.getLng());
        params.put("lat", address.getLat());
        params.put("poiId", TextUtils.isEmpty(address.getPoiId()) ? "" : address.getPoiId());
        return travelApi.saveCommonAddress(params);
    }

    @Override
    public Observable<AddressEntity> getCompanyAddress() {
        return travelApi.getCommonAddress(2);
    }

    @Override
    public Observable<AddressEntity> getPickupAddress() {
        return Observable.empty();
    }

    @Override
    public Observable<AddressEntity> getDestinationAddress() {
        return Observable.empty();
    }

    @Override
    public Observable<ArrayList<AddressEntity>> saveAddresses(ArrayList<AddressEntity> addresses) {
        return null;
    }

    @Override
    public Observable<List<AddressEntity>> getAddressesByCity(String city) {
        return Observable.empty();
    }

    @Override
    public Observable<List<CarEntity>> getCars(String type, double lat, double lng) {
        return travelApi.getNearbyCars(type, lat, lng);
    }

    @Override
    public Observable<List<CityEntity>> getCitiesByCode(int level) {
        return travelApi.getCityList(level);
    }

    @Override
    public Observable<List<BusCityEntity>> getBusCities(int businessType, String cityName) {
        HashMap<String, String> map = new HashMap<>();
        // The map holds only strings, so the business type is turned into text by concatenation,
        // for example 3 becomes "3". A null city name is sent as an empty string.
        map.put("type",businessType+"");
        map.put("city", cityName == null ? "" : cityName);
        return travelApi.getBusCities(map);
    }

    @Override
    public Observable<AddressEntity> getAddressByIndex(int index) {
        // The index goes out as the common address type, so 1 returns the home entry and 2 the
        // company entry, matching the codes the two setters save.
        return travelApi.getCommonAddress(index);
    }

    @Override
    public void saveCameraCenter(LatLng position) {

    }

    @Override
    public Observable<LatLng> getCameraCenter() {
        return null;
    }

    @Override
    public void setPickupAddress(AddressEntity pickupAddress) {

    }

    @Override
    public void setCurrentCity(String city) {

    }

    @Override
    public Observable<String> getCurrentCity() {
        return null;
    }

    @Override
    public void setDestinationAddress(AddressEntity destinationAddress) {

    }

    @Override
    public boolean isDestinationEmpty() {
        return false;
    }

    @Override
    public void saveHistoryAddress(AddressEntity address) {

    }

    @Override
    public void clearAddresses() {

    }

    @Override
    public Observable<List<AddressEntity>> searchAddresses(String query) {
        return travelApi.searchAddresses(query);
    }

    @Override
    public Observable<List<AddressEntity>> searchAddressesOnline(String query) {
        return travelApi.searchAddressesOnline(query);
    }

    @Override
    public Observable<List<RentCarStoreEntity>> getRentCarStores(int type, String city) {
        return rentCarApi.getRentStores(type, city);
    }

    @Override
    public Observable<RentCarStoreEntity> getRentCarStore() {
        // The location map can be null. In that case no request is made, and the Observable
        // completes at once without emitting a store.
        HashMap<String, Object> param = locationParams.getLocParamsBuilder();
        if(param != null) {
            return rentCarApi.getNearbyStores(param);
        }
        return Observable.empty();
    }

    @Override
    public Observable<List<CityEntity>> getCities() {
        return rentCarApi.getRentCities();
    }
}
