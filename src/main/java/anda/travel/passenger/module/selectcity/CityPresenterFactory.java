/*
 * Builds SelectCityPresenterImpl instances for dependency injection. Each get call pulls one
 * address repository, one select-city view and one passenger repository from the held providers
 * and passes them to the constructor. It then runs the members injector on the new object before
 * returning it. The static create method is a shortcut for the constructor, and the providers are
 * kept for the factory's whole lifetime.
 */
package anda.travel.passenger.module.selectcity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.repository.PassengerRepository;

import javax.inject.Provider;

public final class CityPresenterFactory implements Factory<SelectCityPresenterImpl> {
    private final MembersInjector<SelectCityPresenterImpl> membersInjector;

    private final Provider<AddressRepositoryImpl> dataProvider;

    private final Provider<SelectCityContract.SelectCityView> viewProvider;

    private final Provider<PassengerRepository> storeProvider;

    public CityPresenterFactory(MembersInjector<SelectCityPresenterImpl> membersInjector,
                                Provider<AddressRepositoryImpl> dataProvider,
                                Provider<SelectCityContract.SelectCityView> viewProvider,
                                Provider<PassengerRepository> storeProvider) {
        // These assertions fire only when the JVM runs with assertions enabled; otherwise a null
        // provider surfaces later, at get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    @Override
    public SelectCityPresenterImpl get() {
        // Constructor injection comes first and member injection second, so injected fields are
        // filled only after the constructor has finished.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SelectCityPresenterImpl(
                        dataProvider.get(), viewProvider.get(), storeProvider.get()));
    }

    public static Factory<SelectCityPresenterImpl> create(
            MembersInjector<SelectCityPresenterImpl> membersInjector,
            Provider<AddressRepositoryImpl> dataProvider,
            Provider<SelectCityContract.SelectCityView> viewProvider,
            Provider<PassengerRepository> storeProvider) {
        return new CityPresenterFactory(membersInjector, dataProvider, viewProvider, storeProvider);
    }
}
