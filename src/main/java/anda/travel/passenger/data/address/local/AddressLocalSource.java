/*
 * Keeps the passenger's address state on the device. Home and company addresses are held in memory
 * and stored as whole objects in AppSettings, so they survive restarts. History rows live in the
 * LitePal table, grouped by city. Pickup, destination and current city exist only in memory, and
 * the last map camera center is stored as two floats. Getters check memory first, then the store,
 * and answer with Observable.just or Observable.empty. Setters update memory and reset any
 * combined cache. The search, city, car and store queries return null here, and
 * AddressRepositoryImpl sends those to its remote source.
 */
package anda.travel.passenger.data.address.local;

import anda.travel.passenger.data.address2.AddressRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.CarEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.RentCarStoreEntity;
import anda.travel.utils.AppSettings;

import android.content.ContentValues;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.litepal.crud.DataSupport;

import rx.Observable;

@Singleton
public class AddressLocalSource implements AddressRepository {

    /**
     * Only cleared, by clearAddresses; the history itself is kept as AddressEntity rows in the
     * LitePal table, not under this key.
     */
    private static final String HISTORY_ADDRESSES_KEY = "AddressLocalSource#HISTORY_ADDRESSES";
    private static final int MAX_HISTORY_SIZE = 20;
    /**
     * Home and company are stored under these public keys, and the memory fields below only save
     * store reads.
     */
    public static final String HOME_ADDRESS_KEY = "AddressLocalSource#HOME_ADDRESS";
    public static final String COMPANY_ADDRESS_KEY = "AddressLocalSource#COMPANY_ADDRESS";
    /**
     * Latitude and longitude go under separate keys as floats; see saveCameraCenter.
     */
    public static final String LAST_CAMERA_LAT_KEY = "AddressLocalSource#LAST_CAMERA_CENTER_LAT";
    public static final String LAST_CAMERA_LNG_KEY = "AddressLocalSource#LAST_CAMERA_CENTER_LNG";

    /**
     * Also assigned by the constructor; the members injector assigns it again after construction.
     */
    @Inject
    AppSettings keyValueStore;

    /**
     * Pickup and destination are never persisted; nothing in this class writes them to the store.
     */
    private AddressEntity pickupAddress;
    private AddressEntity destinationAddress;
    /**
     * History rows for cachedCity, newest first, reused by getAddressesByCity while the requested
     * city equals cachedCity.
     */
    private List<AddressEntity> cachedAddresses;
    private String cachedCity;
    private String currentCity;
    /**
     * Last center read back from the store; null means the next getCameraCenter reads the store,
     * and saveCameraCenter resets it to null.
     */
    private LatLng cameraCenter;
    private AddressEntity homeAddress;
    private AddressEntity companyAddress;
    /**
     * Home then company as read from the store; null means stale, so each setter and saveAddresses
     * resets it to force a rebuild in getAddresses.
     */
    private ArrayList<AddressEntity> homeAndCompanyAddresses;

    @Inject
    public AddressLocalSource(AppSettings keyValueStore) {
        this.keyValueStore = keyValueStore;
    }

    @Override
    public Observable<AddressEntity> setHomeAddress(AddressEntity addressEntity) {
        // Updates memory, drops the combined list and persists the entity; clearAddresses calls
        // this with null, which passes null to the store.
        homeAddress = addressEntity;
        homeAndCompanyAddresses = null;

        keyValueStore.putObject(HOME_ADDRESS_KEY, addressEntity);
        return null;
    }

    @Override
    public Observable<ArrayList<AddressEntity>> saveAddresses(ArrayList<AddressEntity> addr) {
        // Type 1 marks home and type 2 company, and entries of any other type are skipped; an
        // empty list only drops the combined cache.
        homeAndCompanyAddresses = null;
        for (AddressEntity address : addr) {
            if (address.getType() == 1) {
                homeAddress = address;
                keyValueStore.putObject(HOME_ADDRESS_KEY, (Object) address);
            } else if (address.getType() == 2) {
                companyAddress = address;
                keyValueStore.putObject(COMPANY_ADDRESS_KEY, (Object) address);
            }
        }

        return null;
    }

    @Override
    public Observable<AddressEntity> getHomeAddress() {
        // A null read from the store is not kept, so until a home is set each call reads the store
        // again and may emit null, which RxJava 1 just allows.
        if (homeAddress != null) {
            return Observable.just(homeAddress);
        }


        homeAddress = keyValueStore.getObject(HOME_ADDRESS_KEY, AddressEntity.class);
        return Observable.just(homeAddress);
    }

    @Override
    public Observable<ArrayList<AddressEntity>> getAddresses() {
        if (homeAndCompanyAddresses != null) {
            return Observable.just(homeAndCompanyAddresses);
        }


        // Always two entries, home first and company second, either of which may be null; read
        // straight from the store rather than from homeAddress or companyAddress.
        homeAndCompanyAddresses = new ArrayList<AddressEntity>();
        homeAndCompanyAddresses.add(keyValueStore.getObject(HOME_ADDRESS_KEY, AddressEntity.class));
        homeAndCompanyAddresses.add(keyValueStore.getObject(COMPANY_ADDRESS_KEY, AddressEntity.class));
        return Observable.just(homeAndCompanyAddresses);
    }

    @Override
    public Observable<AddressEntity> setCompanyAddress(AddressEntity addressEntity) {
        this.companyAddress = addressEntity;
        homeAndCompanyAddresses = null;
        keyValueStore.putObject(COMPANY_ADDRESS_KEY, addressEntity);
        return null;
    }

    @Override
    public Observable<AddressEntity> getCompanyAddress() {
        // Same memory-then-store lookup as getHomeAddress.
        if (companyAddress != null) {
            return Observable.just(companyAddress);
        }

        companyAddress = keyValueStore.getObject(COMPANY_ADDRESS_KEY, AddressEntity.class);
        return Observable.just(companyAddress);
    }

    @Override
    public void setPickupAddress(AddressEntity addressEntity) {
        this.pickupAddress = addressEntity;
    }

    @Override
    public Observable<AddressEntity> getPickupAddress() {
        // When no pickup was set it completes with no item rather than emitting null.
        if (pickupAddress != null) {
            return Observable.just(pickupAddress);
        }

        return Observable.empty();
    }

    @Override
    public void setDestinationAddress(AddressEntity addressEntity) {
        this.destinationAddress = addressEntity;
    }

    @Override
    public Observable<AddressEntity> getDestinationAddress() {
        if (destinationAddress != null) {
            return Observable.just(destinationAddress);
        }

        return Observable.empty();
    }

    @Override
    public Observable<List<AddressEntity>> getAddressesByCity(String city) {
        // A request for another city replaces the cache; cachedCity is set before the query, so
        // the next call with that city returns the list without a query.
        if (cachedAddresses != null && city.equals(cachedCity)) {
            return Observable.just(cachedAddresses);
        }
        cachedCity = city;
        // Rows must match the city text exactly and come ordered by updateTime descending, most
        // recently used first.
        cachedAddresses = DataSupport.order("updateTime desc").where("city=?", city).find(AddressEntity.class);
        if (cachedAddresses != null) {
            return Observable.just(cachedAddresses);
        }

        return Observable.empty();
    }

    @Override
    public void saveHistoryAddress(AddressEntity addressEntity) {

        // An entity with no city is ignored: nothing is written and the cache is unchanged.
        if (addressEntity.getCity() != null) {
            List<AddressEntity> addressEntities = DataSupport.order("updateTime desc").where("city=?", addressEntity.getCity()).find(AddressEntity.class);
            if (addressEntities == null) {
                addressEntities = new ArrayList<>();
            }
            // The entry is stored without its tag and stamped with the current time, which puts it
            // first under the updateTime desc order.
            addressEntity.setTag(null);
            addressEntity.setUpdateTime(System.currentTimeMillis());
            // An address already in the history only gets its update time refreshed instead of a new row
            boolean insert = true;
            // Each existing row is compared by addressTitle, or by title when its addressTitle is
            // empty; a row with an empty addressTitle and the same title as the new entry matches,
            // so rows with that title get the new time and the row leaves the list.
            for (int i = 0; i < addressEntities.size(); i++) {
                if (TextUtils.isEmpty(addressEntities.get(i).getAddressTitle())) {
                    if (addressEntities.get(i).getTitle().equals(addressEntity.getTitle())) {
                        insert = false;
                        ContentValues values = new ContentValues();
                        values.put("updateTime", System.currentTimeMillis());
                        // The update key is the title alone, so rows with that title in other
                        // cities are refreshed too.
                        DataSupport.updateAll(AddressEntity.class, values, "title=?", addressEntity.getTitle());
                        addressEntities.remove(i);
                    }
                } else {
                    if (addressEntities.get(i).getAddressTitle().equals(addressEntity.getAddressTitle())) {
                        insert = false;
                        ContentValues values = new ContentValues();
                        values.put("updateTime", System.currentTimeMillis());
                        DataSupport.updateAll(AddressEntity.class, values, "addressTitle=?", addressEntity.getAddressTitle());
                        addressEntities.remove(i);
                    }
                }
            }

            // Placing the new entity at index 0 keeps the list newest first for the cache.
            addressEntities.add(0, addressEntity);
            if (addressEntities.size() > MAX_HISTORY_SIZE) {
                addressEntities.subList(0, MAX_HISTORY_SIZE - 1);
            }

            // Only when nothing matched is the whole list written with saveAll, the new entity
            // included; on a match the refreshed time was already written above.
            if (insert) {
                DataSupport.saveAll(addressEntities);
            }

            // getAddressesByCity returns this list only while cachedCity equals the requested
            // city.
            cachedAddresses = addressEntities;
        }


    }

    @Override
    public void saveCameraCenter(LatLng latLng) {
        // Coordinates are narrowed to float, so a value read back keeps about seven significant
        // digits; 30.123456789 comes back near 30.123457.
        keyValueStore.putObject(AddressLocalSource.LAST_CAMERA_LAT_KEY, (float) latLng.latitude);
        keyValueStore.putObject(AddressLocalSource.LAST_CAMERA_LNG_KEY, (float) latLng.longitude);
        // Dropping the cached center makes the next getCameraCenter read these stored values.
        cameraCenter = null;
    }

    @Override
    public Observable<LatLng> getCameraCenter() {
        if (cameraCenter != null) {
            return Observable.just(cameraCenter);
        }

        // Both values come back at float precision, even though they are held as doubles here.
        double lat = keyValueStore.getFloat(AddressLocalSource.LAST_CAMERA_LAT_KEY);
        double lng = keyValueStore.getFloat(AddressLocalSource.LAST_CAMERA_LNG_KEY);
        // A center at about (0, 0) counts as never saved
        if (lat * lat < 0.0000001D && lng * lng < 0.00000001D) {
            return Observable.empty();
        }
        // Only a center that passes the check is cached, so after an empty result the store is
        // read again on the next call.
        cameraCenter = new LatLng(lat, lng);
        return Observable.just(cameraCenter);
    }

    @Override
    public boolean isDestinationEmpty() {
        // Reflects only the in-memory destination set through setDestinationAddress.
        return destinationAddress == null;
    }

    @Override
    public Observable<String> getCurrentCity() {
        // Holds only what setCurrentCity stored; AddressRepositoryImpl falls back to the device
        // location when this is empty.
        if (currentCity != null) {
            return Observable.just(currentCity);
        }
        return Observable.empty();
    }

    @Override
    public void setCurrentCity(String city) {
        currentCity = city;
    }

    @Override
    public void clearAddresses(){
        // These calls store null for home and company and reset the combined list; then the
        // history cache, the history key and every AddressEntity row are cleared, while pickup,
        // destination, current city and camera center stay as they are.
        setHomeAddress(null);
        setCompanyAddress(null);
        cachedAddresses = null;

        keyValueStore.putList(HISTORY_ADDRESSES_KEY,(List<AddressEntity>) null);
        DataSupport.deleteAll(AddressEntity.class);
    }

    @Override
    public Observable<List<CityEntity>> getCitiesByCode(int code) {
        // AddressRepositoryImpl sends this and the later queries in this class to its remote
        // source instead.
        return null;
    }

    @Override
    public Observable<List<RentCarStoreEntity>> getRentCarStores(int type, String cityKey) {
        return null;
    }

    @Override
    public Observable<List<CarEntity>> getCars(String cityKey, double lat, double lng) {
        return null;
    }

    @Override
    public Observable<AddressEntity> getAddressByIndex(int position) {
        return null;
    }

    @Override
    public Observable<List<BusCityEntity>> getBusCities(int code, String name) {
        return null;
    }

    @Override
    public Observable<List<AddressEntity>> searchAddresses(String address) {
        return null;
    }

    @Override
    public Observable<List<AddressEntity>> searchAddressesOnline(String query) {
        return null;
    }

    @Override
    public Observable<RentCarStoreEntity> getRentCarStore() {
        return null;
    }

    @Override
    public Observable<List<CityEntity>> getCities() {
        return null;
    }

}
