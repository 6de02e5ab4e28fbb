/*
 * Combines a local device source, a remote source of the address package and a location repository
 * behind AddressRepository. Home and company reads try the local copy first and fall back to
 * remote, writing remote results back locally. The combined home-and-company list comes only from
 * remote and is mirrored locally by type. Pickup, destination, history and camera center go to the
 * local source; the current city also starts there and falls back to the device location. Searches
 * and the city, car and store queries go to remote, and searches turn errors into empty lists.
 */
package anda.travel.passenger.data.address2;

import anda.travel.passenger.data.address.local.AddressLocalSource;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.CarEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.RentCarStoreEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.params.UserLocationParams;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AddressRepositoryImpl implements AddressRepository {

    /**
     * Typed as the interface, but filled with AddressLocalSource and the remote
     * AddressRepositoryImpl of the address package.
     */
    private final AddressRepository localSource;
    private final AddressRepository remoteSource;
    private final LocationRepository locationSource;

    @Inject
    public AddressRepositoryImpl(AddressLocalSource localSource, anda.travel.passenger.data.address.AddressRepositoryImpl remoteSource, LocationRepository locationSource, UserLocationParams userLocationParams) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.locationSource = locationSource;
    }

    @Override
    public Observable<AddressEntity> setHomeAddress(AddressEntity addressEntity) {
        // Writes through remote only; this method does not touch the local copy.
        return remoteSource.setHomeAddress(addressEntity);
    }

    @Override
    public Observable<ArrayList<AddressEntity>> saveAddresses(ArrayList<AddressEntity> list) {
        return remoteSource.saveAddresses(list);
    }

    @Override
    public Observable<AddressEntity> getHomeAddress() {
        // The local Observable is built now, so the stored value is read when this method runs,
        // not at subscription.
        Observable<AddressEntity> local = localSource.getHomeAddress();
        // Each remote item is written back through setHomeAddress, which also persists it, so the
        // next call finds it locally.
        Observable<AddressEntity> remote = remoteSource
                .getHomeAddress()
                .doOnNext(localSource::setHomeAddress);

        // concat subscribes to remote only after local completes without a match; takeFirst stops
        // at the first non-null entity, so a cached home means no remote call, and if neither side
        // gives one the result completes empty.
        return Observable
                .concat(local, remote)
                .takeFirst(AddressRepositoryImpl::isHomeAddressPresent);
    }

    private static Boolean isHomeAddressPresent(AddressEntity addressEntity) {
        return addressEntity != null;
    }

    @Override
    public Observable<ArrayList<AddressEntity>> getAddresses() {

        // No local shortcut here: every call goes to remote, and each emitted list is handed to
        // saveAddresses, which stores home and company by type.
        Observable<ArrayList<AddressEntity>> remote = remoteSource.getAddresses().doOnNext(localSource::saveAddresses);
        return remote;
    }

    @Override
    public Observable<AddressEntity> setCompanyAddress(AddressEntity addressEntity) {
        return remoteSource.setCompanyAddress(addressEntity);
    }

    @Override
    public Observable<AddressEntity> getCompanyAddress() {
        Observable<AddressEntity> local = localSource.getCompanyAddress();
        Observable<AddressEntity> remote =
                remoteSource
                        .getCompanyAddress()
                        .doOnNext(localSource::setCompanyAddress);

        // Same local-then-remote order as getHomeAddress, with remote results written back through
        // setCompanyAddress.
        return Observable.concat(
                local,
                remote
        ).takeFirst(AddressRepositoryImpl::isCompanyAddressPresent);
    }

    private static Boolean isCompanyAddressPresent(AddressEntity addressEntity) {
        return addressEntity != null;
    }

    @Override
    public void setPickupAddress(AddressEntity addressEntity) {
        localSource.setPickupAddress(addressEntity);
    }

    @Override
    public Observable<AddressEntity> getPickupAddress() {
        return localSource.getPickupAddress();
    }

    @Override
    public void setDestinationAddress(AddressEntity addressEntity) {
        localSource.setDestinationAddress(addressEntity);
    }

    @Override
    public Observable<AddressEntity> getDestinationAddress() {
        return localSource.getDestinationAddress();
    }

    @Override
    public Observable<List<AddressEntity>> getAddressesByCity(String city) {
        return localSource.getAddressesByCity(city);
    }

    @Override
    public void saveHistoryAddress(AddressEntity addressEntity) {
        localSource.saveHistoryAddress(addressEntity);
    }

    @Override
    public void saveCameraCenter(LatLng latLng) {
        localSource.saveCameraCenter(latLng);
    }

    @Override
    public Observable<LatLng> getCameraCenter() {
        return localSource.getCameraCenter();
    }

    /**
     * 是否记有地图位置（拒绝定位权限时存的是 (0, 0)，算作没有）
     */
    public boolean hasLocation() {
        // Blocking returns at once because the local getCameraCenter answers with just or empty;
        // firstOrDefault turns empty into null, and so into false.
        return localSource.getCameraCenter().toBlocking().firstOrDefault(null) != null;
    }

    @Override
    public boolean isDestinationEmpty() {
        return localSource.isDestinationEmpty();
    }

    @Override
    public Observable<String> getCurrentCity() {
        // The device location is consulted only when no city is held in memory; the city it yields
        // is stored through setCurrentCity, so later calls answer locally.
        return localSource
                .getCurrentCity()
                .switchIfEmpty(locationSource
                        .getCurrentLocation()
                        .map(AMapLocation::getCity)
                        .doOnNext(this::setCurrentCity));
    }

    @Override
    public void setCurrentCity(String city) {
        localSource.setCurrentCity(city);
    }

    @Override
    public Observable<List<CarEntity>> getCars(String cityKey, double lat, double lng) {
        return remoteSource.getCars(cityKey, lat, lng);
    }

    @Override
    public Observable<List<CityEntity>> getCitiesByCode(int code) {
        return remoteSource.getCitiesByCode(code);
    }

    @Override
    public Observable<AddressEntity> getAddressByIndex(int position) {
        return remoteSource.getAddressByIndex(position);
    }

    /**
     * Clears local data only; see AddressLocalSource.clearAddresses.
     */
    @Override
    public void clearAddresses() {
        localSource.clearAddresses();
    }

    private static List emptyRemoteListOnError(Throwable throwable) {
        return new ArrayList();
    }

    @Override
    public Observable<List<AddressEntity>> searchAddresses(String city) {
        // Any remote search error becomes an empty list, so subscribers get a normal result with
        // no items instead of onError.
        return remoteSource.searchAddresses(city).onErrorReturn(AddressRepositoryImpl::emptyRemoteListOnError);
    }

    private static List emptyListOnError(Throwable throwable) {
        return new ArrayList();
    }

    @Override
    public Observable<List<AddressEntity>> searchAddressesOnline(String city) {

        // Same error handling as searchAddresses, through the identical helper emptyListOnError.
        return remoteSource.searchAddressesOnline(city)
                .onErrorReturn(AddressRepositoryImpl::emptyListOnError);
    }

    @Override
    public Observable<List<RentCarStoreEntity>> getRentCarStores(int type, String cityKey) {
        return remoteSource.getRentCarStores(type, cityKey);
    }

    @Override
    public Observable<RentCarStoreEntity> getRentCarStore() {
        return remoteSource.getRentCarStore();
    }

    @Override
    public Observable<List<CityEntity>> getCities() {
        return remoteSource.getCities();
    }

    @Override
    public Observable<List<BusCityEntity>> getBusCities(int code, String name) {
        return remoteSource.getBusCities(code, name);
    }


}
