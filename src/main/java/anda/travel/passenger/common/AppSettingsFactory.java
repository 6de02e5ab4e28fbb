/*
 * Dagger factory that obtains an AppSettings from AppModule.provideLocationHelper, passing it the
 * context from the provider. Each get() calls the module again, and a null result fails with
 * NullPointerException from Preconditions.checkNotNull.
 */
package anda.travel.passenger.common;

import anda.travel.utils.AppSettings;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSettingsFactory implements Factory<AppSettings> {

    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppSettingsFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppSettings get() {
        return Preconditions.checkNotNull(module.provideLocationHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static Factory<AppSettings> create(AppModule module, Provider<Context> contextProvider) {
        return new AppSettingsFactory(module, contextProvider);
    }

}
