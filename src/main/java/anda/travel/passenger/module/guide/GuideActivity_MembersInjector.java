package anda.travel.passenger.module.guide;

import a.e;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import javax.b.c;

public final class GuideActivity_MembersInjector implements e<GuideActivity> {
  private final c<LogUploadPresenter> repositoryProvider;
  private final c<AppSettings> utilsProvider;

  public GuideActivity_MembersInjector(c<LogUploadPresenter> repositoryProvider, c<AppSettings> utilsProvider) {  
      assert repositoryProvider != null;
      this.repositoryProvider = repositoryProvider;
      assert utilsProvider != null;
      this.utilsProvider = utilsProvider;
  }

  public static e<GuideActivity> create(c<LogUploadPresenter> repositoryProvider, c<AppSettings> utilsProvider) {
      return new GuideActivity_MembersInjector(repositoryProvider, utilsProvider);
  }

  @Override
  public void a(GuideActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = repositoryProvider.get();
    ActivityMembersInjector.injectUtils(instance, utilsProvider);
    instance.appSettings = utilsProvider.get();
  }

  public static void injectUtils(GuideActivity instance, c<AppSettings> utilsProvider) {  
    instance.appSettings = utilsProvider.get();
  }
}
