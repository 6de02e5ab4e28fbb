/*
 * Sets an InterCityFragment's settings and presenter fields from two providers. It does this
 * either together through injectMembers or one field at a time through the static inject methods.
 */
package anda.travel.passenger.module.intercity;

import dagger.MembersInjector;

import javax.inject.Provider;

import anda.travel.utils.AppSettings;

public final class InterCityFragment_MembersInjector implements MembersInjector<InterCityFragment> {
    private final Provider<AppSettings> utilsProvider;
    private final Provider<InterCityPresenter> presenterProvider;

    public InterCityFragment_MembersInjector(Provider<AppSettings> utilsProvider,
            Provider<InterCityPresenter> presenterProvider) {
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InterCityFragment> create(Provider<AppSettings> utilsProvider,
            Provider<InterCityPresenter> presenterProvider) {
        return new InterCityFragment_MembersInjector(utilsProvider, presenterProvider);
    }

    /**
     * Rejects a null fragment with NullPointerException before touching either provider, then
     * calls each provider's get() once per injection.
     */
    @Override
    public void injectMembers(InterCityFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userManager = utilsProvider.get();
        instance.presenter = presenterProvider.get();
    }

    /**
     * Fills userManager, as injectMembers does. The fragment fields must be at least
     * package-visible, because they are assigned directly from here.
     */
    public static void injectUtils(InterCityFragment instance, Provider<AppSettings> utilsProvider) {
        instance.userManager = utilsProvider.get();
    }

    public static void injectPresenter(InterCityFragment instance, Provider<InterCityPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
