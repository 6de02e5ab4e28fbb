/*
 * Supplies the module's presenter to the injector by calling providePresenter on each get(). A
 * null from the module, for example when InterCityModule was constructed with null, becomes a
 * NullPointerException here rather than a null injected value.
 */
package anda.travel.passenger.module.intercity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterCityModule_ProvidePresenterFactory implements
        Factory<InterCityContract.Presenter> {
    private final InterCityModule module;

    public InterCityModule_ProvidePresenterFactory(InterCityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public InterCityContract.Presenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InterCityContract.Presenter> create(InterCityModule module) {
        return new InterCityModule_ProvidePresenterFactory(module);
    }
}
