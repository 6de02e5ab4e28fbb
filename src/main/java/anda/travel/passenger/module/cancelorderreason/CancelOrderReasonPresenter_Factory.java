/*
 * Builds a CancelOrderReasonPresenter on each get: it pulls the view and both repositories from
 * their providers, constructs the presenter with them in that argument order, then runs the
 * members injector on it so its base-class fields are filled before it is returned. No instance is
 * cached, so every get returns a new presenter.
 */
package anda.travel.passenger.module.cancelorderreason;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;
import javax.inject.Provider;

public final class CancelOrderReasonPresenter_Factory implements Factory<CancelOrderReasonPresenter> {
  private final MembersInjector<CancelOrderReasonPresenter> membersInjector;

  private final Provider<CancelOrderReasonContract.View2> viewProvider;

  private final Provider<OrderRepository> tagRepositoryProvider;

  private final Provider<FeedbackRepository> orderRepositoryProvider;

  public CancelOrderReasonPresenter_Factory(
      MembersInjector<CancelOrderReasonPresenter> membersInjector,
      Provider<CancelOrderReasonContract.View2> viewProvider,
      Provider<OrderRepository> tagRepositoryProvider,
      Provider<FeedbackRepository> orderRepositoryProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CancelOrderReasonPresenter get() {
    // Construction comes before injection, so the base-class fields are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CancelOrderReasonPresenter(
            viewProvider.get(), tagRepositoryProvider.get(), orderRepositoryProvider.get()));
  }

  public static Factory<CancelOrderReasonPresenter> create(
      MembersInjector<CancelOrderReasonPresenter> membersInjector,
      Provider<CancelOrderReasonContract.View2> viewProvider,
      Provider<OrderRepository> tagRepositoryProvider,
      Provider<FeedbackRepository> orderRepositoryProvider) {
    return new CancelOrderReasonPresenter_Factory(
        membersInjector, viewProvider, tagRepositoryProvider, orderRepositoryProvider);
  }
}
