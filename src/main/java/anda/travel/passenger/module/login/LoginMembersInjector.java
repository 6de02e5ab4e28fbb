/*
 * Fills the fields of a LoginPresenter after it is constructed, using one AppSettings provider.
 * The shared base-presenter helper injects its part first, and then the presenter's own storage
 * field is set. A null instance is rejected with NullPointerException before any provider is
 * touched.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<AppSettings> utilsProvider;

    public LoginMembersInjector(Provider<AppSettings> utilsProvider) {
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static MembersInjector<LoginPresenter> create(Provider<AppSettings> utilsProvider) {
        return new LoginMembersInjector(utilsProvider);
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
        // storage gets its own get() call, so whether it holds the same object as the base
        // helper's field depends on how the provider is scoped.
        instance.storage = utilsProvider.get();
    }
}
