/*
 * Builds LoginPresenter instances on demand. Each get() pulls a view and a passenger repository
 * from their providers, calls the constructor, and then runs the members injector over the new
 * object. Nothing is cached here, so every call yields a new presenter. Constructor arguments and
 * injected fields arrive in two steps, constructor first.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<LoginContract.View2> loginViewProvider;
    private final Provider<PassengerRepository> repositoryProvider;

    @Override
    public LoginPresenter get() {
        return createInstance();
    }

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector,
                                 Provider<LoginContract.View2> loginViewProvider,
                                 Provider<PassengerRepository> repositoryProvider
    ) {
        // The asserts only run when Java assertions are enabled; otherwise a null provider shows
        // up later as a NullPointerException inside createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert loginViewProvider != null;
        this.loginViewProvider = loginViewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public LoginPresenter createInstance() {
        // MembersInjectors.injectMembers applies the injector and returns the same object, so
        // injected fields such as storage are still null while the LoginPresenter constructor
        // runs.
        return MembersInjectors.injectMembers(membersInjector,
                new LoginPresenter(
                        loginViewProvider.get(),
                        repositoryProvider.get()
                )
        );
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector,
                                                 Provider<LoginContract.View2> loginViewProvider,
                                                 Provider<PassengerRepository> repositoryProvider
    ) {
        return new LoginPresenterFactory(membersInjector, loginViewProvider, repositoryProvider);
    }


}
