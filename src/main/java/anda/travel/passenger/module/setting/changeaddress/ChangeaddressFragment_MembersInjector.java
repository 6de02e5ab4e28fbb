/*
 * Sets the fragment's presenter field from a provider. Each injectMembers call takes a new get
 * from that provider.
 */
package anda.travel.passenger.module.setting.changeaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeaddressFragment_MembersInjector implements MembersInjector<ChangeaddressFragment> {
  private final Provider<ChangeaddressPresenter> presenterProvider;

  public ChangeaddressFragment_MembersInjector(Provider<ChangeaddressPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeaddressFragment> create(Provider<ChangeaddressPresenter> presenterProvider) {
    return new ChangeaddressFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeaddressFragment instance) {
    // A null fragment is refused here with a NullPointerException; the static injectPresenter
    // below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChangeaddressFragment instance, Provider<ChangeaddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
