/*
 * Hands the fragment given at construction to the graph as CustomContract.View2, so the presenter
 * reports back to that fragment.
 */
package anda.travel.passenger.module.custom;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomModule {

    private CustomContract.View2 view;

    public CustomModule(CustomContract.View2 view) {
        this.view = view;
    }

    @Provides
    CustomContract.View2 provideView() {
        return view;
    }
}
