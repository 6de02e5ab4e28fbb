/*
 * Dagger module that holds the View2 given to its constructor, the fragment itself, and provides
 * it to the presenter.
 */
package anda.travel.passenger.module.rentalcar;

import dagger.Module;
import dagger.Provides;

@Module
public class RentCarModule {

    private RentCarContract.View2 view;

    public RentCarModule(RentCarContract.View2 view){
        this.view=view;
    }

    @Provides
    RentCarContract.View2 provideView() {
        return view;
    }
}
