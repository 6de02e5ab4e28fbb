/*
 * Factory that returns the view stored in AirportSelectCityModule. get() throws a
 * NullPointerException if the module was built with a null view, so that error surfaces when the
 * presenter is created.
 */
package anda.travel.passenger.module.airport.selectcity;

import dagger.internal.Preconditions;

public final class AirportSelectCityModule_ProvideViewFactory
    implements dagger.internal.Factory<SelectCityContract.SelectCityView> {
  private final AirportSelectCityModule module;

  public AirportSelectCityModule_ProvideViewFactory(AirportSelectCityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectCityContract.SelectCityView get() {
    return
        Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SelectCityContract.SelectCityView> create(
      AirportSelectCityModule module) {
    return new AirportSelectCityModule_ProvideViewFactory(module);
  }
}
