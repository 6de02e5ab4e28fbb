/*
 * Adapts InvoiceModule.provideView to Dagger's Factory. get returns the view held by the module on
 * every call, never creating a new one.
 */
package anda.travel.passenger.module.wallet.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceModule_ProvideViewFactory implements Factory<InvoiceContract.View2> {
  private final InvoiceModule module;

  public InvoiceModule_ProvideViewFactory(InvoiceModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public InvoiceContract.View2 get() {  
    // If the module was built with a null view, this throws NullPointerException when a presenter
    // is being created, not when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceContract.View2> create(InvoiceModule module) {  
    return new InvoiceModule_ProvideViewFactory(module);
  }
}
