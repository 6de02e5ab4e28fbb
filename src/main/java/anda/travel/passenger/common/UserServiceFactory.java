/*
 * Dagger factory for RentCarApi. Each time get is called, it feeds the provider's AppSettings to
 * AppModule.provideUserService.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.RentCarApi;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserServiceFactory implements Factory<RentCarApi> {

    private final AppModule               module;
    private final Provider<AppSettings> provider;

    public UserServiceFactory(AppModule module,
                                       Provider<AppSettings> provider) {
        // assert statements are ignored unless the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public RentCarApi get() {
        // No result is kept between calls. A null from the module throws NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(module.provideUserService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RentCarApi> create(AppModule module,
                                                        Provider<AppSettings> provider) {
        // create only wraps the constructor.
        return new UserServiceFactory(module, provider);
    }

}
