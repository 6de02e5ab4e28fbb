/*
 * Sets the fragment's package-visible presenter field from the provider. The component's inject
 * calls injectMembers, and through BalanceDetailPresenter_Factory each call builds a new
 * presenter.
 */
package anda.travel.passenger.module.wallet.balance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceDetailFragment_MembersInjector implements MembersInjector<BalanceDetailFragment> {
  private final Provider<BalanceDetailPresenter> presenterProvider;

  public BalanceDetailFragment_MembersInjector(Provider<BalanceDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BalanceDetailFragment> create(
      Provider<BalanceDetailPresenter> presenterProvider) {
    return new BalanceDetailFragment_MembersInjector(presenterProvider);
  }


  @Override
  public void injectMembers(BalanceDetailFragment instance) {
    // A null fragment throws before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, but without the null check.
   */
  public static void injectPresenter(
      BalanceDetailFragment instance, Provider<BalanceDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
