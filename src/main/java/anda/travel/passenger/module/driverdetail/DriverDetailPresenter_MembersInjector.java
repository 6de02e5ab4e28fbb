package anda.travel.passenger.module.driverdetail;

import a.e;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class DriverDetailPresenter_MembersInjector implements e<DriverDetailPresenter> {
  private final javax.b.c<AppSettings> utilsProvider;

  public DriverDetailPresenter_MembersInjector(javax.b.c<AppSettings> utilsProvider) {  
      assert utilsProvider != null;
      this.utilsProvider = utilsProvider;
  }

  public static e<DriverDetailPresenter> create(javax.b.c<AppSettings> utilsProvider) {
      return new DriverDetailPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void a(DriverDetailPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
