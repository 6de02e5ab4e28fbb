/*
 * Fills the injected members of an already built HomeControlsPresenter by delegating to
 * BasePresenterMembersInjector with the single AppSettings provider it holds.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeControlsPresenter_MembersInjector implements MembersInjector<HomeControlsPresenter> {
  private final Provider<AppSettings> appSettingsProvider;

  public HomeControlsPresenter_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<HomeControlsPresenter> create(Provider<AppSettings> appSettingsProvider) {
    return new HomeControlsPresenter_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(HomeControlsPresenter instance) {
    // A null instance fails fast with a NullPointerException before it can reach the shared base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, appSettingsProvider);
  }
}
