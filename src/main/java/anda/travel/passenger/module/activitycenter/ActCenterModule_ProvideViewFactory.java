/*
 * Dagger factory that returns the view held by ActCenterModule each time get is called.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActCenterModule_ProvideViewFactory implements Factory<ActCenterContract.View2> {
  private final ActCenterModule module;

  public ActCenterModule_ProvideViewFactory(ActCenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActCenterContract.View2 get() {
    return provideView();
  }

  public ActCenterContract.View2 provideView() {
    // A null view from the module fails here with a NullPointerException, because provideView is
    // not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActCenterContract.View2> create(ActCenterModule module) {
    return new ActCenterModule_ProvideViewFactory(module);
  }
}
