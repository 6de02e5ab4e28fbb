/*
 * Sets the presenter field of a BindingPhoneFragment from a provider when BindingPhoneComponent
 * runs inject(fragment). The field must stay non-private for this assignment to compile.
 */
package anda.travel.passenger.module.bindingphone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingPhoneFragment_MembersInjector implements MembersInjector<BindingPhoneFragment> {
  private final Provider<BindingPhonePresenter> presenterProvider;

  public BindingPhoneFragment_MembersInjector(Provider<BindingPhonePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindingPhoneFragment> create(Provider<BindingPhonePresenter> presenterProvider) {
    return new BindingPhoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindingPhoneFragment instance) {
    // A null fragment is refused up front; the static injectPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BindingPhoneFragment instance, Provider<BindingPhonePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
