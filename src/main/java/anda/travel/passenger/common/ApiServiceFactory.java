/*
 * Dagger factory for PassengerApiService. Each get call takes AppSettings from the provider and
 * passes it to AppModule.provideApiService.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.PassengerApiService;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<PassengerApiService> {
    private final AppModule module;
    private final Provider<AppSettings> provider;

    public ApiServiceFactory(AppModule module, Provider<AppSettings> provider) {
        // These asserts only run when assertions are enabled. Otherwise null arguments are stored
        // and fail later inside get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public PassengerApiService get() {
        // Nothing is cached here. Preconditions.checkNotNull throws NullPointerException with this
        // message if the module returns null.
        return Preconditions.checkNotNull(module.provideApiService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PassengerApiService> create(AppModule module, Provider<AppSettings> provider) {
        return new ApiServiceFactory(module, provider);
    }

}
