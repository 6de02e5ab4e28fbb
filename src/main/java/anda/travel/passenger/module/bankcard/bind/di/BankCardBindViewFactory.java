/*
 * Dagger factory that exposes the module's view as a Provider; get and provideView do the same
 * work.
 */
package anda.travel.passenger.module.bankcard.bind.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.module.bankcard.bind.BankCardBindContract;

public final class BankCardBindViewFactory implements Factory<BankCardBindContract.View2> {

  public static Factory<BankCardBindContract.View2> create(BankCardBindModule module)
  {
    return new BankCardBindViewFactory(module);
  }

  private final BankCardBindModule module;

  public BankCardBindViewFactory(BankCardBindModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BankCardBindContract.View2 get() {
    // checkNotNull throws NullPointerException with this message when the module holds null, for
    // example a module constructed with a null view.
    return Preconditions.checkNotNull(
      module.provideView(),
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public BankCardBindContract.View2 provideView() {
    return Preconditions.checkNotNull(
      module.provideView(),
    "Cannot return null from a non-@Nullable @Provides method");
  }
}
