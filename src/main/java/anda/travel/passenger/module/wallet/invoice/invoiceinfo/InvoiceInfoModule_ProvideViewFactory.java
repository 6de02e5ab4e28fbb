/*
 * Supplies the module's view on each get() by calling provideView(); a null view fails there with
 * NullPointerException, so the module must be built with a non-null view.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceInfoModule_ProvideViewFactory implements Factory<InvoiceInfoContract.View2> {
  private final InvoiceInfoModule module;

  public InvoiceInfoModule_ProvideViewFactory(InvoiceInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InvoiceInfoContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the module only; the view is read lazily at each get().
   */
  public static Factory<InvoiceInfoContract.View2> create(InvoiceInfoModule module) {
    return new InvoiceInfoModule_ProvideViewFactory(module);
  }
}
