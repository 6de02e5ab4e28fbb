/*
 * Wires the map screen's dependencies. A Builder collects a MapModule, which supplies the view,
 * and an AppComponent, which supplies AppSettings and the address, passenger and location
 * repositories. initialize builds one provider per dependency and feeds them to the MapPresenter
 * factory. It then gives the presenter provider, plus the location and settings providers, to the
 * MapFragment injector. inject(MapFragment) only delegates to that injector, so all wiring happens
 * once, at build time.
 */
package anda.travel.passenger.module.map;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMapComponent implements MapComponent {
    private Provider<AppSettings> utilsProvider;
    private MembersInjector<MapPresenter> presenterMembersInjector;
    private Provider<MapContract.View> viewProvider;
    private Provider<AddressRepositoryImpl> appDataProvider;
    private Provider<PassengerRepository> dataProvider;
    private Provider<LocationRepository> locationDataProvider;
    private Provider<MapPresenter> mapPresenterProvider;
    private MembersInjector<MapFragment> injector;

    /**
     * Only the Builder calls this, after build() has checked that both parts are set.
     */
    private DaggerMapComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(
            final Builder builder
    ) {
        // Each provider keeps the AppComponent and asks it again on every get(). Nothing is cached
        // here, and a null answer throws NullPointerException with the shown message instead of
        // being passed on.
        this.utilsProvider = new Factory<AppSettings>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppSettings get() {
                return provide();
            }

            public AppSettings provide() {
                return Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Providers are created before the factories that take them, because each factory captures
        // the provider object it receives; moving these lines later would hand a factory a null
        // field.
        this.presenterMembersInjector = MapPresenter_MembersInjector.create(utilsProvider);
        this.viewProvider = MapModule_ProvideViewFactory.create(builder.mapModule);
        this.appDataProvider = new Factory<AddressRepositoryImpl>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AddressRepositoryImpl get() {
                return provide();
            }

            public AddressRepositoryImpl provide() {
                return Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.dataProvider = new Factory<PassengerRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return provide();
            }

            public PassengerRepository provide() {
                return Preconditions.checkNotNull(appComponent.getPassengerRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.locationDataProvider = new Factory<LocationRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LocationRepository get() {
                return provide();
            }

            public LocationRepository provide() {
                return Preconditions.checkNotNull(appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The presenter factory receives the members injector and four providers. The same
        // locationDataProvider and utilsProvider are reused for the fragment injector below, so
        // the fragment and the presenter draw from the same AppComponent methods.
        this.mapPresenterProvider = MapPresenter_Factory.create(
                presenterMembersInjector,
                viewProvider,
                appDataProvider,
                dataProvider,
                locationDataProvider
        );
        this.injector = MapFragment_MembersInjector.create(mapPresenterProvider, locationDataProvider, utilsProvider);
    }

    @Override
    public void inject(MapFragment fragment
    ) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private MapModule mapModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * build() throws IllegalStateException naming the missing class. For example,
         * builder().mapModule(m).build() without an appComponent fails before any provider is
         * made.
         */
        public MapComponent build() {
            if (mapModule == null) {
                throw new IllegalStateException(MapModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMapComponent(this);
        }

        public Builder mapModule(MapModule mapModule) {
            // The setters reject null immediately with NullPointerException, so a part that
            // build() finds null is one that was never set.
            this.mapModule = Preconditions.checkNotNull(mapModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
