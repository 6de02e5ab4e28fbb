/*
 * Sets the fragment's presenter field from a provider. injectMembers rejects a null fragment and
 * then asks presenterProvider for a presenter. The static injectFragment does the same assignment
 * for a given provider without the null check.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemResultFragment_MembersInjector implements MembersInjector<RedeemResultFragment> {
  private final Provider<RedeemResultPresenter> presenterProvider;

  public RedeemResultFragment_MembersInjector(Provider<RedeemResultPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RedeemResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call makes a fresh get, so with the presenter factory wired in the component every
    // injection receives a new presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragment(RedeemResultFragment instance, Provider<RedeemResultPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RedeemResultFragment> create(Provider<RedeemResultPresenter> presenterProvider) {
    return new RedeemResultFragment_MembersInjector(presenterProvider);
  }
}
