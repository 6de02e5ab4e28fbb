/*
 * Assembles the object graph that fills an AirportFragment: a Builder collects an AirportModule
 * and an AppComponent, and initialize turns them into providers. Every repository, settings and
 * session provider is an anonymous factory that asks the AppComponent for its object on each get()
 * and rejects a null result. These providers feed AirportPresenter_Factory. A members injector is
 * passed in with them and carries the settings and session providers to the presenters it makes.
 * The resulting presenter provider then feeds the fragment injector, which inject(fragment) uses
 * to give the fragment its presenter.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class DaggerAirportComponent implements AirportComponent {
  /**
   * Last link of the chain, so it is assigned last in initialize: it needs presenterProvider to
   * exist.
   */
  private dagger.MembersInjector<AirportFragment> fragmentInjector;

  private dagger.MembersInjector<AirportPresenter> presenterInjector;

  /**
   * Nothing in this class wraps this provider in a cache, so it is not a single shared presenter
   * per component.
   */
  private javax.inject.Provider<AirportPresenter> presenterProvider;

  /**
   * Comes from the AirportModule given to the Builder, through AirportModule_ProvideViewFactory.
   */
  private javax.inject.Provider<AirportContract.View2> viewProvider;

  private javax.inject.Provider<AppSettings> utilsProvider;

  private javax.inject.Provider<BusinessEntityManager> sessionProvider;

  private javax.inject.Provider<LocationRepository> locationRepositoryProvider;

  private javax.inject.Provider<AddressRepositoryImpl> airportRepositoryProvider;

  /**
   * Holds a data.passenger PassengerRepository, filled from AppComponent.getPassengerRepository().
   */
  private javax.inject.Provider<PassengerRepository> orderRepositoryProvider;

  private javax.inject.Provider<OrderRepository> userRepositoryProvider;

  private javax.inject.Provider<BookingState> configRepositoryProvider;

  /**
   * The repository-package PassengerRepository, a different type from the data.passenger one
   * above, filled from AppComponent.getLoginRepository().
   */
  private javax.inject.Provider<anda.travel.passenger.data.repository.PassengerRepository> stationRepositoryProvider;

  private javax.inject.Provider<FeedbackRepository> driverRepositoryProvider;

  /**
   * Private, so the component is only made through Builder.build(), which has already checked both
   * dependencies; the assert only runs when assertions are enabled.
   */
  private DaggerAirportComponent(DaggerAirportComponent.Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerAirportComponent.Builder builder() {
    return new DaggerAirportComponent.Builder();
  }

  /**
   * Order matters: each provider passed to a create call must be assigned before that call. The
   * AppComponent-backed factories therefore come first, then the presenter provider, then the
   * fragment injector.
   */
  private void initialize(final DaggerAirportComponent.Builder builder) {
    this.utilsProvider =
        new dagger.internal.Factory<AppSettings>() {
          // Copied when the factory is built, so calling the Builder's setter again afterwards
          // does not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            // If AppComponent returns null, checkNotNull throws with this message, so a missing
            // binding fails here and not later inside the presenter.
            return
                dagger.internal.Preconditions.checkNotNull(
                    appComponent.getAppSettings(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sessionProvider =
        new dagger.internal.Factory<BusinessEntityManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BusinessEntityManager get() {
            return
                dagger.internal.Preconditions.checkNotNull(
                    appComponent.getBusinessEntityManager(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passed to AirportPresenter_Factory below so presenters also receive the AppSettings and
    // BusinessEntityManager providers.
    this.presenterInjector =
        AirportPresenter_MembersInjector.create(utilsProvider, sessionProvider);

    this.viewProvider = AirportModule_ProvideViewFactory.create(builder.airportModule);

    this.locationRepositoryProvider =
        new dagger.internal.Factory<LocationRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationRepository get() {
            return
                dagger.internal.Preconditions.checkNotNull(
                    appComponent.getLocationRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.airportRepositoryProvider =
        new dagger.internal.Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepositoryImpl get() {
            return
                dagger.internal.Preconditions.checkNotNull(
                    appComponent.getAddressRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new dagger.internal.Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return
                dagger.internal.Preconditions.checkNotNull(
                    appComponent.getPassengerRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new dagger.internal.Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return
                dagger.internal.Preconditions.checkNotNull(
                    appComponent.getOrderRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepositoryProvider =
        new dagger.internal.Factory<BookingState>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookingState get() {
            return
                dagger.internal.Preconditions.checkNotNull(
                    appComponent.getBookingState(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.stationRepositoryProvider =
        new dagger.internal.Factory<anda.travel.passenger.data.repository.PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public anda.travel.passenger.data.repository.PassengerRepository get() {
            return
                dagger.internal.Preconditions.checkNotNull(
                    appComponent.getLoginRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.driverRepositoryProvider =
        new dagger.internal.Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {
            return
                dagger.internal.Preconditions.checkNotNull(
                    appComponent.getFeedbackRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument order must match AirportPresenter_Factory.create: the members injector, the view,
    // then the seven AppComponent-backed providers.
    this.presenterProvider =
        AirportPresenter_Factory.create(
            presenterInjector,
            viewProvider,
            locationRepositoryProvider,
            airportRepositoryProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            configRepositoryProvider,
            stationRepositoryProvider,
            driverRepositoryProvider);

    this.fragmentInjector = AirportFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Sole entry point: fills the fragment's injected members through the presenter provider chain.
   */
  @Override
  public void inject(AirportFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AirportModule airportModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails at once with an IllegalStateException naming the missing type if either setter was
     * never called; the Builder supplies no defaults.
     */
    public AirportComponent build() {
      if (airportModule == null) {
        throw new IllegalStateException(AirportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAirportComponent(this);
    }

    public DaggerAirportComponent.Builder airportModule(AirportModule airportModule) {
      // Rejects null immediately, so build() only sees a null here when this setter was skipped.
      this.airportModule = dagger.internal.Preconditions.checkNotNull(airportModule);
      return this;
    }

    public DaggerAirportComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
