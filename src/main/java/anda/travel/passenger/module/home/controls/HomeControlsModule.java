/*
 * Provides the HomeControlsView given to its constructor, so HomeControlsPresenter's constructor
 * receives that fragment as its view.
 */
package anda.travel.passenger.module.home.controls;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeControlsModule {

    private final HomeControlsContract.HomeControlsView view;

    public HomeControlsModule(HomeControlsContract.HomeControlsView view) {
        this.view = view;
    }

    @Provides
    HomeControlsContract.HomeControlsView provideView() {
        return view;
    }
}
