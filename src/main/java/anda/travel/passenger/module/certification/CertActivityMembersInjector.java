/*
 * Fills CertActivity's injected fields from three providers. The LogUploadPresenter goes into
 * dataManager, the AppSettings provider is handed to the shared activity injector, and a
 * CertPresenter goes into presenter. DaggerCertComponent builds this injector through create and
 * calls injectMembers once for each inject(activity).
 */
package anda.travel.passenger.module.certification;

import dagger.MembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;
import javax.inject.Provider;

public final class CertActivityMembersInjector implements MembersInjector<CertActivity> {
  private final Provider<LogUploadPresenter> dataManagerProvider;

  private final Provider<AppSettings> utilsProvider;

  private final Provider<CertPresenter> presenterProvider;

  public CertActivityMembersInjector(
      Provider<LogUploadPresenter> dataManagerProvider,
      Provider<AppSettings> utilsProvider,
      Provider<CertPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertActivity> create(
      Provider<LogUploadPresenter> dataManagerProvider,
      Provider<AppSettings> utilsProvider,
      Provider<CertPresenter> presenterProvider) {
    return new CertActivityMembersInjector(dataManagerProvider, utilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CertActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
    anda.travel.passenger.common.ActivityMembersInjector.injectUtils(instance, utilsProvider);
    // Each call asks the provider again, so every injection receives whatever presenter the
    // factory builds at that moment.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter and leaves dataManager and the settings untouched.
   */
  public static void injectPresenter(CertActivity instance, Provider<CertPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
