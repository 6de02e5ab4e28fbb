/*
 * Adapts KinshipEditModule.provideView into a Factory so the edit component can hand the view to
 * the presenter factory. Each get reads the module's view again and throws NullPointerException
 * with a message if it is null, instead of passing null on to the presenter.
 */
package anda.travel.passenger.module.kinship.edit.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.module.kinship.edit.KinshipEditContract;

public final class ProvideViewFactory implements Factory<KinshipEditContract.View2> {
  private final KinshipEditModule module;

  public ProvideViewFactory(KinshipEditModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KinshipEditContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the entry the component uses in initialize; it behaves the same as the constructor.
   */
  public static Factory<KinshipEditContract.View2> create(KinshipEditModule module) {
    return new ProvideViewFactory(module);
  }
}
