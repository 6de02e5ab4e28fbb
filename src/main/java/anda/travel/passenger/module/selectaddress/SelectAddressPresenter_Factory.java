/*
 * Creates a SelectAddressPresenter on each get(). It takes one instance from each of five
 * providers, passes them to the constructor in order, and runs the members injector on the new
 * object before returning it. Nothing is cached, so two calls give two presenters.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;

public final class SelectAddressPresenter_Factory implements dagger.internal.Factory<SelectAddressPresenter> {
  /**
   * This runs after construction, so the presenter's constructor cannot rely on anything it
   * injects.
   */
  private final dagger.MembersInjector<SelectAddressPresenter> membersInjector;

  private final javax.inject.Provider<LocationRepository> addressRepositoryProvider;

  private final javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  private final javax.inject.Provider<AddressRepositoryImpl> localRepositoryProvider;

  private final javax.inject.Provider<anda.travel.passenger.data.repository.PassengerRepository> cityRepositoryProvider;

  private final javax.inject.Provider<SelectAddressContract.View2> viewProvider;

  public SelectAddressPresenter_Factory(
      dagger.MembersInjector<SelectAddressPresenter> membersInjector,
      javax.inject.Provider<LocationRepository> addressRepositoryProvider,
      javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<AddressRepositoryImpl> localRepositoryProvider,
      javax.inject.Provider<anda.travel.passenger.data.repository.PassengerRepository> cityRepositoryProvider,
      javax.inject.Provider<SelectAddressContract.View2> viewProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectAddressPresenter get() {
    return createPresenter();
  }

  public SelectAddressPresenter createPresenter() {
    // Arguments map by position: userRepositoryProvider feeds the parameter named cityRepository,
    // and cityRepositoryProvider feeds businessRepository.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new SelectAddressPresenter(addressRepositoryProvider.get(), userRepositoryProvider.get(), localRepositoryProvider.get(), cityRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point used by DaggerSelectAddressComponent; it does the same as calling the
   * constructor.
   */
  public static dagger.internal.Factory<SelectAddressPresenter> create(
      dagger.MembersInjector<SelectAddressPresenter> membersInjector,
      javax.inject.Provider<LocationRepository> addressRepositoryProvider,
      javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<AddressRepositoryImpl> localRepositoryProvider,
      javax.inject.Provider<anda.travel.passenger.data.repository.PassengerRepository> cityRepositoryProvider,
      javax.inject.Provider<SelectAddressContract.View2> viewProvider) {
    return new SelectAddressPresenter_Factory(membersInjector, addressRepositoryProvider, userRepositoryProvider, localRepositoryProvider, cityRepositoryProvider, viewProvider);
  }
}
