/*
 * Sets the presenter's preferences field from the AppSettings provider, either through
 * injectMembers on an instance or through the static injectPreferences helper.
 */
package anda.travel.passenger.data.log;

import dagger.MembersInjector;

import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class LogUploadPresenterMembersInjector implements MembersInjector<LogUploadPresenter> {
  private final Provider<AppSettings> preferencesProvider;

  public LogUploadPresenterMembersInjector(Provider<AppSettings> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LogUploadPresenter> create(
      Provider<AppSettings> preferencesProvider) {
    return new LogUploadPresenterMembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(LogUploadPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Same assignment as injectMembers but without the null check, so a null instance fails at the
   * field access.
   */
  public static void injectPreferences(
      LogUploadPresenter instance, Provider<AppSettings> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
