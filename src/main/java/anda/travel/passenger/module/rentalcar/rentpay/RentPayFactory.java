/*
 * Dagger factory that builds a RentPayPresenterImpl. get() constructs a new presenter from the
 * view, passenger-repository and order-repository providers, then runs the members injector over
 * it before returning it. Each get() call therefore yields a fresh instance with constructor
 * injection done first and field injection second.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;

public final class RentPayFactory implements Factory<RentPayPresenterImpl> {
  /**
   * Applied after construction to fill the fields the constructor does not take.
   */
  private final MembersInjector<RentPayPresenterImpl> presenterMembersInjector;

  private final Provider<RentPayContract.RentPayView> viewProvider;

  private final Provider<PassengerRepository> rentRepositoryProvider;

  /**
   * Its value is the third constructor argument. The order of the three provider values must match
   * RentPayPresenterImpl's constructor.
   */
  private final Provider<OrderRepository> payRepositoryProvider;

  public RentPayFactory(
      MembersInjector<RentPayPresenterImpl> presenterMembersInjector,
      Provider<RentPayContract.RentPayView> viewProvider,
      Provider<PassengerRepository> rentRepositoryProvider,
      Provider<OrderRepository> payRepositoryProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rentRepositoryProvider != null;
    this.rentRepositoryProvider = rentRepositoryProvider;
    assert payRepositoryProvider != null;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  @Override
  public RentPayPresenterImpl get() {
    // Construction comes first so the injector has an instance to fill;
    // MembersInjectors.injectMembers returns that same presenter after injecting it.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new RentPayPresenterImpl(viewProvider.get(), rentRepositoryProvider.get(), payRepositoryProvider.get()));
  }

  /**
   * Static shortcut to the constructor, taking the same arguments in the same order.
   */
  public static Factory<RentPayPresenterImpl> create(
      MembersInjector<RentPayPresenterImpl> presenterMembersInjector,
      Provider<RentPayContract.RentPayView> viewProvider,
      Provider<PassengerRepository> rentRepositoryProvider,
      Provider<OrderRepository> payRepositoryProvider) {
    return new RentPayFactory(presenterMembersInjector, viewProvider, rentRepositoryProvider, payRepositoryProvider);
  }
}
