/*
 * Adapts CertModule.provideView into a Factory for the component, calling the module on each get.
 */
package anda.travel.passenger.module.certification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.module.certification.CertContract;

public final class CertModule_ProvideViewFactory implements Factory<CertContract.View2> {
  private final CertModule module;

  public CertModule_ProvideViewFactory(CertModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CertContract.View2 get() {
    // A module that holds a null view makes get throw here, because the binding is not marked
    // Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertContract.View2> create(CertModule module) {
    return new CertModule_ProvideViewFactory(module);
  }
}
