/*
 * Fills HomePresenter's injected fields after construction. It first sets the base presenter
 * fields through BasePresenterMembersInjector, then userStore from the AppSettings provider and
 * cityRepository from the BusinessEntityManager provider. The static helpers each set one field
 * without the null check.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialPresenter_MembersInjector implements MembersInjector<HomePresenter> {

    private final Provider<AppSettings> utilsProvider;

    private final Provider<BusinessEntityManager> configProvider;

    public SpecialPresenter_MembersInjector(
            Provider<AppSettings> utilsProvider, Provider<BusinessEntityManager> configProvider) {
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static MembersInjector<HomePresenter> create(
            Provider<AppSettings> utilsProvider, Provider<BusinessEntityManager> configProvider) {
        return new SpecialPresenter_MembersInjector(utilsProvider, configProvider);
    }

    @Override
    public void injectMembers(HomePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields go first, then this class's own. utilsProvider is also passed to the base
        // injector, and with DaggerSpecialComponent's provider every read here calls
        // AppComponent.getAppSettings() again.
        BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
        instance.userStore = utilsProvider.get();
        instance.cityRepository = configProvider.get();
    }

    public static void injectUtils(
            HomePresenter instance, Provider<AppSettings> utilsProvider) {
        instance.userStore = utilsProvider.get();
    }

    public static void injectConfig(
            HomePresenter instance, Provider<BusinessEntityManager> configProvider) {
        instance.cityRepository = configProvider.get();
    }
}
