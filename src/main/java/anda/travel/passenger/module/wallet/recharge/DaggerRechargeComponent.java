/*
 * Wires the recharge screen's object graph. The Builder collects a RechargeModule and an
 * AppComponent, and initialize turns them into providers, each assigned before the one that uses
 * it. App settings feed the presenter members injector. That injector, the view and the two
 * repositories feed the presenter factory, whose provider in turn feeds the fragment's members
 * injector. inject hands a RechargeFragment to that last injector, which sets its presenter field.
 */
package anda.travel.passenger.module.wallet.recharge;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerRechargeComponent implements RechargeComponent {
    private MembersInjector<RechargeFragment> rechargeFragmentMembersInjector;
    private MembersInjector<RechargePresenter> rechargePresenterMembersInjector;
    private Provider<RechargePresenter> rechargePresenterProvider;
    private Provider<RechargeContract.View2> provideViewProvider;
    private Provider<AppSettings> provideSettingsProvider;
    private Provider<PaymentRepository> providePaymentRepositoryProvider;
    private Provider<PassengerRepository> providePassengerRepositoryProvider;

    private DaggerRechargeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each anonymous factory asks the AppComponent again on every get(). If the AppComponent
        // returns null, it throws a NullPointerException with the given message instead of passing
        // null on to the presenter.
        this.provideSettingsProvider =
                new Factory<AppSettings>() {

                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AppSettings get() {
                        return Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Assigned before rechargePresenterProvider because the presenter factory takes it as its
        // first argument; moving it later would hand that factory a null field.
        this.rechargePresenterMembersInjector = RechargePresenterMembersInjector.create(provideSettingsProvider);

        this.provideViewProvider =
                RechargeModule_ProvideViewFactory.create(builder.rechargeModule);

        this.providePaymentRepositoryProvider =
                new Factory<PaymentRepository>() {

                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PaymentRepository get() {
                        return Preconditions.checkNotNull(appComponent.getPaymentRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.providePassengerRepositoryProvider =
                new Factory<PassengerRepository>() {

                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepository get() {
                        return Preconditions.checkNotNull(appComponent.getPassengerRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.rechargePresenterProvider =
                RechargePresenterFactory.create(
                        rechargePresenterMembersInjector,
                        provideViewProvider,
                        providePaymentRepositoryProvider,
                        providePassengerRepositoryProvider);
        // Built last because it needs the finished presenter provider; reordering these
        // assignments would capture null providers.
        this.rechargeFragmentMembersInjector =
                RechargeFragmentMembersInjector.create(rechargePresenterProvider);
    }

    @Override
    public void inject(RechargeFragment fragment) {
        // Each call asks the presenter provider for a presenter and assigns it to the fragment.
        rechargeFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private RechargeModule rechargeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException naming the missing class, so a component is
         * never built with either dependency unset.
         */
        public RechargeComponent build() {
            if (rechargeModule == null) {
                throw new IllegalStateException(RechargeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRechargeComponent(this);
        }

        public Builder rechargeModule(RechargeModule rechargeModule) {
            // Both setters reject null at once, so a null argument is reported here rather than at
            // build().
            this.rechargeModule = Preconditions.checkNotNull(rechargeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
