/*
 * Injects the presenter's inherited member by passing the AppSettings provider to
 * BasePresenterMembersInjector.injectUtils. The presenter factory runs it on every new presenter
 * right after construction.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeaddressPresenter_MembersInjector implements MembersInjector<ChangeaddressPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public ChangeaddressPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<ChangeaddressPresenter> create(Provider<AppSettings> utilsProvider) {
    return new ChangeaddressPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(ChangeaddressPresenter instance) {
    // A null instance is refused with a NullPointerException before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
