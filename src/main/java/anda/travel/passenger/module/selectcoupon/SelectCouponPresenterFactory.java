/*
 * Creates a new SelectCouponPresenter on every get. The view and payment repository come from
 * their providers into the constructor, and the members injector then fills the base presenter's
 * fields before the object is returned.
 */
package anda.travel.passenger.module.selectcoupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import anda.travel.passenger.data.payment.PaymentRepository;

import javax.inject.Provider;

public final class SelectCouponPresenterFactory implements Factory<SelectCouponPresenter> {
  private final MembersInjector<SelectCouponPresenter> membersInjector;

  private final Provider<CouponListContract.CouponListView> viewProvider;

  private final Provider<PaymentRepository> repositoryProvider;

  public SelectCouponPresenterFactory(
      MembersInjector<SelectCouponPresenter> membersInjector,
      Provider<CouponListContract.CouponListView> viewProvider,
      Provider<PaymentRepository> repositoryProvider) {
    // These checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectCouponPresenter get() {
    // Construction comes before member injection, so the constructor cannot rely on injected base
    // fields.
    return MembersInjectors.injectMembers(
            membersInjector,
            new SelectCouponPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<SelectCouponPresenter> create(
      MembersInjector<SelectCouponPresenter> membersInjector,
      Provider<CouponListContract.CouponListView> viewProvider,
      Provider<PaymentRepository> repositoryProvider) {
    return new SelectCouponPresenterFactory(membersInjector, viewProvider, repositoryProvider);
  }
}
