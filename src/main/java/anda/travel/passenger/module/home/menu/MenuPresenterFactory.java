/*
 * Builds MenuPresenter instances for dependency injection. Each get() takes a View2 and a
 * PassengerRepository from their providers, constructs a new presenter with them, and runs the
 * members injector on it before returning. create() only wraps the constructor.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.data.passenger.PassengerRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MenuPresenterFactory implements Factory<MenuPresenter> {
  private final MembersInjector<MenuPresenter> membersInjector;

  private final Provider<MenuContract.View2> orderServiceProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public MenuPresenterFactory(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<MenuContract.View2> orderServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    // The null checks only take effect when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public MenuPresenter get() {
    // Constructor arguments are supplied first and member injection runs second, so injected
    // fields are not yet set inside MenuPresenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MenuPresenter(orderServiceProvider.get(), passengerRepositoryProvider.get()));
  }

  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<MenuContract.View2> orderServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    return new MenuPresenterFactory(
        membersInjector, orderServiceProvider, passengerRepositoryProvider);
  }
}
