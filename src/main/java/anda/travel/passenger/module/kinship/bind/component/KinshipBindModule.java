/*
 * Supplies the kinship bind view handed in by its creator to the component, returning the same
 * instance on every request; a null view passes the constructor but fails when the view is first
 * requested.
 */
package anda.travel.passenger.module.kinship.bind.component;

import dagger.Module;
import dagger.Provides;
import anda.travel.passenger.module.kinship.bind.KinshipBindContract;

@Module
public class KinshipBindModule {

    private KinshipBindContract.View2 view;

    public KinshipBindModule(KinshipBindContract.View2 view) {
        this.view = view;
    }

    @Provides
    KinshipBindContract.View2 provideView(){
        return view;
    }
}
