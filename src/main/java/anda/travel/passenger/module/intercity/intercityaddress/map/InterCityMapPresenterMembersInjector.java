/*
 * Fills the presenter's injected fields once the presenter exists: first the base class's fields,
 * then userSession, both taken from the same settings provider.
 */
package anda.travel.passenger.module.intercity.intercityaddress.map;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterCityMapPresenterMembersInjector
    implements MembersInjector<InterCityMapPresenter> {
  private final Provider<AppSettings> userSessionProvider;

  public InterCityMapPresenterMembersInjector(Provider<AppSettings> userSessionProvider) {

    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<InterCityMapPresenter> create(
      Provider<AppSettings> userSessionProvider) {
    return new InterCityMapPresenterMembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(InterCityMapPresenter instance) {
    // A null presenter is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before the subclass field, and each get queries the provider again.
    BasePresenterMembersInjector.injectUtils(instance, userSessionProvider);
    instance.userSession = userSessionProvider.get();
  }

  public static void injectUserSession(
      InterCityMapPresenter instance, Provider<AppSettings> userSessionProvider) {
    // Sets only userSession, without the null check or the base fields.
    instance.userSession = userSessionProvider.get();
  }
}
