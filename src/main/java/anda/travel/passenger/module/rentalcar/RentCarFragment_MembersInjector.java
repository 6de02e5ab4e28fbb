/*
 * Dagger members injector that sets RentCarFragment.presenter from a provider;
 * DaggerRentCarComponent creates it with create and calls injectMembers when the fragment
 * attaches.
 */
package anda.travel.passenger.module.rentalcar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentCarFragment_MembersInjector implements MembersInjector<RentCarFragment> {

    private final Provider<RentCarPresenter> presenterProvider;

    public RentCarFragment_MembersInjector(
            Provider<RentCarPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RentCarFragment instance) {
        // A null fragment throws NullPointerException with an explicit message instead of failing
        // on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    /**
     * Static variant with no null check; a null instance fails on the field access.
     */
    public static void injectPresenter(RentCarFragment instance,
                                       Provider<RentCarPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<RentCarFragment> create(
            Provider<RentCarPresenter> presenterProvider) {
        return new RentCarFragment_MembersInjector(presenterProvider);
    }
}
