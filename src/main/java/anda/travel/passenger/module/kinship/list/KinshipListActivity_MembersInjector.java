/*
 * Fills a KinshipListActivity's injected fields from three providers. dataManager gets the
 * LogUploadPresenter, the settings are set through ActivityMembersInjector.injectUtils, and
 * presenter gets a KinshipListPresenter. Each call to injectMembers asks every provider again.
 */
package anda.travel.passenger.module.kinship.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

public final class KinshipListActivity_MembersInjector
    implements MembersInjector<KinshipListActivity> {
  /**
   * Holds the LogUploadPresenter provider despite its name; its value goes to dataManager.
   */
  private final Provider<LogUploadPresenter> userRepositoryProvider;

  private final Provider<AppSettings> utilsProvider;

  private final Provider<KinshipListPresenter> presenterProvider;

  public KinshipListActivity_MembersInjector(
      Provider<LogUploadPresenter> userRepositoryProvider,
      Provider<AppSettings> utilsProvider,
      Provider<KinshipListPresenter> presenterProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KinshipListActivity> create(
      Provider<LogUploadPresenter> userRepositoryProvider,
      Provider<AppSettings> utilsProvider,
      Provider<KinshipListPresenter> presenterProvider) {
    return new KinshipListActivity_MembersInjector(
        userRepositoryProvider, utilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(KinshipListActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = userRepositoryProvider.get();
    // The provider itself is passed, not a value, so injectUtils decides how to use it.
    ActivityMembersInjector.injectUtils(instance, utilsProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter and leaves dataManager and the settings untouched.
   */
  public static void injectPresenter(
      KinshipListActivity instance, Provider<KinshipListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
