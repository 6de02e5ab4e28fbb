/*
 * Holds the SpecialDetailContract.View2 passed at construction and returns that same instance
 * whenever the component asks for the view.
 */
package anda.travel.passenger.module.detail.special;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialDetailModule {
    private SpecialDetailContract.View2 view;

    public SpecialDetailModule(SpecialDetailContract.View2 view) {
        this.view = view;
    }

    @Provides
    SpecialDetailContract.View2 provideView() {
        return view;
    }
}
