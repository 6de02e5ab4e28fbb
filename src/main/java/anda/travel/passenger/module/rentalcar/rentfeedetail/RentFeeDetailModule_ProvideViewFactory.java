/*
 * Provider that returns the module's stored view on each get(). It throws a NullPointerException
 * with a message if the module holds a null view.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentFeeDetailModule_ProvideViewFactory implements Factory<RentFeeDetailContract.View> {
  private final RentFeeDetailModule module;

  public RentFeeDetailModule_ProvideViewFactory(RentFeeDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RentFeeDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by the component to create its view provider.
   */
  public static Factory<RentFeeDetailContract.View> create(RentFeeDetailModule module) {
    return new RentFeeDetailModule_ProvideViewFactory(module);
  }
}
