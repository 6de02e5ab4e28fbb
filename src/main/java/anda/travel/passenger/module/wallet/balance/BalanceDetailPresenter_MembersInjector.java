/*
 * Fills in the BalanceDetailPresenter fields its constructor leaves unset, by giving
 * BasePresenterMembersInjector.injectUtils the AppSettings provider.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceDetailPresenter_MembersInjector
    implements MembersInjector<BalanceDetailPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public BalanceDetailPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<BalanceDetailPresenter> create(
      Provider<AppSettings> utilsProvider) {
    return new BalanceDetailPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(BalanceDetailPresenter instance) {
    // Rejects a null presenter before touching the provider, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
