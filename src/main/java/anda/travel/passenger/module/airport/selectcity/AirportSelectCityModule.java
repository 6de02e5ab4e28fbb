/*
 * Dagger module that keeps the fragment passed in at construction and offers it as the
 * SelectCityView binding for the presenter.
 */
package anda.travel.passenger.module.airport.selectcity;

import dagger.Module;
import dagger.Provides;

@Module
public class AirportSelectCityModule {
    private SelectCityContract.SelectCityView view;

    public AirportSelectCityModule(SelectCityContract.SelectCityView view){
        this.view = view;
    }

    @Provides
    SelectCityContract.SelectCityView provideView(){
        return view;
    }
}
