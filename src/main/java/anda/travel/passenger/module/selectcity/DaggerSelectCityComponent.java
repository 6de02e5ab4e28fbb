/*
 * Wires the city picker's dependencies. A Builder collects a SelectCityModule and an AppComponent,
 * build() checks that both are present, and initialize() turns them into providers. Settings and
 * repositories come from AppComponent getters wrapped in small factories, and the view comes from
 * the module. These feed the presenter factory, whose provider is handed with the location
 * provider to the fragment's members injector, which inject() runs to fill the fragment's
 * presenter and locationRepository fields.
 */
package anda.travel.passenger.module.selectcity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.repository.PassengerRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerSelectCityComponent implements SelectCityComponent {
  private Provider<AppSettings> utilsProvider;

  private Provider<AddressRepositoryImpl> cityRepositoryProvider;

  private Provider<SelectCityContract.SelectCityView> viewProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<PassengerRepository> businessRepositoryProvider;

  private Provider<SelectCityPresenterImpl> presenterProvider;

  private MembersInjector<SelectCityPresenterImpl> presenterMembersInjector;

  private MembersInjector<SelectCityFragment> fragmentMembersInjector;

  private DaggerSelectCityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create() call receives the field's current value, so a provider must
   * be assigned before it is passed on. presenterProvider needs the three providers above it, and
   * fragmentMembersInjector needs presenterProvider and locationRepositoryProvider.
   */
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.appComponent when initialize runs and calls the
    // matching AppComponent getter on every get(), so nothing is fetched until an injector asks.
    this.utilsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            // checkNotNull turns a null from the getter into a NullPointerException with this
            // message instead of injecting null.
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector = CityPresenterMembersInjector.create(utilsProvider);

    this.cityRepositoryProvider =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getAddressRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewProvider = SelectCityModule_ProvideViewFactory.create(builder.module);

    // The PassengerRepository handed to the presenter as its business repository is whatever
    // AppComponent returns from getLoginRepository().
    this.businessRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLoginRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        CityPresenterFactory.create(
            presenterMembersInjector, cityRepositoryProvider, viewProvider, businessRepositoryProvider);

    this.locationRepositoryProvider =
        new Factory<LocationRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentMembersInjector =
        SelectCityFragment_MembersInjector.create(presenterProvider, locationRepositoryProvider);
  }

  @Override
  public void inject(SelectCityFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SelectCityModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with IllegalStateException naming the
     * unset type, not later during injection.
     */
    public SelectCityComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            SelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCityComponent(this);
    }

    public Builder setModule(SelectCityModule module) {
      // A null argument throws NullPointerException at once, so build() only sees null when a
      // setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
