/*
 * Supplies AirportContract.View2 by calling provideView on the given module each time get runs. A
 * null result throws a NullPointerException with the message below, because provideView is not
 * marked @Nullable.
 */
package anda.travel.passenger.module.airport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AirportModule_ProvideViewFactory implements Factory<AirportContract.View2> {
  private final AirportModule module;

  public AirportModule_ProvideViewFactory(AirportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AirportContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AirportContract.View2> create(AirportModule module) {
    return new AirportModule_ProvideViewFactory(module);
  }
}
