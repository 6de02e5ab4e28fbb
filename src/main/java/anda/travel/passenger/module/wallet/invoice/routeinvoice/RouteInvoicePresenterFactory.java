/*
 * Builds a RouteInvoicePresenter on each get. It fetches the view and repository, calls the
 * constructor, then runs the members injector so the base-class fields are filled before the
 * presenter is returned.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import anda.travel.passenger.data.order.OrderRepository;

public final class RouteInvoicePresenterFactory implements Factory<RouteInvoicePresenter> {
  private final MembersInjector<RouteInvoicePresenter> membersInjector;

  private final Provider<RouteInvoiceContract.View2> viewProvider;

  private final Provider<OrderRepository> dataRepositoryProvider;

  /**
   * Null providers are caught only by these asserts, which run only when assertions are enabled.
   */
  public RouteInvoicePresenterFactory(
      MembersInjector<RouteInvoicePresenter> membersInjector,
      Provider<RouteInvoiceContract.View2> viewProvider,
      Provider<OrderRepository> dataRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public RouteInvoicePresenter get() {
    // injectMembers returns the instance it was given, now injected. Nothing is cached, so two get
    // calls give two presenters.
    return MembersInjectors.injectMembers(
        membersInjector, new RouteInvoicePresenter(viewProvider.get(), dataRepositoryProvider.get()));
  }

  public static Factory<RouteInvoicePresenter> create(
      MembersInjector<RouteInvoicePresenter> membersInjector,
      Provider<RouteInvoiceContract.View2> viewProvider,
      Provider<OrderRepository> dataRepositoryProvider) {
    return new RouteInvoicePresenterFactory(membersInjector, viewProvider, dataRepositoryProvider);
  }
}
