/*
 * Dagger factory that builds BankCardBindPresenter from the view and repository providers, then
 * runs the members injector on it before returning it. Nothing is cached, so each get or
 * createPresenter call builds a new presenter.
 */
package anda.travel.passenger.module.bankcard.bind;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class BankCardBindPresenter_Factory implements Factory<BankCardBindPresenter> {

  public static Factory<BankCardBindPresenter> create(MembersInjector<BankCardBindPresenter> presenterMembersInjector, Provider<BankCardBindContract.View2> viewProvider, Provider<PassengerRepository> repositoryProvider)
  {
    return new BankCardBindPresenter_Factory(presenterMembersInjector, viewProvider, repositoryProvider);
  }

  private final MembersInjector<BankCardBindPresenter> presenterMembersInjector;

  private final Provider<BankCardBindContract.View2> viewProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public BankCardBindPresenter_Factory(
      MembersInjector<BankCardBindPresenter> presenterMembersInjector,
      Provider<BankCardBindContract.View2> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null providers are stored
    // and fail on first use inside get.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BankCardBindPresenter get() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new BankCardBindPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  /**
   * Same steps as get, so both methods return equally wired but distinct presenters.
   */
  public BankCardBindPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new BankCardBindPresenter(viewProvider.get(), repositoryProvider.get()));
  }
}
