/*
 * Supplies the view held by the map module by calling provideView on each get; a null view is
 * turned into NullPointerException with a message instead of being passed on.
 */
package anda.travel.passenger.module.intercity.intercityaddress.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<InterCityMapContract.View2> {
  private final InterCityMapModule module;

  public ProvideViewFactory(InterCityMapModule module) {

    assert module != null;
    this.module = module;
  }

  @Override
  public InterCityMapContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InterCityMapContract.View2> create(InterCityMapModule module) {
    return new ProvideViewFactory(module);
  }
  
}
