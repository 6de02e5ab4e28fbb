/*
 * Builds RechargePresenter instances for Dagger: each get call takes the view and both
 * repositories from their providers, calls the constructor, then runs the members injector on the
 * new object before returning it. The providers are stored once and reused, and every call
 * produces a fresh presenter rather than a cached one.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.payment.PaymentRepository;

public final class RechargePresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<RechargePresenter> membersInjector;
  private final javax.inject.Provider<RechargeContract.View2> viewProvider;
  private final javax.inject.Provider<PaymentRepository> rechargeRepositoryProvider;
  private final javax.inject.Provider<PassengerRepository> walletRepositoryProvider;

  public RechargePresenterFactory(
      dagger.MembersInjector<RechargePresenter> membersInjector,
      javax.inject.Provider<RechargeContract.View2> viewProvider,
      javax.inject.Provider<PaymentRepository> rechargeRepositoryProvider,
      javax.inject.Provider<PassengerRepository> walletRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails when get is called.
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
    // Constructor injection comes first and field injection second, so injected members are set
    // when newPresenter returns but not while the constructor runs.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new RechargePresenter(
            viewProvider.get(),
            rechargeRepositoryProvider.get(),
            walletRepositoryProvider.get()));
  }

  /**
   * Static entry point taking the same four arguments as the constructor.
   */
  public static dagger.internal.Factory<RechargePresenter> create(
      dagger.MembersInjector<RechargePresenter> membersInjector,
      javax.inject.Provider<RechargeContract.View2> viewProvider,
      javax.inject.Provider<PaymentRepository> rechargeRepositoryProvider,
      javax.inject.Provider<PassengerRepository> walletRepositoryProvider) {
    return new RechargePresenterFactory(
        membersInjector, viewProvider, rechargeRepositoryProvider, walletRepositoryProvider);
  }
}
