/*
 * Supplies the view it was constructed with as the SelectCityView binding; SelectCityFragment
 * passes itself here.
 */
package anda.travel.passenger.module.selectcity;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectCityModule {
    private SelectCityContract.SelectCityView view;

    public SelectCityModule(SelectCityContract.SelectCityView view) {
        this.view = view;
    }


    @Provides
    SelectCityContract.SelectCityView provideView() {
        return view;
    }
}
