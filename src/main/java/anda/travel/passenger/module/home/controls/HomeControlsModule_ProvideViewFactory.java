/*
 * Factory that returns HomeControlsModule's view on each get(). A null view becomes a
 * NullPointerException with a fixed message instead of reaching the presenter.
 */
package anda.travel.passenger.module.home.controls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeControlsModule_ProvideViewFactory implements Factory<HomeControlsContract.HomeControlsView> {
  private final HomeControlsModule module;

  public HomeControlsModule_ProvideViewFactory(HomeControlsModule module) {
    // This check only runs when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeControlsContract.HomeControlsView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeControlsContract.HomeControlsView> create(HomeControlsModule module) {
    return new HomeControlsModule_ProvideViewFactory(module);
  }
}
