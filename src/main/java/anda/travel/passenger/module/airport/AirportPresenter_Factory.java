/*
 * Dagger factory that builds AirportPresenter. get() pulls one value from each of the eight
 * constructor providers and calls the constructor. It then passes the new instance through the
 * members injector so that tokenManager and businessService are filled before it is returned. Each
 * get() call creates a new presenter, and create() is a static entry point that only wraps the
 * providers.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AirportPresenter_Factory implements Factory<AirportPresenter> {
  private final MembersInjector<AirportPresenter> membersInjector;

  private final Provider<AirportContract.View2> viewProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AddressRepositoryImpl> addressRepositoryProvider;

  private final Provider<PassengerRepository> fareRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<BookingState> bookingStateProvider;

  /**
   * Supplies the constructor's airportRepository argument, which the presenter uses for airport
   * lists; its type comes from the data.repository package, not from the data.passenger
   * PassengerRepository above.
   */
  private final Provider<anda.travel.passenger.data.repository.PassengerRepository> airportRepositoryProvider;

  private final Provider<FeedbackRepository> passengerRepositoryProvider;

  public AirportPresenter_Factory(
      MembersInjector<AirportPresenter> membersInjector,
      Provider<AirportContract.View2> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AddressRepositoryImpl> addressRepositoryProvider,
      Provider<PassengerRepository> fareRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BookingState> bookingStateProvider,
      Provider<anda.travel.passenger.data.repository.PassengerRepository> airportRepositoryProvider,
      Provider<FeedbackRepository> passengerRepositoryProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider is stored and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert fareRepositoryProvider != null;
    this.fareRepositoryProvider = fareRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert bookingStateProvider != null;
    this.bookingStateProvider = bookingStateProvider;
    assert airportRepositoryProvider != null;
    this.airportRepositoryProvider = airportRepositoryProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public AirportPresenter get() {
    // Arguments follow the constructor's parameter order, so any change to that list must be
    // mirrored here. injectMembers returns the same instance after filling it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AirportPresenter(
            viewProvider.get(),
            locationRepositoryProvider.get(),
            addressRepositoryProvider.get(),
            fareRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            bookingStateProvider.get(),
            airportRepositoryProvider.get(),
            passengerRepositoryProvider.get()));
  }

  public static Factory<AirportPresenter> create(
      MembersInjector<AirportPresenter> membersInjector,
      Provider<AirportContract.View2> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AddressRepositoryImpl> addressRepositoryProvider,
      Provider<PassengerRepository> fareRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BookingState> bookingStateProvider,
      Provider<anda.travel.passenger.data.repository.PassengerRepository> airportRepositoryProvider,
      Provider<FeedbackRepository> passengerRepositoryProvider) {
    return new AirportPresenter_Factory(
        membersInjector,
        viewProvider,
        locationRepositoryProvider,
        addressRepositoryProvider,
        fareRepositoryProvider,
        orderRepositoryProvider,
        bookingStateProvider,
        airportRepositoryProvider,
        passengerRepositoryProvider);
  }
}
