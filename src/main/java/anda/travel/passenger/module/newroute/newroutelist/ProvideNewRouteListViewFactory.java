/*
 * Hands the view out of the route-list module for each request and rejects a null result with a
 * NullPointerException that carries the given message.
 */
package anda.travel.passenger.module.newroute.newroutelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNewRouteListViewFactory implements Factory<NewRouteListContract.View2> {
  private final NewRouteListModule module;

  public ProvideNewRouteListViewFactory(NewRouteListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewRouteListContract.View2 get() {
    // The module returns the same view object it was built with on every call.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewRouteListContract.View2> create(NewRouteListModule module) {
    return new ProvideNewRouteListViewFactory(module);
  }
}
