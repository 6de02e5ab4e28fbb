/*
 * Fills SelectCityFragment's two injected fields from providers. injectMembers sets both at once,
 * and the static helpers each set one field from a given provider.
 */
package anda.travel.passenger.module.selectcity;

import dagger.MembersInjector;

import anda.travel.passenger.data.location.LocationRepository;

import javax.inject.Provider;

public final class SelectCityFragment_MembersInjector
    implements MembersInjector<SelectCityFragment> {
  private final Provider<SelectCityPresenterImpl> presenterProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public SelectCityFragment_MembersInjector(
      Provider<SelectCityPresenterImpl> presenterProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<SelectCityFragment> create(
      Provider<SelectCityPresenterImpl> presenterProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SelectCityFragment_MembersInjector(presenterProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectCityFragment instance) {
    // A null fragment is rejected up front. Each call then pulls a value from both providers, so
    // what a second injection gets depends on those providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.locationRepository = locationRepositoryProvider.get();
  }

  public static void injectPresenter(
      SelectCityFragment instance, Provider<SelectCityPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLocationRepository(
      SelectCityFragment instance, Provider<LocationRepository> locationRepositoryProvider) {
    instance.locationRepository = locationRepositoryProvider.get();
  }
}
