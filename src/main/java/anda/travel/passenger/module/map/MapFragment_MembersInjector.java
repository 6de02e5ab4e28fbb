/*
 * Fills a MapFragment's presenter, location repository and key-value cache from three providers.
 * injectMembers rejects a null fragment and then sets all three fields. The three static helpers
 * each set one field from one provider, for cases where only that field is needed.
 */
package anda.travel.passenger.module.map;

import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
    private final Provider<MapPresenter> presenterProvider;
    private final Provider<LocationRepository> locationDataProvider;
    private final Provider<AppSettings> utilsProvider;

    public MapFragment_MembersInjector(Provider<MapPresenter> presenterProvider, Provider<LocationRepository> locationDataProvider, Provider<AppSettings> utilsProvider) {
        // Asserts are checked only when assertions are enabled; otherwise a null provider fails at
        // the first injectMembers call.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert locationDataProvider != null;
        this.locationDataProvider = locationDataProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static MembersInjector<MapFragment> create(Provider<MapPresenter> presenterProvider, Provider<LocationRepository> locationDataProvider, Provider<AppSettings> utilsProvider) {
        return new MapFragment_MembersInjector(presenterProvider, locationDataProvider, utilsProvider);
    }

    @Override
    public void injectMembers(MapFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Within DaggerMapComponent this provider is the MapPresenter factory, so this line is
        // where the fragment obtains its presenter, already wired with its view and repositories.
        instance.presenter = presenterProvider.get();
        instance.locationProvider = locationDataProvider.get();
        // keyValueCache receives the AppSettings object, the same type that LoginPresenter and
        // ProtocolActivity receive as storage and utils.
        instance.keyValueCache = utilsProvider.get();
    }

    public static void injectPresenter(MapFragment instance, Provider<MapPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectLocationData(MapFragment instance, Provider<LocationRepository> locationDataProvider) {
        instance.locationProvider = locationDataProvider.get();
    }

    public static void injectUtils(MapFragment instance, Provider<AppSettings> utilsProvider) {
        instance.keyValueCache = utilsProvider.get();
    }
}
