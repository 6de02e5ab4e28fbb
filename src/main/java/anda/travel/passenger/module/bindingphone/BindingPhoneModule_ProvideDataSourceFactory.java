/*
 * Factory that returns BindingPhoneModule's stored view on each get(). A null view becomes a
 * NullPointerException with a fixed message instead of being injected.
 */
package anda.travel.passenger.module.bindingphone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingPhoneModule_ProvideDataSourceFactory implements Factory<BindingPhoneContract.View> {
  private final BindingPhoneModule module;

  public BindingPhoneModule_ProvideDataSourceFactory(BindingPhoneModule module) {
    // This is an assert, so a null module is only caught here when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public BindingPhoneContract.View get() {
    return Preconditions.checkNotNull(
        module.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindingPhoneContract.View> create(BindingPhoneModule module) {
    return new BindingPhoneModule_ProvideDataSourceFactory(module);
  }
}
