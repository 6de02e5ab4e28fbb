/*
 * Holds the view handed to its constructor and supplies it as the contract's View2 binding.
 */
package anda.travel.passenger.module.route;

import dagger.Module;
import dagger.Provides;

@Module
public class RouteModule {

    private RouteContract.View2 view;

    public RouteModule(RouteContract.View2 view) {
        this.view = view;
    }

    @Provides
    RouteContract.View2 provideView() {
        return view;
    }
}
