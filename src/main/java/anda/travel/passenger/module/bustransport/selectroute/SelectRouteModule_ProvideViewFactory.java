/*
 * Factory that asks the module for its view on each get() and rejects a null result instead of
 * passing it on.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectRouteModule_ProvideViewFactory implements Factory<SelectRouteContract.View2> {
  private final SelectRouteModule module;

  public SelectRouteModule_ProvideViewFactory(SelectRouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectRouteContract.View2 get() {
    // Throws NullPointerException with this message if the module holds a null view, because the
    // provides method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectRouteContract.View2> create(SelectRouteModule module) {
    return new SelectRouteModule_ProvideViewFactory(module);
  }
}
