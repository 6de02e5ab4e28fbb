/*
 * Fills the fields CustomPresenter inherits from BasePresenter by delegating to
 * BasePresenterMembersInjector.injectUtils with the AppSettings provider. It sets no fields of its
 * own.
 */
package anda.travel.passenger.module.custom;

import dagger.MembersInjector;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class CustomPresenterMembersInjector implements MembersInjector<CustomPresenter> {
    private final Provider<AppSettings> utilsProvider;

    public CustomPresenterMembersInjector(Provider<AppSettings> utilsProvider) {
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static MembersInjector<CustomPresenter> create(Provider<AppSettings> utilsProvider) {
        return new CustomPresenterMembersInjector(utilsProvider);
    }

    @Override
    public void injectMembers(CustomPresenter instance) {
        // A null instance is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
    }
}
