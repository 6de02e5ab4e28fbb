/*
 * Fills ConfigManager's appSettings field from a Provider. injectMembers rejects a null target
 * with a NullPointerException, while the static injectAppSettings assigns the field without that
 * check.
 */
package anda.travel.passenger.util.session;

import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigManager_MembersInjector implements MembersInjector<ConfigManager> {
  private final Provider<AppSettings> appSettingsProvider;

  public ConfigManager_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    // The assert only runs when assertions are enabled, so a null provider would otherwise fail
    // later on get().
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<ConfigManager> create(Provider<AppSettings> appSettingsProvider) {
    return new ConfigManager_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(ConfigManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so whether instances are shared depends on how the provider
    // is bound.
    instance.appSettings = appSettingsProvider.get();
  }

  public static void injectAppSettings(
      ConfigManager instance, Provider<AppSettings> appSettingsProvider) {
    instance.appSettings = appSettingsProvider.get();
  }
}
