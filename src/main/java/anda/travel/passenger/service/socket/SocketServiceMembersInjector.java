/*
 * Dagger members injector that fills three fields of SocketService from providers: passenger
 * repository into userRepository, order repository into tripRepository, and app settings into
 * preferences. create builds it from the three providers. Each call to injectMembers then pulls
 * one value from each provider.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class SocketServiceMembersInjector implements dagger.MembersInjector<SocketService> {
  private final javax.inject.Provider<PassengerRepository> passengerDataProvider;
  private final javax.inject.Provider<OrderRepository> tripDataProvider;
  private final javax.inject.Provider<AppSettings> utilsProvider;
  
  public SocketServiceMembersInjector(javax.inject.Provider<PassengerRepository> passengerDataProvider, javax.inject.Provider<OrderRepository> tripDataProvider, javax.inject.Provider<AppSettings> utilsProvider) {
    // assert statements are checked only when assertions are enabled. Otherwise a null provider is
    // not caught here and fails later, when get() is called on it.
    assert passengerDataProvider != null;
    this.passengerDataProvider = passengerDataProvider;
    assert tripDataProvider != null;
    this.tripDataProvider = tripDataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
}

  public static dagger.MembersInjector<SocketService> create(javax.inject.Provider<PassengerRepository> passengerDataProvider, javax.inject.Provider<OrderRepository> tripDataProvider, javax.inject.Provider<AppSettings> utilsProvider) {
    return new SocketServiceMembersInjector(passengerDataProvider, tripDataProvider, utilsProvider);
}

  @Override
  public void injectMembers(SocketService instance) {
    // A null target is rejected up front with an explicit message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two services share one repository depends on
    // the provider's scope.
    instance.userRepository = passengerDataProvider.get();
    instance.tripRepository = tripDataProvider.get();
    instance.preferences = utilsProvider.get();
  }
  
  /**
   * Sets only tripRepository and leaves the other fields as they are.
   */
  public static void injectTripData(SocketService instance, javax.inject.Provider<OrderRepository> tripDataProvider) {
    instance.tripRepository = tripDataProvider.get();
  }
  
  /**
   * Sets only preferences and leaves the repositories untouched.
   */
  public static void injectUtils(SocketService instance, javax.inject.Provider<AppSettings> utilsProvider) {
    instance.preferences = utilsProvider.get();
  }
}
