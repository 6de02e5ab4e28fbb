/*
 * Supplies NewRouteModule's view, calling providePresenter on every get().
 */
package anda.travel.passenger.module.newroute;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewRouteModule_ProvidePresenterFactory
    implements Factory<NewRouteContract.View2> {
  private final NewRouteModule module;

  public NewRouteModule_ProvidePresenterFactory(NewRouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewRouteContract.View2 get() {
    // A module holding a null view fails here, with NullPointerException, once a presenter is
    // first built.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewRouteContract.View2> create(NewRouteModule module) {
    return new NewRouteModule_ProvidePresenterFactory(module);
  }
}
