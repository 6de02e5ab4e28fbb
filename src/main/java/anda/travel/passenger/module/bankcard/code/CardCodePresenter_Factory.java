/*
 * Builds a new CardCodePresenter on each get() from the view and repository providers. It then
 * passes the presenter through a MembersInjector, such as CardCodePresenter_MembersInjector, so
 * the base-class utilities are set before the presenter is returned.
 */
package anda.travel.passenger.module.bankcard.code;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import anda.travel.passenger.data.passenger.PassengerRepository;

public final class CardCodePresenter_Factory implements Factory<CardCodePresenter> {
  private final MembersInjector<CardCodePresenter> membersInjector;

  private final Provider<CardCodeContract.View2> viewProvider;

  private final Provider<PassengerRepository> dataManagerProvider;

  public CardCodePresenter_Factory(
      MembersInjector<CardCodePresenter> membersInjector,
      Provider<CardCodeContract.View2> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {
    // These asserts take effect only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CardCodePresenter get() {
    // Constructor injection happens first and member injection second; the injected instance is
    // what gets returned.
    return MembersInjectors.injectMembers(
        membersInjector, new CardCodePresenter(viewProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<CardCodePresenter> create(
      MembersInjector<CardCodePresenter> membersInjector,
      Provider<CardCodeContract.View2> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {
    return new CardCodePresenter_Factory(membersInjector, viewProvider, dataManagerProvider);
  }
}
