/*
 * Wires the card list screen with Dagger. LogUploadPresenter, AppSettings and PassengerRepository
 * come from the parent AppComponent, and the view comes from CardListModule. The presenter factory
 * combines the view and repository with an injector that sets AppSettings on each presenter. The
 * activity injector then receives the log upload presenter, the settings and the presenter
 * provider. A Builder must be given both the module and the AppComponent before build() succeeds.
 */
package anda.travel.passenger.module.bankcard.list.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.bankcard.list.CardListActivity;
import anda.travel.passenger.module.bankcard.list.CardListActivity_MembersInjector;
import anda.travel.passenger.module.bankcard.list.CardListContract;
import anda.travel.passenger.module.bankcard.list.CardListPresenter;
import anda.travel.passenger.module.bankcard.list.CardListPresenter_Factory;
import anda.travel.passenger.module.bankcard.list.CardListPresenter_MembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCardListComponent implements CardListComponent {
    /**
     * The provider names differ from their types: dataSourceProvider supplies the
     * LogUploadPresenter and utilsProvider supplies the AppSettings.
     */
    private Provider<LogUploadPresenter> dataSourceProvider;
    private Provider<AppSettings> utilsProvider;
    private MembersInjector<CardListPresenter> presenterMembersInjector;
    private Provider<CardListContract.View2> viewProvider;
    private Provider<PassengerRepository> repositoryProvider;
    private Provider<CardListPresenter> presenterProvider;
    private MembersInjector<CardListActivity> injector;

    private DaggerCardListComponent(Builder builder) {
        // The constructor is private and reached only through Builder.build(), which has already
        // rejected missing parts. The assert runs only when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each anonymous Factory captures builder.appComponent once, when initialize runs. Every
        // get() then calls the matching getter again, and a null result becomes a
        // NullPointerException carrying the message shown.
        this.dataSourceProvider =
                new Factory<LogUploadPresenter>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public LogUploadPresenter get() {
                        return Preconditions.checkNotNull(
                                appComponent.getLogUploadPresenter(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.utilsProvider =
                new Factory<AppSettings>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AppSettings get() {
                        return Preconditions.checkNotNull(
                                appComponent.getAppSettings(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // utilsProvider feeds both this presenter injector and the activity injector, so the
        // presenter and the activity read AppSettings from the same source.
        this.presenterMembersInjector = CardListPresenter_MembersInjector.create(utilsProvider);

        this.viewProvider = CardListModule_ProvideViewFactory.create(builder.cardListModule);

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

        // Order matters here. This factory needs the members injector, view and repository
        // providers assigned above, and the activity injector below needs presenterProvider.
        // Moving the assignments would hand over providers that are still null.
        this.presenterProvider =
                CardListPresenter_Factory.create(presenterMembersInjector, viewProvider, repositoryProvider);

        this.injector =
                CardListActivity_MembersInjector.create(dataSourceProvider, utilsProvider, presenterProvider);
    }

    @Override
    public void inject(CardListActivity activity) {
        // Fills the activity's injected members from the three providers. It can be called once
        // for each new activity instance.
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private CardListModule cardListModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Leaving either part unset makes build() throw IllegalStateException naming the missing
         * class. The two setters below already reject null arguments.
         */
        public CardListComponent build() {
            if (cardListModule == null) {
                throw new IllegalStateException(CardListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCardListComponent(this);
        }

        public Builder module(CardListModule cardListModule) {
            this.cardListModule = Preconditions.checkNotNull(cardListModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
