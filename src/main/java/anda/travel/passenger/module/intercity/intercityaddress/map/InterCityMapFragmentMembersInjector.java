/*
 * Fills the map fragment's presenter field from a provider; the instance method rejects null,
 * while the static helper sets the field without that check.
 */
package anda.travel.passenger.module.intercity.intercityaddress.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterCityMapFragmentMembersInjector implements MembersInjector<InterCityMapFragment> {
  private final Provider<InterCityMapPresenter> presenterProvider;

  public InterCityMapFragmentMembersInjector(Provider<InterCityMapPresenter> presenterProvider) {

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InterCityMapFragment> create(
      Provider<InterCityMapPresenter> presenterProvider) {
    return new InterCityMapFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InterCityMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider; with the presenter factory behind it, that
    // means a new presenter each time.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InterCityMapFragment instance, Provider<InterCityMapPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
