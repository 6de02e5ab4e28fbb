/*
 * Builds the object graph for AirportSelectCityFragment from an AirportSelectCityModule and an
 * AppComponent. The Builder requires both, the constructor runs initialize once to create every
 * provider, and inject hands the fragment to a members injector that supplies a presenter and a
 * LocationRepository. Each presenter is built from the module's view and the repository the app
 * component returns.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.repository.PassengerRepository;

public final class DaggerAirportSelectCityComponent implements AirportSelectCityComponent {
  private javax.inject.Provider<SelectCityContract.SelectCityView> provideViewProvider;

  private javax.inject.Provider<PassengerRepository> airportRepositoryProvider;

  private javax.inject.Provider<AirportSelectCityPresenter> presenterProvider;

  private javax.inject.Provider<LocationRepository> locationRepositoryProvider;

  private dagger.MembersInjector<AirportSelectCityFragment> fragmentMembersInjector;

  private DaggerAirportSelectCityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideViewProvider =
        AirportSelectCityModule_ProvideViewFactory.create(builder.airportSelectCityModule);

    this.airportRepositoryProvider =
        new dagger.internal.Factory<PassengerRepository>() {
          // The app component reference is copied when the provider is built, so this provider
          // keeps using the component set on the Builder at build time.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            // If the app component's getLoginRepository returns null, this throws
            // NullPointerException with the given message instead of passing null on.
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getLoginRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        new dagger.internal.Factory<AirportSelectCityPresenter>() {
          @Override
          public AirportSelectCityPresenter get() {
            // Nothing is cached here. Each get builds a new presenter and calls both providers
            // again.
            return new AirportSelectCityPresenter(
                provideViewProvider.get(), airportRepositoryProvider.get());
          }
        };

    this.locationRepositoryProvider =
        new dagger.internal.Factory<LocationRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationRepository get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This must come last. create receives the provider references as they are now, and a provider
    // that was still null here would stay null inside the injector.
    this.fragmentMembersInjector =
        AirportSelectCityFragment_MembersInjector.create(presenterProvider, locationRepositoryProvider);
  }

  @Override
  public void inject(AirportSelectCityFragment fragment) {
    // Fills the fragment's injected fields. It must run before the fragment uses its presenter or
    // LocationRepository.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AirportSelectCityModule airportSelectCityModule;

    private AppComponent appComponent;

    private Builder() {}

    public AirportSelectCityComponent build() {
      // Both inputs are checked here, so a missing one fails at build with an
      // IllegalStateException that names its class, not later inside a provider.
      if (airportSelectCityModule == null) {
        throw new IllegalStateException(
            AirportSelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAirportSelectCityComponent(this);
    }

    public Builder airportSelectCityModule(AirportSelectCityModule airportSelectCityModule) {
      // A null argument is rejected at once with NullPointerException, so build's null check only
      // catches a setter that was never called.
      this.airportSelectCityModule =
          dagger.internal.Preconditions.checkNotNull(airportSelectCityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
