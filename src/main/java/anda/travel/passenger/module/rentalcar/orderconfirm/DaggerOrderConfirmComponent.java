/*
 * Wires the dependencies of the order-confirm screen. The builder collects an OrderConfirmModule
 * and an AppComponent, initialize turns them into a chain of providers, and inject hands a new
 * OrderConfirmPresenter to a fragment. The AppSettings and both repositories are fetched from the
 * AppComponent each time their provider's get runs, while the view comes from the module. The
 * provider chain is built once, in the constructor, and every inject call then creates a fresh
 * presenter through that same chain.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class DaggerOrderConfirmComponent implements OrderConfirmComponent {
    /**
     * Supplies AppSettings from the AppComponent and is used only by the presenter members
     * injector.
     */
    private Provider<AppSettings> scheduler;

    private MembersInjector<OrderConfirmPresenter> presenterMembersInjector;

    private Provider<OrderConfirmContract.View2> view;

    private Provider<OrderRepository> orderRepository;

    private Provider<PassengerRepository> passengerRepository;

    private Provider<OrderConfirmPresenter> presenter;

    private MembersInjector<OrderConfirmFragment> fragmentMembersInjector;

    /**
     * Private, so instances come only through Builder.build, which has already rejected a missing
     * module or AppComponent.
     */
    private DaggerOrderConfirmComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is assigned before any factory that captures it, because
     * the factories store the provider objects they receive and would keep a null if a field were
     * read too early.
     */
    private void initialize(final Builder builder) {
        this.scheduler = new Factory<AppSettings>() {
            // Reads builder.appComponent once, when this factory is created, so later get calls
            // never touch the builder again.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppSettings get() {
                // A null from the AppComponent fails here with NullPointerException instead of
                // reaching the presenter.
                return Preconditions.checkNotNull(
                        appComponent.getAppSettings(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.presenterMembersInjector =
                OrderConfirmPresenter_MembersInjector.create(scheduler);
        // The view comes from the module instance held by the builder, not from the AppComponent.
        this.view =
                OrderConfirmModule_ProvideViewFactory.create(builder.orderConfirmModule);
        this.orderRepository =
                new Factory<OrderRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getOrderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.passengerRepository =
                new Factory<PassengerRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getPassengerRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // No caching wrapper is applied, so every get on this provider builds a new presenter with
        // the current view and repositories.
        this.presenter =
                OrderConfirmPresenter_Factory.create(
                        presenterMembersInjector, view, orderRepository, passengerRepository);
        this.fragmentMembersInjector = OrderConfirmFragment_MembersInjector.create(presenter);
    }

    @Override
    public void inject(OrderConfirmFragment fragment) {
        // Each call sets fragment.presenter to a newly built presenter, which replaces any earlier
        // one.
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private OrderConfirmModule orderConfirmModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called first, in either order; if either is missing, build throws
         * IllegalStateException naming the absent type.
         */
        public OrderConfirmComponent build() {
            if (orderConfirmModule == null) {
                throw new IllegalStateException(
                        OrderConfirmModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderConfirmComponent(this);
        }

        public Builder orderConfirmModule(OrderConfirmModule orderConfirmModule) {
            // Passing null fails at once with NullPointerException instead of later in build.
            this.orderConfirmModule = Preconditions.checkNotNull(orderConfirmModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
