/*
 * Dagger factory that reads the view from WalletModule and refuses a null result.
 */
package anda.travel.passenger.module.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideViewFactory implements Factory<WalletContract.WalletContractView> {
  private final WalletModule module;

  public WalletModule_ProvideViewFactory(WalletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WalletContract.WalletContractView get() {
    // Throws NullPointerException if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by DaggerWalletComponent when it wires the view provider.
   */
  public static Factory<WalletContract.WalletContractView> create(WalletModule module) {
    return new WalletModule_ProvideViewFactory(module);
  }
}
