/*
 * Fills in the fields DriverDetailPresenter inherits from its base presenter after construction.
 * It does this by delegating to BasePresenterMembersInjector with an AppSettings provider.
 */
package anda.travel.passenger.module.driverdetail;

import dagger.MembersInjector;
import javax.inject.Provider;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class DriverDetailPresenter_MembersInjector implements MembersInjector<DriverDetailPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public DriverDetailPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {  
      assert utilsProvider != null;
      this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<DriverDetailPresenter> create(Provider<AppSettings> utilsProvider) {
      return new DriverDetailPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(DriverDetailPresenter instance) {  
    // A null instance fails here with a NullPointerException before the base injector or the
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
