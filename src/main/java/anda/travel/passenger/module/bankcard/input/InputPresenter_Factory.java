/*
 * Dagger factory that builds an InputPresenter from the view and PassengerRepository providers,
 * then runs the members injector on it before returning it. Each get call builds a new presenter,
 * and any sharing depends on how the component wraps this factory. The constructor checks each
 * dependency only with assert, which runs only when assertions are enabled.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputPresenter_Factory implements Factory<InputPresenter> {
  private final MembersInjector<InputPresenter> membersInjector;

  private final Provider<CardInputContract.CardInputPresenter> viewProvider;

  private final Provider<PassengerRepository> cardRepoProvider;

  public InputPresenter_Factory(
      MembersInjector<InputPresenter> membersInjector,
      Provider<CardInputContract.CardInputPresenter> viewProvider,
      Provider<PassengerRepository> cardRepoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert cardRepoProvider != null;
    this.cardRepoProvider = cardRepoProvider;
  }

  @Override
  public InputPresenter get() {
    // Constructor injection happens first and field injection second, so the presenter is fully
    // set when it is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new InputPresenter(viewProvider.get(), cardRepoProvider.get()));
  }

  public static Factory<InputPresenter> create(
      MembersInjector<InputPresenter> membersInjector,
      Provider<CardInputContract.CardInputPresenter> viewProvider,
      Provider<PassengerRepository> cardRepoProvider) {
    return new InputPresenter_Factory(membersInjector, viewProvider, cardRepoProvider);
  }
}
