/*
 * Dagger module that keeps the view passed to its constructor and hands that same object out
 * whenever the view type is requested.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectRouteModule {
    private SelectRouteContract.View2 view;

    public SelectRouteModule(SelectRouteContract.View2 view) {
        this.view = view;
    }

    @Provides
    SelectRouteContract.View2 provideView() {return view;}

}
