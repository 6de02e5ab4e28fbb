/*
 * Dagger-style factory that wraps a repository from its provider in a new InterCityRepositoryProxy
 * on every get or newProxy call.
 */
package anda.travel.passenger.data.intercity;

public final class InterCityRepositoryProxyFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<InterCityRepository> provider;

    @Override
    public Object get() {
        return newProxy();
    }

    public InterCityRepositoryProxyFactory(javax.inject.Provider<InterCityRepository> provider) {
        // Checked only with assertions enabled; a null provider otherwise fails at the first
        // newProxy call.
        assert provider != null;
        this.provider = provider;
    }

    public InterCityRepositoryProxy newProxy() {
        return new InterCityRepositoryProxy(provider.get());
    }

    public static dagger.internal.Factory<InterCityRepositoryProxy> create(javax.inject.Provider<InterCityRepository> provider){
        return new InterCityRepositoryProxyFactory(provider);
    }
}
