/*
 * Provider of the view from BusTransportModule. Every get asks the module again and throws
 * NullPointerException if it returns null. The module holds the fragment given at construction, so
 * each call returns that same fragment.
 */
package anda.travel.passenger.module.bustransport.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusTransportModule_ProvideViewFactory implements Factory<BusTransportContract.View2> {

  private final BusTransportModule module;

  public BusTransportModule_ProvideViewFactory(BusTransportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BusTransportContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusTransportContract.View2> create(BusTransportModule module) {
    return new BusTransportModule_ProvideViewFactory(module);
  }
}
