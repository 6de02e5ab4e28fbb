/*
 * Turns the module's view binding into a Factory. Each get calls provideView again and throws
 * NullPointerException with a message if the result is null, so the module must hold a non-null
 * view.
 */
package anda.travel.passenger.module.rentalcar.selectcar.selectcarlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCarListModule_ProvideViewFactory
    implements Factory<SelectCarListContract.View2> {
  private final SelectCarListModule module;

  public SelectCarListModule_ProvideViewFactory(SelectCarListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectCarListContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCarListContract.View2> create(SelectCarListModule module) {
    return new SelectCarListModule_ProvideViewFactory(module);
  }
}
