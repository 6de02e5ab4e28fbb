/*
 * Dagger factory that builds a MapPresenter on each get(). It pulls the view and the three
 * repositories from their providers, calls the constructor, and then passes the new object through
 * the members injector so the base-class fields are filled before it is returned. No instance is
 * cached, so every get() yields a new presenter.
 */
package anda.travel.passenger.module.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  /**
   * Runs after construction to inject the members MapPresenter inherits from BasePresenter.
   */
  private final MembersInjector<MapPresenter> membersInjector;

  private final Provider<MapContract.View> viewProvider;

  private final Provider<AddressRepositoryImpl> locationRepoProvider;

  private final Provider<PassengerRepository> userRepoProvider;

  private final Provider<LocationRepository> areaRepoProvider;

  public MapPresenter_Factory(
      MembersInjector<MapPresenter> membersInjector,
      Provider<MapContract.View> viewProvider,
      Provider<AddressRepositoryImpl> locationRepoProvider,
      Provider<PassengerRepository> userRepoProvider,
      Provider<LocationRepository> areaRepoProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null providers are
    // accepted here and fail later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert locationRepoProvider != null;
    this.locationRepoProvider = locationRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert areaRepoProvider != null;
    this.areaRepoProvider = areaRepoProvider;
  }

  @Override
  public MapPresenter get() {
    // Provider order must match the MapPresenter constructor: view, address repository, passenger
    // repository, location repository.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MapPresenter(
            viewProvider.get(),
            locationRepoProvider.get(),
            userRepoProvider.get(),
            areaRepoProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> membersInjector,
      Provider<MapContract.View> viewProvider,
      Provider<AddressRepositoryImpl> locationRepoProvider,
      Provider<PassengerRepository> userRepoProvider,
      Provider<LocationRepository> areaRepoProvider) {
    return new MapPresenter_Factory(
        membersInjector, viewProvider, locationRepoProvider, userRepoProvider, areaRepoProvider);
  }
}
