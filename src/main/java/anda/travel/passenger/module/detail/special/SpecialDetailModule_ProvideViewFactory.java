/*
 * Adapts SpecialDetailModule.provideView to the Factory interface and calls it on every get.
 * Because the module's constructor accepts null, a null view is only caught here, as a
 * NullPointerException on first use.
 */
package anda.travel.passenger.module.detail.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialDetailModule_ProvideViewFactory implements Factory<SpecialDetailContract.View2> {
  private final SpecialDetailModule module;

  public SpecialDetailModule_ProvideViewFactory(SpecialDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpecialDetailContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialDetailContract.View2> create(SpecialDetailModule module) {
    return new SpecialDetailModule_ProvideViewFactory(module);
  }
}
