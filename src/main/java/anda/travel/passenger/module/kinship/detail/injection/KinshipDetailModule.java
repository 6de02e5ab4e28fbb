/*
 * Holds the detail screen's view, passed in at construction, and provides that same instance as
 * KinshipDetailContract.View2 wherever the graph needs it.
 */
package anda.travel.passenger.module.kinship.detail.injection;

import dagger.Module;
import dagger.Provides;
import anda.travel.passenger.module.kinship.detail.KinshipDetailContract;

@Module
public class KinshipDetailModule {
    private KinshipDetailContract.View2 view;

    public KinshipDetailModule(KinshipDetailContract.View2 view) {
        this.view = view;
    }

    @Provides
    KinshipDetailContract.View2 provideView() {
        return view;
    }

}
