/*
 * Dagger members injector that sets Application.locationHelper from the supplied AppSettings
 * provider. injectMembers rejects a null target with NullPointerException before it touches the
 * provider, and it calls the provider's get() on each injection.
 */
package anda.travel.passenger.common;

import anda.travel.utils.AppSettings;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ApplicationMembersInjector implements MembersInjector<Application> {
    private final Provider<AppSettings> locationHelperProvider;

    public ApplicationMembersInjector(Provider<AppSettings> locationHelperProvider) {
        assert locationHelperProvider != null;
        this.locationHelperProvider = locationHelperProvider;
    }

    public static MembersInjector<Application> create(Provider<AppSettings> locationHelperProvider) {
        return new ApplicationMembersInjector(locationHelperProvider);
    }

    @Override
    public void injectMembers(Application instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.locationHelper = locationHelperProvider.get();
    }
}
