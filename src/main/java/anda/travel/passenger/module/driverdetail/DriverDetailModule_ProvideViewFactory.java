/*
 * Adapts DriverDetailModule.provideView to the Factory interface and calls it on every get.
 * Because the module's constructor accepts null, a null view is only caught here, as a
 * NullPointerException on first use.
 */
package anda.travel.passenger.module.driverdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverDetailModule_ProvideViewFactory implements Factory<DriverDetailContract.View2> {
  private final DriverDetailModule module;

  public DriverDetailModule_ProvideViewFactory(DriverDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DriverDetailContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverDetailContract.View2> create(DriverDetailModule module) {
    return new DriverDetailModule_ProvideViewFactory(module);
  }
}
