/*
 * Assigns the fragment's presenter field from the presenter provider, which the component backs
 * with a factory that builds a new presenter each time. injectMembers rejects null fragments,
 * while the static injectPresenter makes the same assignment without that check.
 */
package anda.travel.passenger.module.selectcoupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCouponFragmentMembersInjector
    implements MembersInjector<SelectCouponFragment> {
  private final Provider<SelectCouponPresenter> presenterProvider;

  public SelectCouponFragmentMembersInjector(Provider<SelectCouponPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCouponFragment> create(Provider<SelectCouponPresenter> presenterProvider) {
    return new SelectCouponFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectCouponFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Setting the field directly requires presenter to be non-private in the fragment.
      instance.presenter = presenterProvider.get();
    }
  }

  public static void injectPresenter(SelectCouponFragment instance, Provider<SelectCouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
