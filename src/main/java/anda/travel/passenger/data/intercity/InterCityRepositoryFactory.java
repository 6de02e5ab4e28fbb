package anda.travel.passenger.data.intercity;

import anda.travel.passenger.api.IntercityOrderApi;
import anda.travel.passenger.data.params.UserLocationParams;

public final class InterCityRepositoryFactory implements a.a.e {
    private final javax.b.c<IntercityOrderApi> apiProvider;

    private final javax.b.c<UserLocationParams> locationParamsProvider;

    @Override
    public Object get() {
        return newRepository();
    }

    public InterCityRepositoryFactory(javax.b.c<IntercityOrderApi> apiProvider, javax.b.c<UserLocationParams> locationParamsProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert locationParamsProvider != null;
        this.locationParamsProvider = locationParamsProvider;
    }

    public InterCityRepository newRepository() {
        return new InterCityRepository(apiProvider.get(), locationParamsProvider.get());
    }

    public static a.a.e<InterCityRepository> create(javax.b.c<IntercityOrderApi> apiProvider, javax.b.c<UserLocationParams> locationParamsProvider) {
        return new InterCityRepositoryFactory(apiProvider, locationParamsProvider);
    }
}
