/*
 * Dagger module that hands the fragment, passed in as the View2, to anything in the component that
 * asks for the view.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import dagger.Module;
import dagger.Provides;

@Module
public class InterCityAddressModule {

    private InterCityAddressContract.View2 view;

    public InterCityAddressModule(InterCityAddressContract.View2 view) {

        this.view = view;
    }

    @Provides
    InterCityAddressContract.View2 provideView() {

        return view;
    }
}
