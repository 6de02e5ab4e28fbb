/*
 * Sets the fragment's two @Inject fields from providers. injectMembers pulls a fresh value from
 * each provider on every call, and the static helpers set one field at a time.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.data.location.LocationRepository;

public final class AirportSelectCityFragment_MembersInjector
    implements dagger.MembersInjector<AirportSelectCityFragment> {
  private final javax.inject.Provider<AirportSelectCityPresenter> presenterProvider;

  private final javax.inject.Provider<LocationRepository> repositoryProvider;

  public AirportSelectCityFragment_MembersInjector(
      javax.inject.Provider<AirportSelectCityPresenter> presenterProvider,
      javax.inject.Provider<LocationRepository> repositoryProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<AirportSelectCityFragment> create(
      javax.inject.Provider<AirportSelectCityPresenter> presenterProvider,
      javax.inject.Provider<LocationRepository> repositoryProvider) {
    return new AirportSelectCityFragment_MembersInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AirportSelectCityFragment instance) {
    // Rejects null with a NullPointerException before touching any field, so no partial injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, which is why this class has to sit in the fragment's
    // package.
    instance.presenter = presenterProvider.get();
    instance.locationRepository = repositoryProvider.get();
  }

  public static void injectPresenter(
      AirportSelectCityFragment instance,
      javax.inject.Provider<AirportSelectCityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRepository(
      AirportSelectCityFragment instance,
      javax.inject.Provider<LocationRepository> repositoryProvider) {
    instance.locationRepository = repositoryProvider.get();
  }
}
