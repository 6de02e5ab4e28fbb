/*
 * Exposes RedeemResultModule.provideView as a Factory. Each get calls the module again and throws
 * NullPointerException with a message if the module holds a null view.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedeemResultModule_ProvideViewFactory implements Factory<RedeemResultContract.View2> {
  private final RedeemResultModule module;

  public RedeemResultModule_ProvideViewFactory(RedeemResultModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RedeemResultContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedeemResultContract.View2> create(RedeemResultModule module) {
    return new RedeemResultModule_ProvideViewFactory(module);
  }
}
