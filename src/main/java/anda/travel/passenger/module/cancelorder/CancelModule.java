/*
 * Supplies the fragment as CancelContract.View2, so the presenter the component constructs
 * receives that same view instance.
 */
package anda.travel.passenger.module.cancelorder;

import dagger.Module;
import dagger.Provides;

@Module
public class CancelModule {
    private CancelContract.View2 view;

    public CancelModule(CancelContract.View2 view) {
        this.view = view;
    }

    @Provides
    CancelContract.View2 provideView() {
        return view;
    }

}
