/*
 * Hands out the module's view on each get call and fails with NullPointerException if the module
 * holds null, so the presenter never receives a null view.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentPayModule_ProvideViewFactory implements Factory<RentPayContract.RentPayView> {
  private final RentPayModule module;

  public RentPayModule_ProvideViewFactory(RentPayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RentPayContract.RentPayView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RentPayContract.RentPayView> create(RentPayModule module) {
    return new RentPayModule_ProvideViewFactory(module);
  }
}
