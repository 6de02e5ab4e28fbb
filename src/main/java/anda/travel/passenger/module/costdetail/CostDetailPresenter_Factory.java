/*
 * Builds a new CostDetailPresenter on every get, taking the view and repository from their
 * providers. It then runs the members injector on the result, so injected fields are filled only
 * after the constructor has run.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CostDetailPresenter_Factory implements Factory<CostDetailPresenter> {
  /**
   * Fills the inherited fields; the constructor takes only the view and repository.
   */
  private final MembersInjector<CostDetailPresenter> membersInjector;

  private final Provider<CostDetailContract.View2> viewProvider;

  private final Provider<OrderRepository> repositoryProvider;

  public CostDetailPresenter_Factory(
      MembersInjector<CostDetailPresenter> membersInjector,
      Provider<CostDetailContract.View2> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CostDetailPresenter get() {
    // Providers are read at each call, so each presenter gets whatever view and repository they
    // return at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new CostDetailPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<CostDetailPresenter> create(
      MembersInjector<CostDetailPresenter> membersInjector,
      Provider<CostDetailContract.View2> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    return new CostDetailPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
