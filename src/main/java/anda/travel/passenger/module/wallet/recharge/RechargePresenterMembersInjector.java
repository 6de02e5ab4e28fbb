/*
 * Performs field injection for RechargePresenter by handing its AppSettings provider to
 * BasePresenterMembersInjector.injectUtils; one injector is built through create and applied to
 * each presenter after construction.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class RechargePresenterMembersInjector
    implements dagger.MembersInjector<RechargePresenter> {
  private final javax.inject.Provider<AppSettings> preferencesProvider;

  public RechargePresenterMembersInjector(
      javax.inject.Provider<AppSettings> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static dagger.MembersInjector<RechargePresenter> create(
      javax.inject.Provider<AppSettings> preferencesProvider) {
    return new RechargePresenterMembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RechargePresenter instance) {
    // A null instance is rejected with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, preferencesProvider);
  }
}
