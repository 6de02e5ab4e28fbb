/*
 * Adapts KinshipDetailModule.provideView to a Factory: each get asks the module again and returns
 * its stored view, or throws NullPointerException if that view is null.
 */
package anda.travel.passenger.module.kinship.detail.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.module.kinship.detail.KinshipDetailContract;

@SuppressWarnings("unchecked")
public final class KinshipDetailModule_ProvideViewFactory implements Factory<KinshipDetailContract.View2> {
  private final KinshipDetailModule module;

  public KinshipDetailModule_ProvideViewFactory(KinshipDetailModule module) {
    // The assert only acts with assertions enabled, so a null module normally fails on the first
    // get instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public KinshipDetailContract.View2 get() {
    // The module keeps whatever view it was built with, so a null view shows up here rather than
    // at module construction.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KinshipDetailContract.View2> create(KinshipDetailModule module) {
    return new KinshipDetailModule_ProvideViewFactory(module);
  }
}
