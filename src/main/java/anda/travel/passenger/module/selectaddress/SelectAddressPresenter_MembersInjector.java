/*
 * Completes a SelectAddressPresenter after construction by passing the AppSettings provider to
 * BasePresenterMembersInjector.injectUtils, which handles the BasePresenter part.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class SelectAddressPresenter_MembersInjector implements dagger.MembersInjector<SelectAddressPresenter> {
  private final javax.inject.Provider<AppSettings> utilsProvider;

  public SelectAddressPresenter_MembersInjector(javax.inject.Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static dagger.MembersInjector<SelectAddressPresenter> create(javax.inject.Provider<AppSettings> utilsProvider) {
    return new SelectAddressPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(SelectAddressPresenter instance) {
    // A null presenter is rejected before delegation, with the same message the other injectors
    // use.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
