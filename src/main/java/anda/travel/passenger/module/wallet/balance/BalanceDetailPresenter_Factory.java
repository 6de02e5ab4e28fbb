/*
 * Dagger factory for BalanceDetailPresenter. Each get() call takes the view and repository from
 * their providers, constructs a new presenter and runs the members injector on it before returning
 * it. The component wires this factory in as the presenter provider.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BalanceDetailPresenter_Factory implements Factory<BalanceDetailPresenter> {
  private final MembersInjector<BalanceDetailPresenter> membersInjector;

  private final Provider<BalanceDetailContract.View2> viewProvider;

  private final Provider<PassengerRepository> dataManagerProvider;

  public BalanceDetailPresenter_Factory(
      MembersInjector<BalanceDetailPresenter> membersInjector,
      Provider<BalanceDetailContract.View2> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider
    // surfaces in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BalanceDetailPresenter get() {
    // Members injection runs after construction, so any inherited fields it fills are not yet set
    // inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BalanceDetailPresenter(viewProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<BalanceDetailPresenter> create(
      MembersInjector<BalanceDetailPresenter> membersInjector,
      Provider<BalanceDetailContract.View2> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {
    return new BalanceDetailPresenter_Factory(membersInjector, viewProvider, dataManagerProvider);
  }
}
