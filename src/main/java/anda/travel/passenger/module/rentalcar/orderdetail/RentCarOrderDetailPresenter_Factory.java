/*
 * Builds a new presenter on every get. The view and repository providers are queried for the
 * constructor, and then the members injector completes the instance before it is returned.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.data.order.OrderRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RentCarOrderDetailPresenter_Factory implements Factory<RentCarOrderDetailPresenter> {
  /**
   * Runs only after construction, so anything it sets isn't available inside the presenter's
   * constructor.
   */
  private final MembersInjector<RentCarOrderDetailPresenter> membersInjector;
  private final Provider<OrderDetailContract.OrderDetailView> viewProvider;

  private final Provider<OrderRepository> repositoryProvider;

  public RentCarOrderDetailPresenter_Factory(
      MembersInjector<RentCarOrderDetailPresenter> membersInjector,
      Provider<OrderDetailContract.OrderDetailView> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RentCarOrderDetailPresenter get() {
    // The providers are called in argument order, view then repository, and nothing is cached, so
    // two calls to get return two separate presenters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RentCarOrderDetailPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<RentCarOrderDetailPresenter> create(
      MembersInjector<RentCarOrderDetailPresenter> membersInjector,
      Provider<OrderDetailContract.OrderDetailView> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    return new RentCarOrderDetailPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
