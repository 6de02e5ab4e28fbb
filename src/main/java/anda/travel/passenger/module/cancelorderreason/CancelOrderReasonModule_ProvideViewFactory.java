/*
 * Supplies the module's view to the presenter factory, reading it from the module on every get.
 */
package anda.travel.passenger.module.cancelorderreason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelOrderReasonModule_ProvideViewFactory
    implements Factory<CancelOrderReasonContract.View2> {
  private final CancelOrderReasonModule module;

  public CancelOrderReasonModule_ProvideViewFactory(CancelOrderReasonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CancelOrderReasonContract.View2 get() {
    // A null view from the module throws a NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelOrderReasonContract.View2> create(CancelOrderReasonModule module) {
    return new CancelOrderReasonModule_ProvideViewFactory(module);
  }
}
