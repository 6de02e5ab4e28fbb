/*
 * Wraps a MapModule so that its provideView result can be supplied as a Factory. Each get() calls
 * the module again and throws NullPointerException if the module returned null. DaggerMapComponent
 * obtains its view provider through create().
 */
package anda.travel.passenger.module.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideViewFactory implements Factory<MapContract.View> {
    private final MapModule module;

    @Override
    public MapContract.View get() {
        return provideView();
    }

    public MapModule_ProvideViewFactory(MapModule module) {
        assert module != null;
        this.module = module;
    }

    public MapContract.View provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapContract.View> create(MapModule module) {
        return new MapModule_ProvideViewFactory(module);
    }
}
