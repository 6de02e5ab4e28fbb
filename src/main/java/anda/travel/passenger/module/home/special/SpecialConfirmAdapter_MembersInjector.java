/*
 * Sets a SpecialConfirmAdapter's dataManager field from a BookingState provider. injectMembers
 * rejects a null adapter with NullPointerException before reading the provider. The static
 * injectDataManager has no such check and reads the provider on each call.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.data.booking.BookingState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialConfirmAdapter_MembersInjector implements MembersInjector<SpecialConfirmAdapter> {
    
    private final Provider<BookingState> dataManagerProvider;

    public SpecialConfirmAdapter_MembersInjector(Provider<BookingState> dataManagerProvider) {
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<SpecialConfirmAdapter> create(
            Provider<BookingState> dataManagerProvider) {
        return new SpecialConfirmAdapter_MembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(SpecialConfirmAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManagerProvider.get();
    }

    /**
     * With a null instance this fails only when the field is written, after the provider has
     * already been queried.
     */
    public static void injectDataManager(
            SpecialConfirmAdapter instance, Provider<BookingState> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }
}
