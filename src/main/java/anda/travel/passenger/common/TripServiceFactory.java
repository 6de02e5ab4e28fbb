/*
 * Dagger factory for PayApi. get takes AppSettings from the provider and calls
 * AppModule.provideTripService.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.PayApi;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripServiceFactory implements Factory<PayApi> {

    private final AppModule               module;
    private final Provider<AppSettings> provider;

    public TripServiceFactory(AppModule module,
                                       Provider<AppSettings> provider) {
        // These checks are only enforced when assertions are on. Otherwise a null argument
        // surfaces as an exception in get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public PayApi get() {
        // Every call reaches the module again. checkNotNull turns a null return into a
        // NullPointerException carrying this text.
        return Preconditions.checkNotNull(module.provideTripService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PayApi> create(AppModule module,
                                                     Provider<AppSettings> provider) {
        return new TripServiceFactory(module, provider);
    }
}
