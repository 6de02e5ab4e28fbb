/*
 * Injects a RentCarPresenter's inherited AppSettings dependency by passing it and the stored
 * provider to BasePresenterMembersInjector.injectUtils.
 */
package anda.travel.passenger.module.rentalcar;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentCarPresenter_MembersInjector implements MembersInjector<RentCarPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public RentCarPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<RentCarPresenter> create(Provider<AppSettings> utilsProvider) {
    return new RentCarPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(RentCarPresenter instance) {
    // A null presenter fails fast, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
