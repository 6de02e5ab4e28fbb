/*
 * Builds a SelectCarListPresenter on every get: it takes the view and both repositories from their
 * providers, calls the constructor, and then runs the members injector. No instance is kept, so
 * each caller gets a new presenter. The constructor checks its providers for null only through
 * assert statements. create is the static entry point that the component uses.
 */
package anda.travel.passenger.module.rentalcar.selectcar.selectcarlist;

import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCarListPresenter_Factory implements Factory<SelectCarListPresenter> {
  private final MembersInjector<SelectCarListPresenter> selectCarListPresenterMembersInjector;

  private final Provider<SelectCarListContract.View2> viewProvider;

  private final Provider<PassengerRepository> carRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public SelectCarListPresenter_Factory(
      MembersInjector<SelectCarListPresenter> selectCarListPresenterMembersInjector,
      Provider<SelectCarListContract.View2> viewProvider,
      Provider<PassengerRepository> carRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    assert selectCarListPresenterMembersInjector != null;
    this.selectCarListPresenterMembersInjector = selectCarListPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert carRepositoryProvider != null;
    this.carRepositoryProvider = carRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * The constructor runs before members injection, so the inherited fields set by the injector are
   * not yet set inside the constructor; MembersInjectors.injectMembers then returns the filled-in
   * instance.
   */
  @Override
  public SelectCarListPresenter get() {
    return MembersInjectors.injectMembers(
        selectCarListPresenterMembersInjector,
        new SelectCarListPresenter(
            viewProvider.get(), carRepositoryProvider.get(), orderRepositoryProvider.get()));
  }

  public static Factory<SelectCarListPresenter> create(
      MembersInjector<SelectCarListPresenter> selectCarListPresenterMembersInjector,
      Provider<SelectCarListContract.View2> viewProvider,
      Provider<PassengerRepository> carRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new SelectCarListPresenter_Factory(
        selectCarListPresenterMembersInjector,
        viewProvider,
        carRepositoryProvider,
        orderRepositoryProvider);
  }
}
