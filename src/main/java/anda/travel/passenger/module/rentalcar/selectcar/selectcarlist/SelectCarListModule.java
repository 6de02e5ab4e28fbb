/*
 * Provides the fragment, given as the view at construction, to the injection graph as the View2
 * binding.
 */
package anda.travel.passenger.module.rentalcar.selectcar.selectcarlist;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectCarListModule {
    private SelectCarListContract.View2 view;

    public SelectCarListModule(SelectCarListContract.View2 view){
        this.view = view;
    }

    @Provides
    SelectCarListContract.View2 provideView(){
        return view;
    }
}
