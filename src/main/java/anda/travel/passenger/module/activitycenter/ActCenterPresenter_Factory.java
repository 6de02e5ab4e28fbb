/*
 * Dagger factory that creates a new ActCenterPresenter on each get call. It passes the view and
 * repository from their providers to the constructor, then runs member injection through
 * BasePresenterMembersInjector. Nothing is cached here, so callers get a fresh presenter each
 * time.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import anda.travel.passenger.data.payment.PaymentRepository;

import javax.inject.Provider;

public final class ActCenterPresenter_Factory implements Factory<ActCenterPresenter> {
  private final MembersInjector<ActCenterPresenter> membersInjector;
  private final Provider<ActCenterContract.View2> viewProvider;
  private final Provider<PaymentRepository> repositoryProvider;

  public ActCenterPresenter_Factory(
      MembersInjector<ActCenterPresenter> membersInjector,
      Provider<ActCenterContract.View2> viewProvider,
      Provider<PaymentRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActCenterPresenter get() {
    // Constructor injection happens first, so fields set by member injection are still unset while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new ActCenterPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<ActCenterPresenter> create(
      MembersInjector<ActCenterPresenter> membersInjector,
      Provider<ActCenterContract.View2> viewProvider,
      Provider<PaymentRepository> repositoryProvider) {
    return new ActCenterPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
