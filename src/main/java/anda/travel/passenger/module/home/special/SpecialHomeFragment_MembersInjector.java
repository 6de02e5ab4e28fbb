/*
 * Assigns a HomePresenter from its provider to a SpecialHomeFragment's presenter field.
 * DaggerSpecialComponent builds this injector on SpecialPresenter_Factory, so each injectMembers
 * call yields a new presenter. A null fragment is rejected before the provider is read.
 */
package anda.travel.passenger.module.home.special;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialHomeFragment_MembersInjector implements MembersInjector<SpecialHomeFragment> {
    private final Provider<HomePresenter> specialPresenterProvider;

    public SpecialHomeFragment_MembersInjector(
            Provider<HomePresenter> specialPresenterProvider) {
        assert specialPresenterProvider != null;
        this.specialPresenterProvider = specialPresenterProvider;
    }

    public static MembersInjector<SpecialHomeFragment> create(
            Provider<HomePresenter> specialPresenterProvider) {
        return new SpecialHomeFragment_MembersInjector(specialPresenterProvider);
    }

    @Override
    public void injectMembers(SpecialHomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = specialPresenterProvider.get();
    }

    /**
     * Static form that needs no injector instance; it does no null check on the fragment.
     */
    public static void injectPresenter(
            SpecialHomeFragment instance, Provider<HomePresenter> specialPresenterProvider) {
        instance.presenter = specialPresenterProvider.get();
    }
}
