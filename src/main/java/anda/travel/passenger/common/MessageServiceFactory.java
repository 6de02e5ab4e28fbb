/*
 * Dagger factory for IntercityOrderApi. On every get call it passes the provider's AppSettings to
 * AppModule.provideMessageService.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.IntercityOrderApi;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageServiceFactory implements Factory<IntercityOrderApi> {

    private final AppModule               module;
    private final Provider<AppSettings> provider;

    public MessageServiceFactory(AppModule module,
                                          Provider<AppSettings> provider) {
        // assert is skipped unless the JVM enables assertions, so these lines do not guarantee
        // non-null fields.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public IntercityOrderApi get() {
        // provider.get runs first and then the module method. A null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideMessageService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IntercityOrderApi> create(AppModule module, Provider<AppSettings> provider) {
        return new MessageServiceFactory(module, provider);
    }

}
