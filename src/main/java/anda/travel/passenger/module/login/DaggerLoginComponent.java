/*
 * Builds the login screen's object graph: a Builder collects a LoginModule and an AppComponent,
 * initialize wires the providers, and inject gives a LoginFragment its LoginPresenter. Settings
 * and the passenger repository are read from the AppComponent, and the view comes from the module.
 * The providers are chained in a fixed order: settings feed the presenter's member injector, that
 * injector plus the view and repository providers feed the presenter provider, and the presenter
 * provider feeds the fragment injector. Because the constructor is private, build must succeed
 * before inject can be used.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
    /**
     * Each provider field is assigned once in initialize and is read only by later providers or by
     * inject.
     */
    private Provider<AppSettings> utilsProvider;

    private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

    private Provider<LoginContract.View2> provideViewProvider;

    private Provider<PassengerRepository> dataProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginFragment> loginFragmentMembersInjector;

    private DaggerLoginComponent(Builder builder) {
        // The assert runs only when assertions are enabled, and build always passes itself here,
        // so it cannot fail from that path.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Asks the AppComponent for settings on every get call rather than caching them, and
        // checkNotNull turns a null result into a NullPointerException with the message below.
        this.utilsProvider =
                new Factory<AppSettings>() {
                    private final AppComponent appComponent = builder.applicationComponent;

                    @Override
                    public AppSettings get() {
                        return Preconditions.checkNotNull(
                                appComponent.getAppSettings(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.loginPresenterMembersInjector = LoginMembersInjector.create(utilsProvider);

        this.provideViewProvider = LoginModule_ProvideViewFactory.create(builder.loginModule);

        this.dataProvider =
                new Factory<PassengerRepository>() {
                    private final AppComponent appComponent = builder.applicationComponent;

                    @Override
                    public PassengerRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getPassengerRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must come after the three providers it takes; moving it above them would pass still-null
        // fields into the factory.
        this.loginPresenterProvider =
                LoginPresenterFactory.create(
                        loginPresenterMembersInjector, provideViewProvider, dataProvider);

        this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
        loginFragmentMembersInjector.injectMembers(loginFragment);
    }

    public static final class Builder {
        private LoginModule loginModule;

        private AppComponent applicationComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required: building with either one unset throws
         * IllegalStateException naming the missing type, and the setters below already reject
         * null.
         */
        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        public Builder setLoginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder setApplicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
