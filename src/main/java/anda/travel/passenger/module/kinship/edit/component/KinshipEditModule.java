/*
 * Holds the edit screen's view given at construction and offers it as the
 * KinshipEditContract.View2 binding; a null view fails only when ProvideViewFactory reads it.
 */
package anda.travel.passenger.module.kinship.edit.component;

import dagger.Module;
import dagger.Provides;

import anda.travel.passenger.module.kinship.edit.KinshipEditContract;

@Module
public class KinshipEditModule {

    private KinshipEditContract.View2 view;

    public KinshipEditModule(KinshipEditContract.View2 view) {
        this.view = view;
    }

    @Provides
    KinshipEditContract.View2 provideView() {
        return view;
    }

}
