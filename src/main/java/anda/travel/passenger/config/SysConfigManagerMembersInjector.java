/*
 * Dagger injector for SysConfigManager's single field. Both injectMembers and the static
 * injectAppSettings set appSettings from the provider, calling get() once per injection.
 */
package anda.travel.passenger.config;

import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SysConfigManagerMembersInjector implements MembersInjector<SysConfigManager> {
  private final Provider<AppSettings> appSettingsProvider;

  public SysConfigManagerMembersInjector(Provider<AppSettings> appSettingsProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at its first
    // get().
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<SysConfigManager> create(Provider<AppSettings> appSettingsProvider) {
    return new SysConfigManagerMembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(SysConfigManager instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appSettings = appSettingsProvider.get();
  }

  public static void injectAppSettings(
      SysConfigManager instance, Provider<AppSettings> appSettingsProvider) {
    instance.appSettings = appSettingsProvider.get();
  }
}
