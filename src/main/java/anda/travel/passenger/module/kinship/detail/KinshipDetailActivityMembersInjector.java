/*
 * Injects a KinshipDetailActivity with a LogUploadPresenter, AppSettings and a
 * KinshipDetailPresenter, pulling each from its provider at injection time. The constructor
 * requires non-null providers (checked only when assertions are on). injectMembers fills all
 * three, while injectPresenter sets just the presenter.
 */
package anda.travel.passenger.module.kinship.detail;

import dagger.MembersInjector;
import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class KinshipDetailActivityMembersInjector
    implements MembersInjector<KinshipDetailActivity> {
  private final Provider<LogUploadPresenter> repositoryProvider;

  private final Provider<AppSettings> utilsProvider;

  private final Provider<KinshipDetailPresenter> presenterProvider;

  public KinshipDetailActivityMembersInjector(Provider<LogUploadPresenter> repositoryProvider,
                                              Provider<AppSettings> utilsProvider,
                                              Provider<KinshipDetailPresenter> presenterProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KinshipDetailActivity> create(
      Provider<LogUploadPresenter> repositoryProvider,
      Provider<AppSettings> utilsProvider,
      Provider<KinshipDetailPresenter> presenterProvider) {
    return new KinshipDetailActivityMembersInjector(
        repositoryProvider, utilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(KinshipDetailActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order: dataManager, then the utils through ActivityMembersInjector, then presenter; each
    // provider's get runs once per injection.
    instance.dataManager = repositoryProvider.get();
    ActivityMembersInjector.injectUtils(instance, utilsProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving the other injected fields untouched.
   */
  public static void injectPresenter(
      KinshipDetailActivity instance, Provider<KinshipDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
