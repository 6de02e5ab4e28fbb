/*
 * Returns the module's stored view on every call; it never creates one.
 */
package anda.travel.passenger.module.costdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CostDetailModule_ProvideViewFactory implements Factory<CostDetailContract.View2> {
  private final CostDetailModule module;

  public CostDetailModule_ProvideViewFactory(CostDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CostDetailContract.View2 get() {  
    // A null view from the module, such as one built with null, throws here instead of reaching
    // the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CostDetailContract.View2> create(CostDetailModule module) {  
    return new CostDetailModule_ProvideViewFactory(module);
  }
}
