/*
 * Builds the object graph for the map fragment from an app-wide component and a module that holds
 * the view. The Builder checks that both inputs are set. initialize then wires providers in
 * dependency order: the settings provider feeds the presenter's field injector, and that injector,
 * with the view, location and passenger providers, feeds the presenter factory, which feeds the
 * fragment injector. No provider here caches, so every inject call builds a fresh presenter and
 * asks the app component again for the repositories and settings.
 */
package anda.travel.passenger.module.intercity.intercityaddress.map;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInterCityMapComponent implements InterCityMapComponent {
  private Provider<LocationRepository> addressDataSourceProvider;
  private Provider<AppSettings> userSessionProvider;
  private MembersInjector<InterCityMapPresenter> presenterMembersInjector;
  private Provider<InterCityMapContract.View2> viewProvider;
  private Provider<PassengerRepository> passengerDataSourceProvider;
  private Provider<InterCityMapPresenter> presenterProvider;
  private MembersInjector<InterCityMapFragment> fragmentMembersInjector;

  private DaggerInterCityMapComponent(Builder builder) {

    // The assert only runs when the JVM has assertions enabled; build() already rejects a missing
    // module or app component.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks the app component again; a null result makes checkNotNull throw
    // NullPointerException with the given message instead of passing null on.
    this.userSessionProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after userSessionProvider is assigned, because create captures the field's current
    // value; swapping the two steps would hand it null.
    this.presenterMembersInjector =
        InterCityMapPresenterMembersInjector.create(userSessionProvider);

    this.viewProvider = ProvideViewFactory.create(builder.mapModule);

    this.addressDataSourceProvider =
        new Factory<LocationRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.passengerDataSourceProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned only after all four of its inputs exist, for the same capture-by-value reason; the
    // fragment injector below depends on it in turn.
    this.presenterProvider =
        InterCityMapPresenterFactory.create(
            presenterMembersInjector,
            viewProvider,
            addressDataSourceProvider,
            passengerDataSourceProvider);

    this.fragmentMembersInjector = InterCityMapFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(InterCityMapFragment fragment) {
    // Sets the fragment's presenter field to a newly constructed presenter on each call.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InterCityMapModule mapModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first; a missing input fails here with IllegalStateException
     * naming its class, rather than later during injection.
     */
    public InterCityMapComponent build() {
      if (mapModule == null) {
        throw new IllegalStateException(InterCityMapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInterCityMapComponent(this);
    }

    public Builder interCityMapModule(InterCityMapModule mapModule) {
      // Passing null throws at once, so a field that has been set is never null.
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
