/*
 * Wires the home controls fragment with Dagger. The view comes from HomeControlsModule, and
 * AppSettings, BookingState, PassengerRepository, BusinessEntityManager, UserLocationParams and
 * NetworkMonitor come from the parent AppComponent. The presenter factory takes all of these plus
 * an injector that sets AppSettings on each presenter. The fragment then receives the presenter
 * provider and AppSettings. build() needs both the module and the AppComponent to be set.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.network.NetworkMonitor;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeControlsComponent implements HomeControlsComponent {
  /**
   * This provider is shared by the presenter members injector and the fragment injector, so both
   * read settings from the same source.
   */
  private Provider<AppSettings> appSettingsProvider;

  private MembersInjector<HomeControlsPresenter> presenterMembersInjector;

  private Provider<HomeControlsContract.HomeControlsView> provideViewProvider;

  private Provider<BookingState> bookingStateProvider;

  private Provider<PassengerRepository> passengerRepositoryProvider;

  private Provider<BusinessEntityManager> businessManagerProvider;

  private Provider<UserLocationParams> locationParamsProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<HomeControlsPresenter> homeControlsPresenterProvider;

  private MembersInjector<HomeControlsFragment> homeControlsFragmentMembersInjector;

  private DaggerHomeControlsComponent(Builder builder) {
    // Reached only through Builder.build(), which has already checked both parts. The assert runs
    // only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Every AppComponent-backed provider below follows one pattern. It keeps the appComponent
    // taken from the builder when initialize runs, and each get() calls the matching getter again.
    // A null result throws NullPointerException with the message shown.
    this.appSettingsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Applied to each presenter the factory creates, after construction, to set its AppSettings.
    this.presenterMembersInjector = HomeControlsPresenter_MembersInjector.create(appSettingsProvider);

    // The view is the only binding that comes from the module rather than from AppComponent.
    this.provideViewProvider = HomeControlsModule_ProvideViewFactory.create(builder.homeControlsModule);

    this.bookingStateProvider =
        new Factory<BookingState>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookingState get() {
            return Preconditions.checkNotNull(
                appComponent.getBookingState(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.passengerRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.businessManagerProvider =
        new Factory<BusinessEntityManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BusinessEntityManager get() {
            return Preconditions.checkNotNull(
                appComponent.getBusinessEntityManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationParamsProvider =
        new Factory<UserLocationParams>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserLocationParams get() {
            return Preconditions.checkNotNull(
                appComponent.getUserLocationParams(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.networkMonitorProvider =
        new Factory<NetworkMonitor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NetworkMonitor get() {
            return Preconditions.checkNotNull(
                appComponent.getNetworkMonitor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments follow the factory's create order: members injector, view, booking state,
    // repository, business manager, location params, network monitor. Each field is assigned
    // above, so none is null when passed here. Moving this statement earlier would hand over null
    // providers.
    this.homeControlsPresenterProvider =
        HomeControlsPresenter_Factory.create(
            presenterMembersInjector,
            provideViewProvider,
            bookingStateProvider,
            passengerRepositoryProvider,
            businessManagerProvider,
            locationParamsProvider,
            networkMonitorProvider);

    // The fragment gets the presenter provider and appSettingsProvider. The presenter is requested
    // only when a fragment is injected, not when the component is built.
    this.homeControlsFragmentMembersInjector =
        HomeControlsFragment_MembersInjector.create(homeControlsPresenterProvider, appSettingsProvider);
  }

  @Override
  public void inject(HomeControlsFragment fragment) {
    // Can be called once for each fragment instance. Each call fills the members from the
    // providers above.
    homeControlsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeControlsModule homeControlsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing either part throws IllegalStateException naming the class. The setters reject null
     * arguments before that point.
     */
    public HomeControlsComponent build() {
      if (homeControlsModule == null) {
        throw new IllegalStateException(HomeControlsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeControlsComponent(this);
    }

    public Builder homeControlsModule(HomeControlsModule homeControlsModule) {
      this.homeControlsModule = Preconditions.checkNotNull(homeControlsModule);
      return this;
    }

    /**
     * This setter is named application but takes the AppComponent. All AppComponent-backed
     * providers read from it.
     */
    public Builder application(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
