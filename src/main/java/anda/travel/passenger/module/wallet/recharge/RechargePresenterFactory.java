package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.payment.PaymentRepository;

public final class RechargePresenterFactory implements a.a.e {
  private final a.e<RechargePresenter> membersInjector;
  private final javax.b.c<RechargeContract.View2> viewProvider;
  private final javax.b.c<PaymentRepository> rechargeRepositoryProvider;
  private final javax.b.c<PassengerRepository> walletRepositoryProvider;

  public RechargePresenterFactory(
      a.e<RechargePresenter> membersInjector,
      javax.b.c<RechargeContract.View2> viewProvider,
      javax.b.c<PaymentRepository> rechargeRepositoryProvider,
      javax.b.c<PassengerRepository> walletRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rechargeRepositoryProvider != null;
    this.rechargeRepositoryProvider = rechargeRepositoryProvider;
    assert walletRepositoryProvider != null;
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public Object get() {
    return newPresenter();
  }

  public RechargePresenter newPresenter() {
    return a.a.i.a(
        membersInjector,
        new RechargePresenter(
            viewProvider.get(),
            rechargeRepositoryProvider.get(),
            walletRepositoryProvider.get()));
  }

  public static a.a.e<RechargePresenter> create(
      a.e<RechargePresenter> membersInjector,
      javax.b.c<RechargeContract.View2> viewProvider,
      javax.b.c<PaymentRepository> rechargeRepositoryProvider,
      javax.b.c<PassengerRepository> walletRepositoryProvider) {
    return new RechargePresenterFactory(
        membersInjector, viewProvider, rechargeRepositoryProvider, walletRepositoryProvider);
  }
}
