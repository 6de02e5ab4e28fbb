/*
 * Wraps the module's provideView so that each get returns the module's stored view. checkNotNull
 * turns a null view into a NullPointerException when the view is requested, not when this factory
 * is created.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentCarOrderDetailModule_ProvideViewFactory
    implements Factory<OrderDetailContract.OrderDetailView> {
  private final RentCarOrderDetailModule module;

  public RentCarOrderDetailModule_ProvideViewFactory(RentCarOrderDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderDetailContract.OrderDetailView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.OrderDetailView> create(RentCarOrderDetailModule module) {
    return new RentCarOrderDetailModule_ProvideViewFactory(module);
  }
}
