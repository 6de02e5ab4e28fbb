/*
 * Builds RentCarPresenter instances for Dagger. Each get call constructs a new presenter from the
 * current value of every provider, then runs the members injector on it, so constructor
 * dependencies are in place before inherited fields are filled. The static create method is only a
 * shorthand for the constructor.
 */
package anda.travel.passenger.module.rentalcar;

import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RentCarPresenter_Factory implements Factory<RentCarPresenter> {
  private final MembersInjector<RentCarPresenter> presenterMembersInjector;

  private final Provider<RentCarContract.View2> viewProvider;

  private final Provider<AddressRepositoryImpl> addressRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public RentCarPresenter_Factory(
      MembersInjector<RentCarPresenter> presenterMembersInjector,
      Provider<RentCarContract.View2> viewProvider,
      Provider<AddressRepositoryImpl> addressRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, when get calls it.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public RentCarPresenter get() {
    return createPresenter();
  }
  /**
   * The providers are asked in constructor-parameter order on every call and nothing is cached
   * here. MembersInjectors.injectMembers returns the same presenter once the injector has run.
   */
  public RentCarPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new RentCarPresenter(
            viewProvider.get(),
            addressRepositoryProvider.get(),
            locationRepositoryProvider.get(),
            passengerRepositoryProvider.get(),
            orderRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface.
   */
  public static Factory<RentCarPresenter> create(
      MembersInjector<RentCarPresenter> presenterMembersInjector,
      Provider<RentCarContract.View2> viewProvider,
      Provider<AddressRepositoryImpl> addressRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new RentCarPresenter_Factory(
        presenterMembersInjector,
        viewProvider,
        addressRepositoryProvider,
        locationRepositoryProvider,
        passengerRepositoryProvider,
        orderRepositoryProvider);
  }
}
