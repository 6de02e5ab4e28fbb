/*
 * Dagger-style factory that builds a new InterCityRepository on every get or newRepository call,
 * fetching the API and location params from its two providers at that moment, so each build sees
 * the providers' current values.
 */
package anda.travel.passenger.data.intercity;

import anda.travel.passenger.api.IntercityOrderApi;
import anda.travel.passenger.data.params.UserLocationParams;

public final class InterCityRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<IntercityOrderApi> apiProvider;

    private final javax.inject.Provider<UserLocationParams> locationParamsProvider;

    @Override
    public Object get() {
        return newRepository();
    }

    public InterCityRepositoryFactory(javax.inject.Provider<IntercityOrderApi> apiProvider, javax.inject.Provider<UserLocationParams> locationParamsProvider) {
        // These checks run only with assertions enabled; otherwise a null provider is stored and
        // fails with a NullPointerException at the first newRepository call.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert locationParamsProvider != null;
        this.locationParamsProvider = locationParamsProvider;
    }

    public InterCityRepository newRepository() {
        return new InterCityRepository(apiProvider.get(), locationParamsProvider.get());
    }

    public static dagger.internal.Factory<InterCityRepository> create(javax.inject.Provider<IntercityOrderApi> apiProvider, javax.inject.Provider<UserLocationParams> locationParamsProvider) {
        return new InterCityRepositoryFactory(apiProvider, locationParamsProvider);
    }
}
