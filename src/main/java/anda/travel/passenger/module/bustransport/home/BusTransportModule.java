/*
 * Supplies the screen's view, which the fragment passes in at construction, to whatever needs
 * BusTransportContract.View2, mainly the presenter constructor.
 */
package anda.travel.passenger.module.bustransport.home;

import dagger.Module;
import dagger.Provides;

@Module
public class BusTransportModule {
    private BusTransportContract.View2 view;



    public BusTransportModule(BusTransportContract.View2 view) {
        this.view = view;
    }

    @Provides
    BusTransportContract.View2 provideView() {
        return view;
    }

}
