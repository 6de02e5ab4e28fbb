/*
 * Fills in the WalletPresenter fields that its constructor leaves unset, by passing the
 * AppSettings provider to BasePresenterMembersInjector.injectUtils.
 */
package anda.travel.passenger.module.wallet;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletPresenter_MembersInjector implements MembersInjector<WalletPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public WalletPresenter_MembersInjector (Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<WalletPresenter> create(
      Provider<AppSettings> utilsProvider) {
    return new WalletPresenter_MembersInjector (utilsProvider);
  }


  @Override
  public void injectMembers(WalletPresenter instance) {
    // A null instance throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
