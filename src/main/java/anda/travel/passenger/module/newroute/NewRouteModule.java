/*
 * Holds the view passed in at construction and supplies it to the graph as NewRouteContract.View2.
 */
package anda.travel.passenger.module.newroute;

import dagger.Module;
import dagger.Provides;

@Module
public class NewRouteModule {
  private NewRouteContract.View2 presenter;

  public NewRouteModule(NewRouteContract.View2 presenter) {
    this.presenter = presenter;
  }

  @Provides
  NewRouteContract.View2 providePresenter() {
    return presenter;
  }
}
