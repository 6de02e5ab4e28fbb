/*
 * Dagger members injector for NewRouteListPresenter. It keeps an AppSettings provider and, in
 * injectMembers, hands it to BasePresenterMembersInjector.injectUtils, so the presenter gets the
 * same base-class injection as other presenters.
 */
package anda.travel.passenger.module.newroute.newroutelist;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRouteListPresenterMembersInjector
    implements MembersInjector<NewRouteListPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public NewRouteListPresenterMembersInjector(Provider<AppSettings> utilsProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<NewRouteListPresenter> create(Provider<AppSettings> utilsProvider) {
    return new NewRouteListPresenterMembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(NewRouteListPresenter instance) {
    // A null instance fails fast instead of being passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
