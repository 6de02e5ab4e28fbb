/*
 * Supplies the View2 binding by asking RouteModule for its stored view on every get.
 */
package anda.travel.passenger.module.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModule_ProvideViewFactory implements Factory<RouteContract.View2> {
  private final RouteModule module;

  @Override
  public RouteContract.View2 get() {  
    RouteContract.View2 provided = provideView();
    return provided;
  }

  public RouteModule_ProvideViewFactory(RouteModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * A module built with a null view fails here with NullPointerException on the first get, not
   * when the factory is created.
   */
  public RouteContract.View2 provideView() {  
      return Preconditions.checkNotNull(
              module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

  public static Factory<RouteContract.View2> create(RouteModule module) {  
    return new RouteModule_ProvideViewFactory(module);
  }
}
