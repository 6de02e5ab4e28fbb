/*
 * Supplies the screen's view by asking the module on every get, and refuses a null view by
 * throwing a NullPointerException with the given message instead of passing it on.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvideViewFactory implements Factory<MoneyInvoiceContract.View> {
  private final MoneyInvoiceModule module;

  public ModuleProvideViewFactory(MoneyInvoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MoneyInvoiceContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoneyInvoiceContract.View> create(MoneyInvoiceModule module) {
    return new ModuleProvideViewFactory(module);
  }
}
