/*
 * Dagger factory for OrderApi, built by AppModule.providePayService from the AppSettings its
 * provider yields on each get call.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.OrderApi;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayServiceFactory implements Factory<OrderApi> {

    private final AppModule               module;
    private final Provider<AppSettings> provider;

    public PayServiceFactory(AppModule module,
                                      Provider<AppSettings> provider) {
        // With assertions disabled these checks do nothing, and a null module or provider fails
        // only later, inside get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public OrderApi get() {
        // The result is not cached here. A null from the module becomes a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.providePayService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderApi> create(AppModule module,
                                                       Provider<AppSettings> provider) {
        return new PayServiceFactory(module, provider);
    }

}
