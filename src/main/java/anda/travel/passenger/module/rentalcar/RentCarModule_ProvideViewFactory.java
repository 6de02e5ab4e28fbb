/*
 * Dagger factory that returns RentCarModule's View2 on each get. A null from provideView throws
 * NullPointerException through checkNotNull instead of reaching the presenter.
 */
package anda.travel.passenger.module.rentalcar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentCarModule_ProvideViewFactory implements Factory<RentCarContract.View2> {
    private final RentCarModule module;

    public RentCarModule_ProvideViewFactory(
            RentCarModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RentCarContract.View2 get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * DaggerRentCarComponent calls this once with the builder's module.
     */
    public static Factory<RentCarContract.View2> create(RentCarModule module) {
        return new RentCarModule_ProvideViewFactory(module);
    }
}
