/*
 * Builds a route-list presenter on each get call. It takes the view and both repositories from
 * their providers, constructs the presenter, then runs the members injector on it to fill its
 * injected fields before returning it.
 */
package anda.travel.passenger.module.newroute.newroutelist;

import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewRouteListPresenterFactory implements Factory<NewRouteListPresenter> {
  private final MembersInjector<NewRouteListPresenter> presenterInjector;

  private final Provider<NewRouteListContract.View2> viewProvider;

  private final Provider<PassengerRepository> dataRepositoryProvider;

  private final Provider<OrderRepository> localRepositoryProvider;

  public NewRouteListPresenterFactory(
      MembersInjector<NewRouteListPresenter> presenterInjector,
      Provider<NewRouteListContract.View2> viewProvider,
      Provider<PassengerRepository> dataRepositoryProvider,
      Provider<OrderRepository> localRepositoryProvider) {
    // These are plain Java asserts, checked only when assertions are enabled at run time.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public NewRouteListPresenter get() {
    // Field injection runs after the constructor, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new NewRouteListPresenter(
            viewProvider.get(),
            dataRepositoryProvider.get(),
            localRepositoryProvider.get()));
  }

  public static Factory<NewRouteListPresenter> create(
      MembersInjector<NewRouteListPresenter> presenterInjector,
      Provider<NewRouteListContract.View2> viewProvider,
      Provider<PassengerRepository> dataRepositoryProvider,
      Provider<OrderRepository> localRepositoryProvider) {
    return new NewRouteListPresenterFactory(
        presenterInjector, viewProvider, dataRepositoryProvider, localRepositoryProvider);
  }
}
