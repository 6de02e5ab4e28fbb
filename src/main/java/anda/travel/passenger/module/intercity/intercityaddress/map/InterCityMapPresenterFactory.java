/*
 * Builds map presenters. get resolves the view and both repositories from their providers and
 * calls the constructor, then runs the members injector on the new object to fill its injected
 * fields. Nothing is cached, so every get returns a separate presenter wired to whatever the
 * providers return at that moment.
 */
package anda.travel.passenger.module.intercity.intercityaddress.map;

import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InterCityMapPresenterFactory implements Factory<InterCityMapPresenter> {
  private final MembersInjector<InterCityMapPresenter> membersInjector;

  private final Provider<InterCityMapContract.View2 > viewProvider;

  private final Provider<LocationRepository> addressDataSourceProvider;

  private final Provider<PassengerRepository> passengerDataSourceProvider;

  public InterCityMapPresenterFactory(
      MembersInjector<InterCityMapPresenter> membersInjector,
      Provider<InterCityMapContract.View2 > viewProvider,
      Provider<LocationRepository> addressDataSourceProvider,
      Provider<PassengerRepository> passengerDataSourceProvider) {

    // These asserts only check when assertions are enabled; otherwise a null provider surfaces as
    // NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert addressDataSourceProvider != null;
    this.addressDataSourceProvider = addressDataSourceProvider;
    assert passengerDataSourceProvider != null;
    this.passengerDataSourceProvider = passengerDataSourceProvider;
  }

  @Override
  public InterCityMapPresenter get() {
    // Constructor injection happens first and field injection second, so fields such as
    // userSession are still unset while the constructor runs; injectMembers returns the same
    // instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new InterCityMapPresenter(
            viewProvider.get(), addressDataSourceProvider.get(), passengerDataSourceProvider.get()));
  }

  public static Factory<InterCityMapPresenter> create(
      MembersInjector<InterCityMapPresenter> membersInjector,
      Provider<InterCityMapContract.View2 > viewProvider,
      Provider<LocationRepository> addressDataSourceProvider,
      Provider<PassengerRepository> passengerDataSourceProvider) {
    return new InterCityMapPresenterFactory(
        membersInjector, viewProvider, addressDataSourceProvider, passengerDataSourceProvider);
  }
}
