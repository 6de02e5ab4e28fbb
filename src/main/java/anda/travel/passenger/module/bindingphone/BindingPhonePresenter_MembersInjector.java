/*
 * Injects the presenter's inherited members by delegating to
 * BasePresenterMembersInjector.injectUtils with the AppSettings provider.
 * BindingPhonePresenter_Factory calls this right after constructing each presenter.
 */
package anda.travel.passenger.module.bindingphone;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingPhonePresenter_MembersInjector implements MembersInjector<BindingPhonePresenter> {
  private final Provider<AppSettings> utilsProvider;

  public BindingPhonePresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<BindingPhonePresenter> create(Provider<AppSettings> utilsProvider) {
    return new BindingPhonePresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(BindingPhonePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the base-class members are set here; the presenter's own dependencies arrive through
    // its constructor.
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
