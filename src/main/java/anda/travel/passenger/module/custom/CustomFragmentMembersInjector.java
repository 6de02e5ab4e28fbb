/*
 * Sets CustomFragment's package-visible presenter field from a provider. Each injectMembers call
 * takes a fresh get() from the provider, so whether fragments share a presenter depends only on
 * that provider.
 */
package anda.travel.passenger.module.custom;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFragmentMembersInjector implements MembersInjector<CustomFragment> {
    private final Provider<CustomPresenter> presenterProvider;

    public CustomFragmentMembersInjector(Provider<CustomPresenter> presenterProvider) {
        // An assert fires only when assertions are enabled. Otherwise a null provider surfaces
        // later, at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CustomFragment> create(Provider<CustomPresenter> presenterProvider) {
        return new CustomFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CustomFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this does not check the instance for null. A null instance fails with
     * NullPointerException at the field write.
     */
    public static void injectPresenter(CustomFragment instance, Provider<CustomPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
