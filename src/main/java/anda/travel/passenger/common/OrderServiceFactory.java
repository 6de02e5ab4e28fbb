/*
 * Dagger factory for BusApi. get resolves AppSettings from its provider and hands it to
 * AppModule.provideOrderService.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.BusApi;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderServiceFactory implements Factory<BusApi> {

    private final AppModule               module;
    private final Provider<AppSettings> provider;

    public OrderServiceFactory(AppModule module, Provider<AppSettings> provider) {
        // These asserts only check anything when assertions are enabled at run time.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public BusApi get() {
        // Each call asks the module again, and Preconditions.checkNotNull rejects a null result
        // with the message shown.
        return Preconditions.checkNotNull(module.provideOrderService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BusApi> create(AppModule module,
                                                     Provider<AppSettings> provider) {
        return new OrderServiceFactory(module, provider);
    }

}
