/*
 * Fills the injectable fields of KinshipEditActivity from three providers. The dataManager field
 * gets a LogUploadPresenter, the shared activity helper receives the AppSettings provider, and
 * presenter gets a KinshipEditPresenter. The component calls injectMembers once per inject.
 * injectPresenter sets only the presenter, from the provider it is given.
 */
package anda.travel.passenger.module.kinship.edit;

import dagger.MembersInjector;
import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class KinshipEditActivity_MembersInjector
    implements MembersInjector<KinshipEditActivity> {
  private final Provider<LogUploadPresenter> repositoryProvider;

  private final Provider<AppSettings> toolsProvider;

  private final Provider<KinshipEditPresenter> presenterProvider;

  public KinshipEditActivity_MembersInjector(
      Provider<LogUploadPresenter> repositoryProvider,
      Provider<AppSettings> toolsProvider,
      Provider<KinshipEditPresenter> presenterProvider) {
    // These asserts act only with assertions enabled; otherwise a null provider is accepted and
    // fails on its first get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert toolsProvider != null;
    this.toolsProvider = toolsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KinshipEditActivity> create(
      Provider<LogUploadPresenter> repositoryProvider,
      Provider<AppSettings> toolsProvider,
      Provider<KinshipEditPresenter> presenterProvider) {
    return new KinshipEditActivity_MembersInjector(
        repositoryProvider, toolsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(KinshipEditActivity instance) {
    // A null activity is rejected with an explicit message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first and the presenter last; each value is taken fresh from its
    // provider at this moment.
    instance.dataManager = repositoryProvider.get();
    ActivityMembersInjector.injectUtils(instance, toolsProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      KinshipEditActivity instance, Provider<KinshipEditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
