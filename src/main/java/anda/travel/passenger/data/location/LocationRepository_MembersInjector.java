/*
 * Dagger members injector for LocationRepository. After the object is built, it fills the
 * appSettings field from a provider, either through injectMembers or through the static
 * injectAppSettings.
 */
package anda.travel.passenger.data.location;

import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationRepository_MembersInjector implements MembersInjector<LocationRepository> {
  private final Provider<AppSettings> appSettingsProvider;

  public LocationRepository_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<LocationRepository> create(
      Provider<AppSettings> appSettingsProvider) {
    return new LocationRepository_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(LocationRepository instance) {
    // Rejects a null target with NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appSettings = appSettingsProvider.get();
  }

  /**
   * Static form for callers that already hold both the instance and the provider; unlike
   * injectMembers, it does not null-check the instance.
   */
  public static void injectAppSettings(
      LocationRepository instance, Provider<AppSettings> appSettingsProvider) {
    instance.appSettings = appSettingsProvider.get();
  }
}
