/*
 * Dagger module that hands the View2 given to its constructor to anything in the component that
 * asks for AirportContract.View2.
 */
package anda.travel.passenger.module.airport;

import dagger.Module;
import dagger.Provides;

@Module
public class AirportModule {

    private AirportContract.View2 view;

    public AirportModule(AirportContract.View2 view) {
        this.view = view;
    }

    @Provides
    AirportContract.View2 provideView() {
        return view;
    }
}
