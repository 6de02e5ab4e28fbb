/*
 * Builds a HomeControlsPresenter for Dagger. Each call to get pulls a value from each of the six
 * providers and passes them to the presenter constructor in a fixed order. It then hands the new
 * object to the members injector, so member injection runs after construction. The injector and
 * providers are stored once and reused for every get; whether repeated calls share dependencies
 * depends on how each provider is scoped.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.network.NetworkMonitor;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeControlsPresenter_Factory implements Factory<HomeControlsPresenter> {
  /**
   * Applied to every instance get returns, after the constructor has finished.
   */
  private final MembersInjector<HomeControlsPresenter> membersInjector;

  private final Provider<HomeControlsContract.HomeControlsView> viewProvider;

  private final Provider<BookingState> bookingStateProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<BusinessEntityManager> businessManagerProvider;

  private final Provider<UserLocationParams> locationParamsProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public HomeControlsPresenter_Factory(
      MembersInjector<HomeControlsPresenter> membersInjector,
      Provider<HomeControlsContract.HomeControlsView> viewProvider,
      Provider<BookingState> bookingStateProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<BusinessEntityManager> businessManagerProvider,
      Provider<UserLocationParams> locationParamsProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    // These asserts only check for null when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails later with a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert bookingStateProvider != null;
    this.bookingStateProvider = bookingStateProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public HomeControlsPresenter get() {
    // Constructor dependencies are resolved first, and member injection runs only on the fully
    // built object, so injected members are not yet set while the constructor runs. Argument order
    // must match the HomeControlsPresenter constructor parameters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomeControlsPresenter(
            viewProvider.get(),
            bookingStateProvider.get(),
            passengerRepositoryProvider.get(),
            businessManagerProvider.get(),
            locationParamsProvider.get(),
            networkMonitorProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor and returns the Factory interface, so callers
   * depend on no concrete type.
   */
  public static Factory<HomeControlsPresenter> create(
      MembersInjector<HomeControlsPresenter> membersInjector,
      Provider<HomeControlsContract.HomeControlsView> viewProvider,
      Provider<BookingState> bookingStateProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<BusinessEntityManager> businessManagerProvider,
      Provider<UserLocationParams> locationParamsProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new HomeControlsPresenter_Factory(
        membersInjector,
        viewProvider,
        bookingStateProvider,
        passengerRepositoryProvider,
        businessManagerProvider,
        locationParamsProvider,
        networkMonitorProvider);
  }
}
