/*
 * Creates a CardListPresenter on each get() from the view and repository providers, then runs the
 * presenter's members injector on it before returning it. No instance is cached, so every call
 * yields a new presenter.
 */
package anda.travel.passenger.module.bankcard.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class CardListPresenter_Factory
    implements Factory<CardListPresenter> {
  private final MembersInjector<CardListPresenter> membersInjector;

  private final Provider<CardListContract.View2> view;

  private final Provider<PassengerRepository> cardRepo;

  public CardListPresenter_Factory(
      MembersInjector<CardListPresenter> membersInjector,
      Provider<CardListContract.View2> viewProvider,
      Provider<PassengerRepository> cardRepoProvider) {
    // The asserts only run with Java assertions enabled; otherwise a null provider is stored and
    // fails later at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.view = viewProvider;
    assert cardRepoProvider != null;
    this.cardRepo = cardRepoProvider;
  }

  @Override
  public CardListPresenter get() {
    // Constructor injection happens first and field injection second, so the presenter's
    // constructor cannot rely on the injected settings.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CardListPresenter(view.get(), cardRepo.get()));
  }

  public static Factory<CardListPresenter> create(
      MembersInjector<CardListPresenter> membersInjector,
      Provider<CardListContract.View2> viewProvider,
      Provider<PassengerRepository> cardRepoProvider) {
    return new CardListPresenter_Factory(membersInjector, viewProvider, cardRepoProvider);
  }
}
