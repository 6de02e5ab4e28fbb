/*
 * Builds TaxiHomePresenter instances for Dagger. create wraps one provider per constructor
 * dependency plus a members injector. Each get() call pulls values from those providers,
 * constructs a new presenter and then runs the members injector on it, so field members such as
 * cacheHelper are set before the instance is returned. Whether the repositories and the state
 * store are shared between presenters depends on the scopes of the providers passed in.
 */
package anda.travel.passenger.module.home.taxi;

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

@SuppressWarnings("unchecked")
public final class TaxiHomePresenterFactory implements Factory<TaxiHomePresenter> {
  /**
   * Sets field members after construction; get() applies it to each new presenter.
   */
  private final MembersInjector<TaxiHomePresenter> membersInjector;

  private final Provider<TaxiContract.View2> viewProvider;

  private final Provider<LocationRepository> locationRepoProvider;

  private final Provider<AddressRepositoryImpl> addressRepoProvider;

  private final Provider<PassengerRepository> passengerRepoProvider;

  private final Provider<OrderRepository> orderRepoProvider;

  private final Provider<FeedbackRepository> userRepoProvider;

  private final Provider<BookingState> stateStoreProvider;

  public TaxiHomePresenterFactory(
      MembersInjector<TaxiHomePresenter> membersInjector,
      Provider<TaxiContract.View2> viewProvider,
      Provider<LocationRepository> locationRepoProvider,
      Provider<AddressRepositoryImpl> addressRepoProvider,
      Provider<PassengerRepository> passengerRepoProvider,
      Provider<OrderRepository> orderRepoProvider,
      Provider<FeedbackRepository> userRepoProvider,
      Provider<BookingState> stateStoreProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert locationRepoProvider != null;
    this.locationRepoProvider = locationRepoProvider;
    assert addressRepoProvider != null;
    this.addressRepoProvider = addressRepoProvider;
    assert passengerRepoProvider != null;
    this.passengerRepoProvider = passengerRepoProvider;
    assert orderRepoProvider != null;
    this.orderRepoProvider = orderRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert stateStoreProvider != null;
    this.stateStoreProvider = stateStoreProvider;
  }

  @Override
  public TaxiHomePresenter get() {
    // Constructor arguments come from their providers in parameter order; the injector then fills
    // the fields and the same instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TaxiHomePresenter(
            viewProvider.get(),
            locationRepoProvider.get(),
            addressRepoProvider.get(),
            passengerRepoProvider.get(),
            orderRepoProvider.get(),
            userRepoProvider.get(),
            stateStoreProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor.
   */
  public static Factory<TaxiHomePresenter> create(
      MembersInjector<TaxiHomePresenter> membersInjector,
      Provider<TaxiContract.View2> viewProvider,
      Provider<LocationRepository> locationRepoProvider,
      Provider<AddressRepositoryImpl> addressRepoProvider,
      Provider<PassengerRepository> passengerRepoProvider,
      Provider<OrderRepository> orderRepoProvider,
      Provider<FeedbackRepository> userRepoProvider,
      Provider<BookingState> stateStoreProvider) {
    return new TaxiHomePresenterFactory(
        membersInjector,
        viewProvider,
        locationRepoProvider,
        addressRepoProvider,
        passengerRepoProvider,
        orderRepoProvider,
        userRepoProvider,
        stateStoreProvider);
  }
}
