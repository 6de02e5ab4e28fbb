/*
 * Dagger factory that returns the module's view on every get call and throws NullPointerException
 * if the module holds a null view. create only wraps the module, and the view is read on each get.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterCityAddressModule_ProvideViewFactory implements Factory<InterCityAddressContract.View2> {
  private final InterCityAddressModule module;

  public InterCityAddressModule_ProvideViewFactory(InterCityAddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InterCityAddressContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InterCityAddressContract.View2> create(InterCityAddressModule module) {
    return new InterCityAddressModule_ProvideViewFactory(module);
  }
}
