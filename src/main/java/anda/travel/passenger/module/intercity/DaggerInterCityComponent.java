/*
 * Builds the object graph for the inter-city screen and injects an InterCityFragment from it.
 * Builder collects an InterCityModule and an AppComponent, build() checks both, and the
 * constructor calls initialize, which wires the providers in dependency order. App-wide objects
 * (settings, feedback, passenger and inter-city repositories) are fetched from the AppComponent on
 * every get(). The contract presenter comes from the module, and all of these feed an
 * InterCityPresenter factory. inject then hands the fragment to a members injector that sets its
 * settings and presenter fields.
 */
package anda.travel.passenger.module.intercity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.intercity.InterCityRepositoryProxy;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.utils.AppSettings;

/**
 * Provider fields are filled once in initialize and not reassigned afterwards; inject relies on
 * every one of them being set.
 */
public final class DaggerInterCityComponent implements InterCityComponent {
    private Provider<InterCityContract.Presenter> presenterProvider;
    private Provider<FeedbackRepository> repositoryProvider;
    private Provider<PassengerRepository> remoteRepositoryProvider;
    private Provider<InterCityRepositoryProxy> cacheProvider;
    private Provider<AppSettings> dataManagerProvider;
    private Provider<InterCityPresenter> interCityPresenterProvider;
    private MembersInjector<InterCityPresenter> interCityPresenterMembersInjector;
    private MembersInjector<InterCityFragment> interCityFragmentMembersInjector;

    /**
     * Only reached through Builder.build, which has already checked that module and appComponent
     * are non-null.
     */
    private DaggerInterCityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the current value of the provider fields
     * passed to it. A provider must therefore be assigned before any create call that uses it.
     * Assigning dataManagerProvider after the presenter members injector, for example, would hand
     * that injector a null provider.
     */
    private void initialize(final Builder builder) {
        // Each anonymous factory copies builder.appComponent when it is created and asks it again
        // on every get(), so nothing is cached at this level. A null answer from the AppComponent
        // becomes a NullPointerException carrying the given message.
        this.dataManagerProvider = new Factory<AppSettings>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppSettings get() {
                return getDataManager();
            }

            public AppSettings getDataManager() {
                return Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.interCityPresenterMembersInjector =
                InterCityPresenter_MembersInjector.create(dataManagerProvider);
        // This is the presenter instance held by the module, not the InterCityPresenter built
        // further down; it is passed to that factory as one of its dependencies.
        this.presenterProvider =
                InterCityModule_ProvidePresenterFactory.create(builder.module);
        this.repositoryProvider = new Factory<FeedbackRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public FeedbackRepository get() {
                return getFeedbackRepository();
            }

            public FeedbackRepository getFeedbackRepository() {
                return Preconditions.checkNotNull(appComponent.getFeedbackRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.remoteRepositoryProvider = new Factory<PassengerRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return getPassengerRepository();
            }

            public PassengerRepository getPassengerRepository() {
                return Preconditions.checkNotNull(appComponent.getPassengerRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.cacheProvider = new Factory<InterCityRepositoryProxy>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public InterCityRepositoryProxy get() {
                return getInterCityRepository();
            }

            public InterCityRepositoryProxy getInterCityRepository() {
                return Preconditions.checkNotNull(appComponent.getInterCityRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Combines the presenter members injector with the four providers above. The fragment
        // injector below needs this provider, so it is created last but one.
        this.interCityPresenterProvider =
                InterCityPresenter_Factory.create(interCityPresenterMembersInjector, presenterProvider, repositoryProvider, remoteRepositoryProvider, cacheProvider);
        this.interCityFragmentMembersInjector =
                InterCityFragment_MembersInjector.create(dataManagerProvider, interCityPresenterProvider);
    }

    /**
     * Sets the fragment's settings and presenter fields from the providers; the fragment must call
     * this before it uses either field.
     */
    @Override
    public void inject(InterCityFragment interCityFragment) {
        interCityFragmentMembersInjector.injectMembers(interCityFragment);
    }

    /**
     * Collects both required inputs. Calling a setter twice keeps the last value, and checkNotNull
     * rejects a null argument immediately.
     */
    public static final class Builder {
        private InterCityModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the missing type. The module is checked first,
         * so an empty Builder reports the module.
         */
        public InterCityComponent build() {
            if (module == null) {
                throw new IllegalStateException(InterCityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInterCityComponent(this);
        }

        public Builder interCityModule(InterCityModule interCityModule) {
            this.module = Preconditions.checkNotNull(interCityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
