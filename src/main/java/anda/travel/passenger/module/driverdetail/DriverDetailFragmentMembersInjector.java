/*
 * Sets DriverDetailFragment.presenter from a provider. injectMembers rejects a null fragment with
 * a descriptive NullPointerException; the static injectPresenter has no such check.
 */
package anda.travel.passenger.module.driverdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverDetailFragmentMembersInjector implements MembersInjector<DriverDetailFragment> {
  private final Provider<DriverDetailPresenter> presenterProvider;

  public DriverDetailFragmentMembersInjector(Provider<DriverDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverDetailFragment> create(
      Provider<DriverDetailPresenter> presenterProvider) {
    return new DriverDetailFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, and any presenter already in the field is
    // overwritten.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DriverDetailFragment instance, Provider<DriverDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
