/*
 * Builds the object graph for CardCodeActivity. The Builder collects a CardCodeModule and an
 * AppComponent, build() refuses to proceed unless both are set, and initialize wires every
 * provider once per component. Three anonymous factories fetch LogUploadPresenter, AppSettings and
 * PassengerRepository from AppComponent, while the view comes from the module. These feed a
 * CardCodePresenter factory and then an activity members injector, which inject() runs.
 */
package anda.travel.passenger.module.bankcard.code.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.bankcard.code.CardCodeActivity;
import anda.travel.passenger.module.bankcard.code.CardCodeActivity_MembersInjector;
import anda.travel.passenger.module.bankcard.code.CardCodeContract;
import anda.travel.passenger.module.bankcard.code.CardCodePresenter;
import anda.travel.passenger.module.bankcard.code.CardCodePresenter_Factory;
import anda.travel.passenger.module.bankcard.code.CardCodePresenter_MembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCardCodeComponent implements CardCodeComponent {
    private Provider<LogUploadPresenter> dataSourceProvider;
    private Provider<AppSettings> schedulerProvider;
    /**
     * Holds a MembersInjector, not a Provider. It fills the presenter's injected members from the
     * AppSettings provider after the presenter is constructed.
     */
    private MembersInjector<CardCodePresenter> presenterProvider;
    private Provider<CardCodeContract.View2> viewProvider;
    private Provider<PassengerRepository> repositoryProvider;
    private Provider<CardCodePresenter> presenterFactoryProvider;
    private MembersInjector<CardCodeActivity> injector;

    private DaggerCardCodeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.dataSourceProvider =
                new Factory<LogUploadPresenter>() {
                    // Captures the AppComponent when initialize runs. Each get() calls the
                    // component method again, and a null result throws instead of being injected.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public LogUploadPresenter get() {
                        return Preconditions.checkNotNull(
                                appComponent.getLogUploadPresenter(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.schedulerProvider =
                new Factory<AppSettings>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AppSettings get() {
                        return Preconditions.checkNotNull(
                                appComponent.getAppSettings(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // AppSettings serves twice: here for the presenter's inherited members and later for the
        // activity's.
        this.presenterProvider = CardCodePresenter_MembersInjector.create(schedulerProvider);

        // Uses the module checked by build(), so the view factory always has a non-null module to
        // read from.
        this.viewProvider = CardCodeModule_ProvideViewFactory.create(builder.cardCodeModule);

        this.repositoryProvider =
                new Factory<PassengerRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getPassengerRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Combines the presenter members injector, the module's view and the repository into the
        // presenter provider handed to the activity injector.
        this.presenterFactoryProvider =
                CardCodePresenter_Factory.create(presenterProvider, viewProvider, repositoryProvider);

        // The activity injector receives the log presenter, AppSettings and presenter providers in
        // the order its create method declares.
        this.injector =
                CardCodeActivity_MembersInjector.create(
                        dataSourceProvider, schedulerProvider, presenterFactoryProvider);
    }

    @Override
    public void inject(CardCodeActivity activity) {
        // Must run before the activity touches its presenter or base-class fields, which stay null
        // until this call.
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private CardCodeModule cardCodeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. A missing one is reported by its class name before any
         * provider is built.
         */
        public CardCodeComponent build() {
            if (cardCodeModule == null) {
                throw new IllegalStateException(CardCodeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCardCodeComponent(this);
        }

        public Builder cardCodeModule(CardCodeModule cardCodeModule) {
            // Null is rejected here at once, so a set field is never null and build() only has to
            // catch fields never set.
            this.cardCodeModule = Preconditions.checkNotNull(cardCodeModule);
            return this;
        }

        /**
         * Sets the AppComponent that all three anonymous factories read when initialize runs.
         */
        public Builder applicationComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
