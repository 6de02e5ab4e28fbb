/*
 * Adapts RouteInvoiceModule.provideView to a Factory so that the presenter factory can fetch the
 * view on demand.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteInvoiceModuleProvideViewFactory implements Factory<RouteInvoiceContract.View2> {
  private final RouteInvoiceModule module;

  public RouteInvoiceModuleProvideViewFactory(RouteInvoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RouteInvoiceContract.View2 get() {
    // A null view from the module fails here with NullPointerException, not later inside the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteInvoiceContract.View2> create(RouteInvoiceModule module) {
    return new RouteInvoiceModuleProvideViewFactory(module);
  }
}
