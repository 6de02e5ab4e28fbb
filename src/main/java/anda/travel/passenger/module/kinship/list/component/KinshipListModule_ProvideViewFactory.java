/*
 * Adapts KinshipListModule to the Factory interface so the view can be passed around as a
 * Provider; each get() calls provideView on the held module.
 */
package anda.travel.passenger.module.kinship.list.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.module.kinship.list.KinshipListContract;

/**
 * Factory for {@link KinshipListModule#provideView()}.
 */
public final class KinshipListModule_ProvideViewFactory implements Factory<KinshipListContract.View> {
  private final KinshipListModule module;

  public KinshipListModule_ProvideViewFactory(KinshipListModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A module constructed with a null view surfaces here as a NullPointerException the first time
   * the provider is read, not when the module is created.
   */
  @Override
  public KinshipListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KinshipListContract.View> create(KinshipListModule module) {
    return new KinshipListModule_ProvideViewFactory(module);
  }
}
