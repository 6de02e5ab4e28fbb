/*
 * Wires CardDetailActivity and its CardDetailPresenter from a CardDetailModule and an
 * AppComponent. initialize creates providers that fetch LogUploadPresenter, AppSettings and
 * PassengerRepository from the app component, plus a view provider from the module. It then builds
 * the presenter factory and the activity injector, and inject applies that injector. One
 * AppSettings provider feeds both the presenter's members injector and the activity.
 */
package anda.travel.passenger.module.bankcard.detail.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.bankcard.detail.CardDetailActivity;
import anda.travel.passenger.module.bankcard.detail.CardDetailActivity_MembersInjector;
import anda.travel.passenger.module.bankcard.detail.CardDetailContract;
import anda.travel.passenger.module.bankcard.detail.CardDetailPresenter;
import anda.travel.passenger.module.bankcard.detail.CardDetailPresenter_Factory;
import anda.travel.passenger.module.bankcard.detail.CardDetailPresenter_MembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCardDetailComponent implements CardDetailComponent {
    private Provider<LogUploadPresenter> dataSourceProvider;
    private Provider<AppSettings> utilsProvider;
    private MembersInjector<CardDetailPresenter> presenterMembersInjector;
    private Provider<CardDetailContract.View2> viewProvider;
    private Provider<PassengerRepository> repositoryProvider;
    private Provider<CardDetailPresenter> presenterProvider;
    private MembersInjector<CardDetailActivity> injector;

    private DaggerCardDetailComponent(Builder builder) {
        // The assert runs only when assertions are enabled. build always passes itself, so the
        // builder is non-null there.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order is fixed because each create call stores the objects it receives. utilsProvider
     * must come before presenterMembersInjector, which, together with viewProvider and
     * repositoryProvider, must come before presenterProvider, and that must come before injector.
     * Any other order would hand nulls in.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.dataSourceProvider =
                new Factory<LogUploadPresenter>() {
                    // The app component is captured when the provider is built, so every get uses
                    // the component set on the Builder.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public LogUploadPresenter get() {
                        // If getLogUploadPresenter returns null, each get throws
                        // NullPointerException with this message instead of injecting null.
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

        // AppSettings reaches the presenter through this members injector rather than through the
        // view and repository providers passed to the factory below.
        this.presenterMembersInjector = CardDetailPresenter_MembersInjector.create(utilsProvider);

        this.viewProvider = CardDetailModule_ProvideViewFactory.create(builder.cardDetailModule);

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

        // The factory receives presenterMembersInjector besides the view and repository providers,
        // so it depends on all three being assigned above.
        this.presenterProvider =
                CardDetailPresenter_Factory.create(presenterMembersInjector, viewProvider, repositoryProvider);

        this.injector =
                CardDetailActivity_MembersInjector.create(dataSourceProvider, utilsProvider, presenterProvider);
    }

    @Override
    public void inject(CardDetailActivity activity) {
        // Applies the injector built from the log, settings and presenter providers. Call it
        // before the activity touches those members.
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private CardDetailModule cardDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public CardDetailComponent build() {
            // Both Builder inputs are checked here, so a missing one fails with an
            // IllegalStateException that names its class.
            if (cardDetailModule == null) {
                throw new IllegalStateException(CardDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCardDetailComponent(this);
        }

        public Builder setCardDetailModule(CardDetailModule cardDetailModule) {
            // A null argument is rejected at once with NullPointerException, so build's check only
            // catches a setter that was never called.
            this.cardDetailModule = Preconditions.checkNotNull(cardDetailModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
