/*
 * Carries the view given by the fragment into the injection graph, where provideView supplies it
 * as the presenter's view argument.
 */
package anda.travel.passenger.module.cancelorderreason;

import dagger.Module;
import dagger.Provides;

@Module
public class CancelOrderReasonModule {

    private CancelOrderReasonContract.View2 view;

    public CancelOrderReasonModule(CancelOrderReasonContract.View2 view) {
        this.view = view;
    }

    @Provides
    CancelOrderReasonContract.View2 provideView() {
        return view;
    }
}
