/*
 * Fills the injectable members of a SelectCityPresenterImpl after construction by handing its
 * single AppSettings provider to the shared base-presenter injector.
 */
package anda.travel.passenger.module.selectcity;

import dagger.MembersInjector;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class CityPresenterMembersInjector implements MembersInjector<SelectCityPresenterImpl> {
    private final Provider<AppSettings> utilProvider;

    public CityPresenterMembersInjector(Provider<AppSettings> utilProvider) {
        assert utilProvider != null;
        this.utilProvider = utilProvider;
    }

    public static MembersInjector<SelectCityPresenterImpl> create(Provider<AppSettings> utilProvider) {
        return new CityPresenterMembersInjector(utilProvider);
    }

    @Override
    public void injectMembers(SelectCityPresenterImpl instance) {
        // A null target is rejected with NullPointerException rather than silently skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself is passed on, not a resolved value, so resolution happens inside
            // the shared injector.
            BasePresenterMembersInjector.injectUtils(instance, utilProvider);
        }
    }
}
