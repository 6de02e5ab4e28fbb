package anda.travel.passenger.service.socket;

import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class SocketServiceMembersInjector implements a.e<SocketService> {
  private final javax.b.c<PassengerRepository> passengerDataProvider;
  private final javax.b.c<OrderRepository> tripDataProvider;
  private final javax.b.c<AppSettings> utilsProvider;
  
  public SocketServiceMembersInjector(javax.b.c<PassengerRepository> passengerDataProvider, javax.b.c<OrderRepository> tripDataProvider, javax.b.c<AppSettings> utilsProvider) {
    assert passengerDataProvider != null;
    this.passengerDataProvider = passengerDataProvider;
    assert tripDataProvider != null;
    this.tripDataProvider = tripDataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
}

  public static a.e<SocketService> create(javax.b.c<PassengerRepository> passengerDataProvider, javax.b.c<OrderRepository> tripDataProvider, javax.b.c<AppSettings> utilsProvider) {
    return new SocketServiceMembersInjector(passengerDataProvider, tripDataProvider, utilsProvider);
}

  @Override
  public void a(SocketService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.passengerRepository = passengerDataProvider.get();
    instance.tripRepository = tripDataProvider.get();
    instance.preferences = utilsProvider.get();
  }
  
  public static void injectTripData(SocketService instance, javax.b.c<OrderRepository> tripDataProvider) {
    instance.tripRepository = tripDataProvider.get();
  }
  
  public static void injectUtils(SocketService instance, javax.b.c<AppSettings> utilsProvider) {
    instance.preferences = utilsProvider.get();
  }
}
