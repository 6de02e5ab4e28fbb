/*
 * Creates a new RentFeeDetailPresenter on every get(). It takes the view and repository from their
 * providers for the constructor, then runs the members injector on the new instance before
 * returning it.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import anda.travel.passenger.data.order.OrderRepository;

public final class RentFeeDetailPresenter_Factory implements Factory<RentFeeDetailPresenter> {
  private final MembersInjector<RentFeeDetailPresenter> presenterMembersInjector;

  private final Provider<RentFeeDetailContract.View> viewProvider;

  private final Provider<OrderRepository> repositoryProvider;

  public RentFeeDetailPresenter_Factory(
      MembersInjector<RentFeeDetailPresenter> presenterMembersInjector,
      Provider<RentFeeDetailContract.View> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RentFeeDetailPresenter get() {
    // Constructor arguments are supplied first, then the members injector completes the instance.
    // MembersInjectors.injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new RentFeeDetailPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static entry point the component uses. It only stores the three providers and asks none of
   * them for a value.
   */
  public static Factory<RentFeeDetailPresenter> create(
      MembersInjector<RentFeeDetailPresenter> presenterMembersInjector,
      Provider<RentFeeDetailContract.View> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    return new RentFeeDetailPresenter_Factory(presenterMembersInjector, viewProvider, repositoryProvider);
  }
}
