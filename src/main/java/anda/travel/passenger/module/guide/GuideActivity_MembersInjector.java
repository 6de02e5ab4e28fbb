/*
 * Injects GuideActivity's fields after construction. dataManager comes from a LogUploadPresenter
 * provider. The base activity's utilities are filled through ActivityMembersInjector, and
 * GuideActivity's own appSettings comes from the same AppSettings provider.
 */
package anda.travel.passenger.module.guide;

import dagger.MembersInjector;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<LogUploadPresenter> repositoryProvider;
  private final Provider<AppSettings> utilsProvider;

  public GuideActivity_MembersInjector(Provider<LogUploadPresenter> repositoryProvider, Provider<AppSettings> utilsProvider) {  
      assert repositoryProvider != null;
      this.repositoryProvider = repositoryProvider;
      assert utilsProvider != null;
      this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<GuideActivity> create(Provider<LogUploadPresenter> repositoryProvider, Provider<AppSettings> utilsProvider) {
      return new GuideActivity_MembersInjector(repositoryProvider, utilsProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {  
    // Rejects a null target before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = repositoryProvider.get();
    ActivityMembersInjector.injectUtils(instance, utilsProvider);
    // utilsProvider.get is called a second time for this field; whether it yields the same
    // AppSettings object as the base injection depends on the provider's scope.
    instance.appSettings = utilsProvider.get();
  }

  /**
   * Sets only appSettings and leaves dataManager and the base-class fields untouched.
   */
  public static void injectUtils(GuideActivity instance, Provider<AppSettings> utilsProvider) {  
    instance.appSettings = utilsProvider.get();
  }
}
