package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class SelectAddressPresenter_MembersInjector implements a.e<SelectAddressPresenter> {
  private final javax.b.c<AppSettings> utilsProvider;

  public SelectAddressPresenter_MembersInjector(javax.b.c<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static a.e<SelectAddressPresenter> create(javax.b.c<AppSettings> utilsProvider) {
    return new SelectAddressPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void a(SelectAddressPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
