/*
 * Builds a HomePresenter from eight dependency providers and then runs a members injector on it.
 * Each get() asks every provider once, calls the HomePresenter constructor, and then passes the
 * new object to MembersInjectors.injectMembers, so field injection happens after construction.
 * Nothing is cached, so each get() returns a different HomePresenter.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialPresenter_Factory implements Factory<HomePresenter> {
    /**
     * Runs after the constructor to set fields that HomePresenter's constructor does not take;
     * DaggerSpecialComponent supplies a SpecialPresenter_MembersInjector here.
     */
    private final MembersInjector<HomePresenter> membersInjector;

    private final Provider<SpecialContract.Presenter> presenterProvider;

    private final Provider<LocationRepository> addressRepositoryProvider;

    private final Provider<AddressRepositoryImpl> accountRepositoryProvider;

    private final Provider<PassengerRepository> tripRepositoryProvider;

    private final Provider<OrderRepository> passengerRepositoryProvider;

    private final Provider<BookingState> dataManagerProvider;

    private final Provider<anda.travel.passenger.data.repository.PassengerRepository> couponRepositoryProvider;

    private final Provider<FeedbackRepository> settingsRepositoryProvider;

    /**
     * The asserts fire only when assertions are enabled. Otherwise a null provider is stored
     * silently and shows up as a NullPointerException on the first get().
     */
    public SpecialPresenter_Factory(
            MembersInjector<HomePresenter> membersInjector,
            Provider<SpecialContract.Presenter> presenterProvider,
            Provider<LocationRepository> addressRepositoryProvider,
            Provider<AddressRepositoryImpl> accountRepositoryProvider,
            Provider<PassengerRepository> tripRepositoryProvider,
            Provider<OrderRepository> passengerRepositoryProvider,
            Provider<BookingState> dataManagerProvider,
            Provider<anda.travel.passenger.data.repository.PassengerRepository> couponRepositoryProvider,
            Provider<FeedbackRepository> settingsRepositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert addressRepositoryProvider != null;
        this.addressRepositoryProvider = addressRepositoryProvider;
        assert accountRepositoryProvider != null;
        this.accountRepositoryProvider = accountRepositoryProvider;
        assert tripRepositoryProvider != null;
        this.tripRepositoryProvider = tripRepositoryProvider;
        assert passengerRepositoryProvider != null;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert couponRepositoryProvider != null;
        this.couponRepositoryProvider = couponRepositoryProvider;
        assert settingsRepositoryProvider != null;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    /**
     * Providers are called in argument order, left to right, so the module's presenter is fetched
     * before the repositories. If any provider throws, no HomePresenter is built and the injector
     * never runs. With DaggerSpecialComponent's providers, each call makes seven AppComponent
     * getter calls and one module lookup.
     */
    @Override
    public HomePresenter get() {
        // MembersInjectors.injectMembers runs the injector on the instance and returns that same
        // instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new HomePresenter(
                        presenterProvider.get(),
                        addressRepositoryProvider.get(),
                        accountRepositoryProvider.get(),
                        tripRepositoryProvider.get(),
                        passengerRepositoryProvider.get(),
                        dataManagerProvider.get(),
                        couponRepositoryProvider.get(),
                        settingsRepositoryProvider.get()));
    }

    /**
     * Same as the constructor. This parameter order is the one DaggerSpecialComponent.initialize
     * follows, and get() passes the values to HomePresenter's constructor in that order.
     */
    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector,
            Provider<SpecialContract.Presenter> presenterProvider,
            Provider<LocationRepository> addressRepositoryProvider,
            Provider<AddressRepositoryImpl> accountRepositoryProvider,
            Provider<PassengerRepository> tripRepositoryProvider,
            Provider<OrderRepository> passengerRepositoryProvider,
            Provider<BookingState> dataManagerProvider,
            Provider<anda.travel.passenger.data.repository.PassengerRepository> couponRepositoryProvider,
            Provider<FeedbackRepository> settingsRepositoryProvider) {
        return new SpecialPresenter_Factory(
                membersInjector,
                presenterProvider,
                addressRepositoryProvider,
                accountRepositoryProvider,
                tripRepositoryProvider,
                passengerRepositoryProvider,
                dataManagerProvider,
                couponRepositoryProvider,
                settingsRepositoryProvider);
    }
}
