package anda.travel.passenger.common;

import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PassengerBaseActivity. It keeps one Provider per injected field.
 * injectMembers sets dataManager itself and hands the AppSettings provider to
 * ActivityMembersInjector.injectUtils. The static injectDataManager sets only dataManager.
 */
public final class PassengerBaseActivity_MembersInjector implements MembersInjector<PassengerBaseActivity> {
  private final Provider<LogUploadPresenter> dataManagerProvider;
  private final Provider<AppSettings> appSettingsProvider;

  public PassengerBaseActivity_MembersInjector(
      Provider<LogUploadPresenter> dataManagerProvider, Provider<AppSettings> appSettingsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at its first get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<PassengerBaseActivity> create(
      Provider<LogUploadPresenter> dataManagerProvider, Provider<AppSettings> appSettingsProvider) {
    return new PassengerBaseActivity_MembersInjector(dataManagerProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(PassengerBaseActivity instance) {
    // A null activity is rejected with this message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
    // appSettings is not assigned in this class; its provider is passed to ActivityMembersInjector
    // instead.
    ActivityMembersInjector.injectUtils(instance, appSettingsProvider);
  }

  public static void injectDataManager(
      PassengerBaseActivity instance, Provider<LogUploadPresenter> dataManagerProvider) {
    // Only dataManager changes; appSettings keeps whatever it held.
    instance.dataManager = dataManagerProvider.get();
  }
}
