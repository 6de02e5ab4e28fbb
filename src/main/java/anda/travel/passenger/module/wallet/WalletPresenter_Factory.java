/*
 * Dagger factory for WalletPresenter. Each get() call builds a new presenter from the current view
 * and repository providers, then runs the members injector on it before returning it, so fields
 * the constructor does not set are filled in.
 */
package anda.travel.passenger.module.wallet;

import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> membersInjector;

  private final Provider<WalletContract.WalletContractView> viewProvider;

  private final Provider<PassengerRepository> dataManagerProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> membersInjector,
      Provider<WalletContract.WalletContractView> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WalletPresenter get() {
    // Nothing is cached here, so two get() calls give two separate presenters.
    return MembersInjectors.injectMembers(
        membersInjector, new WalletPresenter(viewProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> membersInjector,
      Provider<WalletContract.WalletContractView> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {
    return new WalletPresenter_Factory(membersInjector, viewProvider, dataManagerProvider);
  }
}
