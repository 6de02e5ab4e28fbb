/*
 * Holds the fragment as its view and offers it to the component as SendwordContract.View2.
 */
package anda.travel.passenger.module.sendword;

import dagger.Module;
import dagger.Provides;

@Module
public class SendwordModule {

    private SendwordContract.View2 view;

    public SendwordModule(SendwordContract.View2 view) {
        this.view = view;
    }

    @Provides
    SendwordContract.View2 provideView() {
        return view;
    }
}
