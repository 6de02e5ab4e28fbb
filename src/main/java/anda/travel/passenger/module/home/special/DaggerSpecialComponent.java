/*
 * Builds the injection graph that gives SpecialHomeFragment its presenter. The nested Builder
 * collects a SpecialModule and an AppComponent, and build() refuses to go on unless both are set.
 * The private constructor then runs initialize(), which wraps each AppComponent getter in a
 * Factory that rejects null. It chains those providers through SpecialPresenter_Factory into
 * SpecialHomeFragment_MembersInjector. None of these providers caches its result, so every inject
 * call builds a fresh HomePresenter and calls the AppComponent getters again.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSpecialComponent implements SpecialComponent {
    /**
     * Assigned once in initialize(); like the other provider fields here, each get() forwards to
     * an AppComponent getter rather than returning a stored object.
     */
    private Provider<AddressRepositoryImpl> accountRepositoryProvider;

    private Provider<LocationRepository> addressRepositoryProvider;

    private Provider<BookingState> dataManagerProvider;

    private Provider<anda.travel.passenger.data.repository.PassengerRepository> couponRepositoryProvider;

    private Provider<BusinessEntityManager> configProvider;

    private Provider<OrderRepository> passengerRepositoryProvider;

    private Provider<SpecialContract.Presenter> presenterProvider;

    private MembersInjector<HomePresenter> presenterMembersInjector;

    private Provider<FeedbackRepository> settingsRepositoryProvider;

    private MembersInjector<SpecialHomeFragment> fragmentInjector;

    private Provider<PassengerRepository> tripRepositoryProvider;

    private Provider<HomePresenter> specialPresenterProvider;

    private Provider<AppSettings> utilsProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked both inputs;
     * the assert is active only when the JVM runs with assertions enabled.
     */
    private DaggerSpecialComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. utilsProvider and configProvider must exist before
     * presenterMembersInjector is created, and every provider passed to SpecialPresenter_Factory
     * must be assigned before that call, because create stores the references it receives. A field
     * still null at that point would trip the factory's assert or fail later with a
     * NullPointerException on get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each anonymous Factory copies builder.appComponent into its own final field when the
        // Factory is created, so later Builder changes do not reach it. get() calls the getter on
        // every request and throws NullPointerException with the given message if the getter
        // returns null.
        this.utilsProvider =
                new Factory<AppSettings>() {
                    private final AppComponent commonComponent = builder.appComponent;

                    @Override
                    public AppSettings get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getAppSettings(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.configProvider =
                new Factory<BusinessEntityManager>() {
                    private final AppComponent commonComponent = builder.appComponent;

                    @Override
                    public BusinessEntityManager get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getBusinessEntityManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Used after a HomePresenter is constructed to set the fields its constructor does not
        // take, reading from the two providers above.
        this.presenterMembersInjector =
                SpecialPresenter_MembersInjector.create(utilsProvider, configProvider);

        // Yields whatever presenter object was passed to the SpecialModule constructor.
        this.presenterProvider =
                SpecialModule_ProvidePresenterFactory.create(builder.module);

        this.addressRepositoryProvider =
                new Factory<LocationRepository>() {
                    private final AppComponent commonComponent = builder.appComponent;

                    @Override
                    public LocationRepository get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getLocationRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.accountRepositoryProvider =
                new Factory<AddressRepositoryImpl>() {
                    private final AppComponent commonComponent = builder.appComponent;

                    @Override
                    public AddressRepositoryImpl get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getAddressRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.tripRepositoryProvider =
                new Factory<PassengerRepository>() {
                    private final AppComponent commonComponent = builder.appComponent;

                    @Override
                    public PassengerRepository get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getPassengerRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.passengerRepositoryProvider =
                new Factory<OrderRepository>() {
                    private final AppComponent commonComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getOrderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.dataManagerProvider =
                new Factory<BookingState>() {
                    private final AppComponent commonComponent = builder.appComponent;

                    @Override
                    public BookingState get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getBookingState(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // This provider's type is the PassengerRepository from the repository package and it reads
        // getLoginRepository(); it is distinct from the data.passenger PassengerRepository
        // supplied by tripRepositoryProvider.
        this.couponRepositoryProvider =
                new Factory<anda.travel.passenger.data.repository.PassengerRepository>() {
                    private final AppComponent commonComponent = builder.appComponent;

                    @Override
                    public anda.travel.passenger.data.repository.PassengerRepository get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getLoginRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.settingsRepositoryProvider =
                new Factory<FeedbackRepository>() {
                    private final AppComponent commonComponent = builder.appComponent;

                    @Override
                    public FeedbackRepository get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getFeedbackRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Argument order must match SpecialPresenter_Factory.create, which passes them on in the
        // same order to HomePresenter's constructor. All nine parameter types differ, so swapping
        // two arguments fails to compile rather than miswiring at run time.
        this.specialPresenterProvider =
                SpecialPresenter_Factory.create(
                        presenterMembersInjector,
                        presenterProvider,
                        addressRepositoryProvider,
                        accountRepositoryProvider,
                        tripRepositoryProvider,
                        passengerRepositoryProvider,
                        dataManagerProvider,
                        couponRepositoryProvider,
                        settingsRepositoryProvider);
        // Each injectMembers call on this injector pulls one new HomePresenter from
        // specialPresenterProvider.
        this.fragmentInjector =
                SpecialHomeFragment_MembersInjector.create(specialPresenterProvider);
    }

    /**
     * Sets fragment.presenter to a newly built HomePresenter; calling it twice on the same
     * fragment replaces the first presenter with a second, separate one.
     */
    @Override
    public void inject(SpecialHomeFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    /**
     * Both setters reject null at once through checkNotNull, and calling a setter again overwrites
     * the earlier value. build() may be called more than once; each call yields a separate
     * component sharing the same module and AppComponent.
     */
    public static final class Builder {
        private SpecialModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked first, so when both inputs are missing the IllegalStateException
         * names SpecialModule's canonical name.
         */
        public SpecialComponent build() {
            if (module == null) {
                throw new IllegalStateException(SpecialModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSpecialComponent(this);
        }

        /**
         * Returns this so setters can be chained before build().
         */
        public Builder module(SpecialModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
