/*
 * Adapts KinshipBindModule.provideView to a Factory so the component can request the view lazily.
 */
package anda.travel.passenger.module.kinship.bind.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.module.kinship.bind.KinshipBindContract;

public final class KinshipBindModuleProvideViewFactory
    implements Factory<KinshipBindContract.View2> {
  private final KinshipBindModule module;

  public KinshipBindModuleProvideViewFactory(KinshipBindModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KinshipBindContract.View2 get() {
    // Asks the module again on each call and throws NullPointerException if it holds a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KinshipBindContract.View2> create(KinshipBindModule module) {
    return new KinshipBindModuleProvideViewFactory(module);
  }
}
