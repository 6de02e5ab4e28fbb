/*
 * Completes a SelectCouponPresenter after construction by giving the shared base-presenter
 * injector its AppSettings provider; the component wires this injector into the presenter factory.
 */
package anda.travel.passenger.module.selectcoupon;

import dagger.MembersInjector;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class SelectCouponPresenterMembersInjector
    implements MembersInjector<SelectCouponPresenter> {
  private final Provider<AppSettings> utilProvider;

  public SelectCouponPresenterMembersInjector(Provider<AppSettings> utilProvider) {
    assert utilProvider != null;
    this.utilProvider = utilProvider;
  }

  public static MembersInjector<SelectCouponPresenter> create(Provider<AppSettings> utilProvider) {
    return new SelectCouponPresenterMembersInjector(utilProvider);
  }

  @Override
  public void injectMembers(SelectCouponPresenter instance) {
    // A null presenter fails with NullPointerException instead of being ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BasePresenterMembersInjector.injectUtils(instance, utilProvider);
    }
  }
}
