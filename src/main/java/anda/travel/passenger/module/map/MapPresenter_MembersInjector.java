/*
 * Fills the fields MapPresenter inherits from BasePresenter by handing the instance and the
 * AppSettings provider to BasePresenterMembersInjector.injectUtils.
 */
package anda.travel.passenger.module.map;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
  /**
   * Source of the AppSettings value given to injectUtils.
   */
  private final Provider<AppSettings> appSettingsProvider;

  public MapPresenter_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<MapPresenter> create(Provider<AppSettings> appSettingsProvider) {
    return new MapPresenter_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(MapPresenter instance) {
    // A null target is rejected before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, appSettingsProvider);
  }
}
