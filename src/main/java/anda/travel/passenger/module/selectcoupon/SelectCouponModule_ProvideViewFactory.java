/*
 * Exposes the module's view as a provider, asking the module again on every get.
 */
package anda.travel.passenger.module.selectcoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCouponModule_ProvideViewFactory implements Factory<CouponListContract.CouponListView> {
  private final SelectCouponModule module;

  public SelectCouponModule_ProvideViewFactory(SelectCouponModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponListContract.CouponListView get() {
    // A module built with a null view makes this throw NullPointerException at injection time
    // rather than when the module is constructed.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponListContract.CouponListView> create(SelectCouponModule module) {
    return new SelectCouponModule_ProvideViewFactory(module);
  }
}
