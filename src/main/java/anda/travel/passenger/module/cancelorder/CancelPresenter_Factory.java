/*
 * Creates CancelPresenter instances for the component. Each get() reads the view, OrderRepository
 * and InterCityRepositoryProxy from their providers and passes them to the @Inject constructor. It
 * then runs the members injector so BasePresenter's fields are set before the presenter is
 * returned. Nothing is cached, so every call yields a new presenter.
 */
package anda.travel.passenger.module.cancelorder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import anda.travel.passenger.data.intercity.InterCityRepositoryProxy;
import anda.travel.passenger.data.order.OrderRepository;

public final class CancelPresenter_Factory implements Factory<CancelPresenter> {
  private final MembersInjector<CancelPresenter> membersInjector;

  private final Provider<CancelContract.View2> viewProvider;

  private final Provider<OrderRepository> orderServiceProvider;

  private final Provider<InterCityRepositoryProxy> cancelServiceProvider;

  public CancelPresenter_Factory(
      MembersInjector<CancelPresenter> membersInjector,
      Provider<CancelContract.View2> viewProvider,
      Provider<OrderRepository> orderServiceProvider,
      Provider<InterCityRepositoryProxy> cancelServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider shows
    // up later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert cancelServiceProvider != null;
    this.cancelServiceProvider = cancelServiceProvider;
  }

  @Override
  public CancelPresenter get() {
    return createPresenter();
  }

  public CancelPresenter createPresenter() {
    // Member injection happens after construction, so constructor code cannot rely on injected
    // fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CancelPresenter(
            viewProvider.get(), orderServiceProvider.get(), cancelServiceProvider.get()));
  }

  /**
   * Static entry point the component uses to wire these providers.
   */
  public static Factory<CancelPresenter> create(
      MembersInjector<CancelPresenter> membersInjector,
      Provider<CancelContract.View2> viewProvider,
      Provider<OrderRepository> orderServiceProvider,
      Provider<InterCityRepositoryProxy> cancelServiceProvider) {
    return new CancelPresenter_Factory(
        membersInjector, viewProvider, orderServiceProvider, cancelServiceProvider);
  }
}
