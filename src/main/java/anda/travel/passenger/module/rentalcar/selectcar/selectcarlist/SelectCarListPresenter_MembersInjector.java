/*
 * Fills the presenter's inherited fields after construction by passing it and the app settings
 * provider to BasePresenterMembersInjector.injectUtils. A null presenter is rejected with
 * NullPointerException.
 */
package anda.travel.passenger.module.rentalcar.selectcar.selectcarlist;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCarListPresenter_MembersInjector
    implements MembersInjector<SelectCarListPresenter> {
  private final Provider<AppSettings> appSettingsProvider;

  public SelectCarListPresenter_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<SelectCarListPresenter> create(
      Provider<AppSettings> appSettingsProvider) {
    return new SelectCarListPresenter_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(SelectCarListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, appSettingsProvider);
  }
}
