/*
 * Dagger factory that wraps provideView. Each get() returns the module's stored view and throws
 * NullPointerException if that view is null.
 */
package anda.travel.passenger.module.wallet.balance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalanceDetailModule_ProvideViewFactory implements Factory<BalanceDetailContract.View2> {
  private final BalanceDetailModule module;

  public BalanceDetailModule_ProvideViewFactory(BalanceDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BalanceDetailContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BalanceDetailContract.View2> create(BalanceDetailModule module) {
    return new BalanceDetailModule_ProvideViewFactory(module);
  }
}
