package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class RechargePresenterMembersInjector
    implements a.e<RechargePresenter> {
  private final javax.b.c<AppSettings> preferencesProvider;

  public RechargePresenterMembersInjector(
      javax.b.c<AppSettings> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static a.e<RechargePresenter> create(
      javax.b.c<AppSettings> preferencesProvider) {
    return new RechargePresenterMembersInjector(preferencesProvider);
  }

  @Override
  public void a(RechargePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, preferencesProvider);
  }
}
