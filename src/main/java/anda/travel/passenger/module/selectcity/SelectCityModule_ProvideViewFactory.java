/*
 * Exposes SelectCityModule.provideView() as a provider for the component.
 */
package anda.travel.passenger.module.selectcity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvideViewFactory
    implements Factory<SelectCityContract.SelectCityView> {
  private final SelectCityModule module;

  public SelectCityModule_ProvideViewFactory(SelectCityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectCityContract.SelectCityView get() {
    // A module holding a null view passes build() but fails here with NullPointerException when
    // the view is first requested.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCityContract.SelectCityView> create(SelectCityModule module) {
    return new SelectCityModule_ProvideViewFactory(module);
  }
}
