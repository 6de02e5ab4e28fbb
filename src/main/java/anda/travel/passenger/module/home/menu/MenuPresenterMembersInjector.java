/*
 * Fills the injected members of an already built MenuPresenter by handing it, together with the
 * AppSettings provider, to BasePresenterMembersInjector.injectUtils.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MenuPresenterMembersInjector implements MembersInjector<MenuPresenter> {
  private final Provider<AppSettings> appSettingsProvider;

  public MenuPresenterMembersInjector(Provider<AppSettings> appSettingsProvider) {
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<MenuPresenter> create(Provider<AppSettings> appSettingsProvider) {
    return new MenuPresenterMembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(MenuPresenter instance) {
    // A null presenter fails with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not an AppSettings value, so injectUtils decides when it
    // is resolved.
    BasePresenterMembersInjector.injectUtils(instance, appSettingsProvider);
  }
}
