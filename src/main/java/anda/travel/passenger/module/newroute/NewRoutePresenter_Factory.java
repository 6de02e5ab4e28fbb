/*
 * Builds a new NewRoutePresenter on each get call. It pulls the view and four repositories from
 * their providers, calls the constructor, then runs the members injector on the result. Nothing is
 * cached, so repeated calls, such as the two made by NewRouteFragment_MembersInjector, yield
 * separate presenters.
 */
package anda.travel.passenger.module.newroute;

import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NewRoutePresenter_Factory implements Factory<NewRoutePresenter> {
  private final MembersInjector<NewRoutePresenter> membersInjector;

  private final Provider<NewRouteContract.View2> viewProvider;

  /**
   * Supplies the data.passenger PassengerRepository, the constructor's second argument.
   */
  private final Provider<PassengerRepository> routeRepositoryProvider;

  private final Provider<OrderRepository> commentRepositoryProvider;

  /**
   * Supplies the data.repository PassengerRepository, which is a different type from
   * routeRepositoryProvider's.
   */
  private final Provider<anda.travel.passenger.data.repository.PassengerRepository> businessRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public NewRoutePresenter_Factory(
      MembersInjector<NewRoutePresenter> membersInjector,
      Provider<NewRouteContract.View2> viewProvider,
      Provider<PassengerRepository> routeRepositoryProvider,
      Provider<OrderRepository> commentRepositoryProvider,
      Provider<anda.travel.passenger.data.repository.PassengerRepository> businessRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails later, inside
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert routeRepositoryProvider != null;
    this.routeRepositoryProvider = routeRepositoryProvider;
    assert commentRepositoryProvider != null;
    this.commentRepositoryProvider = commentRepositoryProvider;
    assert businessRepositoryProvider != null;
    this.businessRepositoryProvider = businessRepositoryProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public NewRoutePresenter get() {
    // Construction happens first and member injection second, so base members are not yet set
    // while the constructor runs. Each provider is called once per presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewRoutePresenter(
            viewProvider.get(),
            routeRepositoryProvider.get(),
            commentRepositoryProvider.get(),
            businessRepositoryProvider.get(),
            locationRepositoryProvider.get()));
  }

  /**
   * Parameters are positional, and the two PassengerRepository types differ only by package, so
   * swapping them is a compile error rather than a silent mix-up.
   */
  public static Factory<NewRoutePresenter> create(
      MembersInjector<NewRoutePresenter> membersInjector,
      Provider<NewRouteContract.View2> viewProvider,
      Provider<PassengerRepository> routeRepositoryProvider,
      Provider<OrderRepository> commentRepositoryProvider,
      Provider<anda.travel.passenger.data.repository.PassengerRepository> businessRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new NewRoutePresenter_Factory(
        membersInjector,
        viewProvider,
        routeRepositoryProvider,
        commentRepositoryProvider,
        businessRepositoryProvider,
        locationRepositoryProvider);
  }
}
