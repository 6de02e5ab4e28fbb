/*
 * Supplies the view given to its constructor, so the component can hand the fragment to the
 * presenter as its View2.
 */
package anda.travel.passenger.module.setting.changeaddress;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeaddressModule {
    private ChangeaddressContract.View2 view;

    public ChangeaddressModule(ChangeaddressContract.View2 view) {
        this.view = view;
    }

    @Provides
    ChangeaddressContract.View2 provideView() {
        return view;
    }
}
