/*
 * Gives the injector the presenter passed to its constructor; every providePresenter call returns
 * that same object, null included.
 */
package anda.travel.passenger.module.intercity;

import dagger.Module;
import dagger.Provides;

@Module
public class InterCityModule {

    private InterCityContract.Presenter presenter;

    public InterCityModule(InterCityContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Provides
    InterCityContract.Presenter providePresenter() {
        return presenter;
    }
}
