/*
 * Supplies the route-list view to the dependency graph, namely the object passed when the module
 * was built, which the fragment passes as itself.
 */
package anda.travel.passenger.module.newroute.newroutelist;

import dagger.Module;
import dagger.Provides;

@Module
public class NewRouteListModule {
    private NewRouteListContract.View2 view;

    public NewRouteListModule(NewRouteListContract.View2 view) {
        this.view = view;
    }

    @Provides
    NewRouteListContract.View2 provideView() {
        return view;
    }
}
