/*
 * Holds the view given at construction and hands it out as the view binding; a null view fails
 * later in ProvideViewFactory.
 */
package anda.travel.passenger.module.intercity.intercityaddress.map;

import dagger.Module;
import dagger.Provides;

@Module
public class InterCityMapModule {
  private InterCityMapContract.View2  view;

  public InterCityMapModule( InterCityMapContract.View2 view){

    this.view = view;

  }
  @Provides
  InterCityMapContract.View2  provideView(){
    return view;
  }
}
