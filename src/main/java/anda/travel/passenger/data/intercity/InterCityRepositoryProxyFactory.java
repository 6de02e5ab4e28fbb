package anda.travel.passenger.data.intercity;

public final class InterCityRepositoryProxyFactory implements a.a.e {
    private final javax.b.c<InterCityRepository> provider;

    @Override
    public Object get() {
        return newProxy();
    }

    public InterCityRepositoryProxyFactory(javax.b.c<InterCityRepository> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public InterCityRepositoryProxy newProxy() {
        return new InterCityRepositoryProxy(provider.get());
    }

    public static a.a.e<InterCityRepositoryProxy> create(javax.b.c<InterCityRepository> provider){
        return new InterCityRepositoryProxyFactory(provider);
    }
}
