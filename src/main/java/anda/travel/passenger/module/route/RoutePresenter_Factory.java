/*
 * Creates RoutePresenter instances for the presenter provider. Each get builds a new presenter
 * from the current view and repository, then runs the members injector on it before returning it.
 */
package anda.travel.passenger.module.route;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import anda.travel.passenger.data.order.OrderRepository;

import javax.inject.Provider;

public final class RoutePresenter_Factory implements Factory<RoutePresenter> {
  private final MembersInjector<RoutePresenter> membersInjector;

  private final Provider<RouteContract.View2> viewProvider;

  private final Provider<OrderRepository> repositoryProvider;

  @Override
  public RoutePresenter get() {  
    RoutePresenter instance = createPresenter();
    return instance;
  }

  public RoutePresenter_Factory(
      MembersInjector<RoutePresenter> membersInjector, 
      Provider<RouteContract.View2> viewProvider, 
      Provider<OrderRepository> repositoryProvider) {  
    // Asserts fire only when assertions are enabled; otherwise a null provider is stored and fails
    // on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public RoutePresenter createPresenter() {  
    // Constructor injection comes first and field injection second, so base fields set by the
    // injector are absent while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, 
        new RoutePresenter(
            viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<RoutePresenter> create(
      MembersInjector<RoutePresenter> membersInjector, 
      Provider<RouteContract.View2> viewProvider, 
      Provider<OrderRepository> repositoryProvider) {  
    return new RoutePresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
