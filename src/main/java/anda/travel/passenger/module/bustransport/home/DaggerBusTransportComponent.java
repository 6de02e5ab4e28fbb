/*
 * Implements BusTransportComponent by wiring providers once in initialize and using them on each
 * inject. Settings and the three repositories are read from AppComponent whenever requested, and
 * the view comes from BusTransportModule. These feed the presenter factory, and its output,
 * together with the settings, goes into the fragment's members injector. The Builder requires both
 * the module and AppComponent before building.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusTransportComponent implements BusTransportComponent {
  private Provider<AppSettings> cacheStoreProvider;

  private MembersInjector<BusTransportPresenter> presenterMembersInjector;

  private Provider<BusTransportContract.View2> viewModuleProvider;

  private Provider<LocationRepository> repositoryProvider;

  private Provider<BusRepositoryImpl> busRepositoryProvider;

  private Provider<AddressRepositoryImpl> dataManagerProvider;

  private Provider<BusTransportPresenter> presenterProvider;

  private MembersInjector<BusTransportFragment> fragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked both dependencies.
   */
  private DaggerBusTransportComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the factories that take it; reordering these assignments would
   * hand null providers to the presenter and fragment wiring.
   */
  private void initialize(final Builder builder) {
    // AppComponent is captured here and asked on every get; a null answer throws
    // NullPointerException with the given message.
    this.cacheStoreProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.presenterMembersInjector =
        BusTransportPresenter_MembersInjector.create(cacheStoreProvider);
    this.viewModuleProvider =
        BusTransportModule_ProvideViewFactory.create(builder.busTransportModule);
    this.repositoryProvider =
        new Factory<LocationRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.busRepositoryProvider =
        new Factory<BusRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BusRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getBusRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dataManagerProvider =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getAddressRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // A plain factory with no caching, so every injection builds a new presenter.
    this.presenterProvider =
        BusTransportPresenter_Factory.create(
            presenterMembersInjector,
            viewModuleProvider,
            repositoryProvider,
            busRepositoryProvider,
            dataManagerProvider);
    this.fragmentMembersInjector =
        BusTransportFragment_MembersInjector.create(presenterProvider, cacheStoreProvider);
  }

  /**
   * Sets presenter and cacheStore on the fragment; callers must inject before the fragment uses
   * either.
   */
  @Override
  public void inject(BusTransportFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BusTransportModule busTransportModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming whichever dependency was not set; the setters below
     * already reject null.
     */
    public BusTransportComponent build() {
      if (busTransportModule == null) {
        throw new IllegalStateException(BusTransportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusTransportComponent(this);
    }

    public Builder busTransportModule(BusTransportModule busTransportModule) {
      this.busTransportModule = Preconditions.checkNotNull(busTransportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
