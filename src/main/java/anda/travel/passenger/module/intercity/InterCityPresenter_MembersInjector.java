/*
 * Fills InterCityPresenter's injected fields from one AppSettings provider. injectMembers first
 * lets BasePresenterMembersInjector fill the base-class fields and then sets userCache;
 * injectFields sets only userCache.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterCityPresenter_MembersInjector
    implements MembersInjector<InterCityPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public InterCityPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<InterCityPresenter> create(Provider<AppSettings> utilsProvider) {
    return new InterCityPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(InterCityPresenter instance) {
    // A null instance is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
    // The provider is asked again here, so userCache and the base field hold the same object only
    // if the provider returns the same instance each time.
    instance.userCache = utilsProvider.get();
  }

  public static void injectFields(
      InterCityPresenter instance, Provider<AppSettings> utilsProvider) {
    instance.userCache = utilsProvider.get();
  }
}
