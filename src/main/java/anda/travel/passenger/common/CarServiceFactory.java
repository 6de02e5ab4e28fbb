/*
 * Dagger factory for UserApi. Each get call takes AppSettings from the provider and calls
 * AppModule.provideCarService with it.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.UserApi;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarServiceFactory implements Factory<UserApi> {

    private final AppModule               module;
    private final Provider<AppSettings> provider;

    public CarServiceFactory(AppModule module,
                                      Provider<AppSettings> provider) {
        // These null checks only take effect with assertions enabled. Without them, a null is
        // stored and fails when get runs.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public UserApi get() {
        // Nothing is cached in this class. A null result from the module raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideCarService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserApi> create(AppModule module,
                                                       Provider<AppSettings> provider) {
        return new CarServiceFactory(module, provider);
    }

}
