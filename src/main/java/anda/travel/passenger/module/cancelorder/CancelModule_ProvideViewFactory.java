/*
 * Exposes CancelModule.provideView as a provider. Each get() asks the module again and throws
 * NullPointerException if the module holds a null view, because the binding is not @Nullable.
 */
package anda.travel.passenger.module.cancelorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelModule_ProvideViewFactory implements Factory<CancelContract.View2> {
  private final CancelModule module;

  public CancelModule_ProvideViewFactory(CancelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CancelContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelContract.View2> create(CancelModule module) {
    return new CancelModule_ProvideViewFactory(module);
  }
}
