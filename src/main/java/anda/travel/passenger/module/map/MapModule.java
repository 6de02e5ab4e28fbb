/*
 * Hands the map view given at construction to the dependency graph as MapContract.View. A null
 * view is accepted here and fails only when the factory asks for it.
 */
package anda.travel.passenger.module.map;

import dagger.Module;
import dagger.Provides;

@Module
public class MapModule {

    private MapContract.View view;

    public MapModule(MapContract.View view) {
        this.view = view;
    }

    @Provides
    MapContract.View provideView() {
        return view;
    }
}
