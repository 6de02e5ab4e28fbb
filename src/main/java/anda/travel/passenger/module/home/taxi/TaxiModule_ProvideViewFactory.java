/*
 * Adapts TaxiModule.view() to a Factory, so every get() returns the module's stored view and
 * throws NullPointerException if the module was constructed with null.
 */
package anda.travel.passenger.module.home.taxi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaxiModule_ProvideViewFactory implements Factory<TaxiContract.View2> {
  private final TaxiModule module;

  public TaxiModule_ProvideViewFactory(TaxiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TaxiContract.View2 get() {
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaxiContract.View2> create(TaxiModule module) {
    return new TaxiModule_ProvideViewFactory(module);
  }
}
