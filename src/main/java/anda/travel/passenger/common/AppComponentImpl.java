/*
 * Assembles the passenger app's shared objects with Dagger and hands them out: `builder()` and
 * `build()` take an `AppModule`, the private constructor runs `initialize` once to wire every
 * `Provider` and `MembersInjector`, and the getter and `inject` methods then serve callers. Most
 * providers are wrapped in `DoubleCheck`, so each object is built lazily on its first `get()` and
 * the same instance is returned afterwards. This lets settings, API services and repositories be
 * shared across activities, adapters and the socket service. The Context and `AppSettings`
 * providers sit at the root, and nearly every chain of repositories and data sources is built on
 * top of them. Apart from those cached instances the component keeps no changing state after
 * construction.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.BusApi;
import anda.travel.passenger.api.IntercityOrderApi;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.PassengerApiService;
import anda.travel.passenger.api.PayApi;
import anda.travel.passenger.api.RentCarApi;
import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.config.BusinessEntityManagerFactory;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.config.SysConfigManagerMembersInjector;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.address2.AddressRepositoryImpl_Factory;
import anda.travel.passenger.data.address.local.AddressLocalSource;
import anda.travel.passenger.data.address.local.AddressLocalSource_Factory;
import anda.travel.passenger.data.address.local.AddressLocalSource_MembersInjector;
import anda.travel.passenger.data.address.AddressRepositoryFactory;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.booking.BookingState_Factory;
import anda.travel.passenger.data.bus.BusRemoteDataSource;
import anda.travel.passenger.data.bus.BusRemoteDataSourceFactory;
import anda.travel.passenger.data.bus.BusRepositoryFactory;
import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.passenger.data.driver.DriverMapNotifier;
import anda.travel.passenger.data.driver.DriverMapNotifierFactory;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.data.tag.FeedbackRepositoryFactory;
import anda.travel.passenger.data.intercity.InterCityRepository;
import anda.travel.passenger.data.intercity.InterCityRepositoryFactory;
import anda.travel.passenger.data.intercity.InterCityRepositoryProxy;
import anda.travel.passenger.data.intercity.InterCityRepositoryProxyFactory;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.location.LocationRepository_Factory;
import anda.travel.passenger.data.location.LocationRepository_MembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.log.LogUploadPresenterFactory;
import anda.travel.passenger.data.log.LogUploadPresenterMembersInjector;
import anda.travel.passenger.data.repository.cloud.CloudSource;
import anda.travel.passenger.data.repository.cloud.CloudSourceFactory;
import anda.travel.passenger.data.repository.cloud.CloudSourceMembersInjector;
import anda.travel.passenger.data.repository.http.HttpDataSource;
import anda.travel.passenger.data.repository.http.HttpDataSourceFactory;
import anda.travel.passenger.data.network.NetworkMonitor;
import anda.travel.passenger.data.network.NetworkMonitorFactory;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.order.OrderRepositoryFactory;
import anda.travel.passenger.data.local.OrderLocalDataSource;
import anda.travel.passenger.data.local.OrderLocalDataSourceProvider;
import anda.travel.passenger.data.remote.OrderRemoteDataSource;
import anda.travel.passenger.data.remote.TripRepositoryFactory;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.params.UserLocationParams_Factory;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.passenger.PassengerRepositoryFactory;
import anda.travel.passenger.data.repository.local.PassengerLocalSource;
import anda.travel.passenger.data.repository.local.PassengerLocalSourceFactory;
import anda.travel.passenger.data.remote2.PassengerRepositoryImpl;
import anda.travel.passenger.data.remote2.PassengerRepositoryImpl_Factory;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.passenger.data.payment.PaymentRepositoryFactory;
import anda.travel.passenger.module.airport.AirportAdapter;
import anda.travel.passenger.module.airport.AirportAdapter_MembersInjector;
import anda.travel.passenger.module.guide.GuideActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.home.special.SpecialConfirmAdapter;
import anda.travel.passenger.module.home.special.SpecialConfirmAdapter_MembersInjector;
import anda.travel.passenger.module.launch.LaunchActivity;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import anda.travel.passenger.module.login.protocol.ProtocolActivity_MembersInjector;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.person.UserInfoActivity;
import anda.travel.passenger.module.rentalcar.orderdetail.RentCarNoticeActivity;
import anda.travel.passenger.module.rentalcar.orderdetail.RentCarNoticeActivity_MembersInjector;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.service.socket.SocketServiceMembersInjector;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.utils.AppSettings;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Instances can only come from `Builder.build()`, because the constructor is private and takes the
 * builder.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Every field here is assigned exactly once, inside `initialize`, and never reassigned, so the
     * getters read them without locking; the `DoubleCheck` wrapper is what makes the first `get()`
     * of a cached object thread safe.
     */
    private Provider<PayApi> payApiProvider;
    private Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    /**
     * A `MembersInjector` fills the injectable fields of an object its caller already constructed,
     * whereas a `Provider` constructs the object itself; activities, adapters and the service get
     * the former, repositories mostly the latter.
     */
    private MembersInjector<LogUploadPresenter> logUploadPresenterMembersInjector;
    private Provider<LogUploadPresenter> logUploadPresenterProvider;
    private Provider<BookingState> bookingStateProvider;
    private Provider<DriverMapNotifier> provideDriverMapNotifierProvider;
    private Provider<FeedbackRepository> feedbackRepositoryProvider;
    private Provider<IntercityOrderApi> intercityOrderApiProvider;
    private Provider<PaymentRepository> paymentRepositoryProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private MembersInjector<ConfigManager> configManagerMembersInjector;
    private MembersInjector<SysConfigManager> sysConfigManagerMembersInjector;
    private MembersInjector<LaunchActivity> launchActivityMembersInjector;
    private MembersInjector<anda.travel.passenger.module.guide.GuideActivity> guideActivityMembersInjector;
    private MembersInjector<Application> applicationMembersInjector;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private MembersInjector<PassActivity> passActivityMembersInjector;
    private MembersInjector<SocketService> socketServiceMembersInjector;
    private MembersInjector<SpecialConfirmAdapter> specialConfirmAdapterMembersInjector;
    private MembersInjector<AirportAdapter> airportAdapterMembersInjector;
    private MembersInjector<PassengerBaseActivity> passengerBaseActivityMembersInjector;
    private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;
    private Provider<InterCityRepository> interCityRepositoryProvider;
    private Provider<InterCityRepositoryProxy> interCityRepositoryProxyProvider;
    private MembersInjector<RentCarNoticeActivity> rentCarNoticeActivityMembersInjector;
    private MembersInjector<ProtocolActivity> protocolActivityMembersInjector;
    /**
     * The Context provider is the root of the graph: `AppSettings`, `LocationRepository`,
     * `PassengerRepositoryImpl`, `BookingState` and `NetworkMonitor` all read it.
     */
    private Provider<Context> provideContextProvider;
    private Provider<AppSettings> providerAppSettingsProvider;
    private Provider<PassengerLocalSource> passengerLocalSourceProvider;
    private Provider<PassengerApiService> providePassengerApiServiceProvider;
    private Provider<UserApi> provideCarApiProvider;
    private MembersInjector<CloudSource> cloudSourceMembersInjector;
    private Provider<CloudSource> cloudSourceProvider;
    private Provider<UserLocationParams> userLocationParamsProvider;
    private Provider<HttpDataSource> httpDataSourceProvider;
    /**
     * Written fully qualified because the imported `PassengerRepository` is a different type from
     * `anda.travel.passenger.data.passenger`; this one backs `getLoginRepository`, while
     * `accountRepositoryProvider` backs `getPassengerRepository`.
     */
    private Provider<anda.travel.passenger.data.repository.PassengerRepository> passengerRepositoryProvider;
    private Provider<BusinessEntityManager> businessEntityManagerProvider;
    private Provider<RentCarApi> provideRentCarApiProvider;
    private Provider<PassengerRepositoryImpl> passengerRepositoryImplProvider;
    private Provider<PassengerRepository> accountRepositoryProvider;
    private MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector;
    private Provider<AddressLocalSource> addressLocalSourceProvider;
    /**
     * Fully qualified because the imported `AddressRepositoryImpl` comes from the address2
     * package; this data.address one is an input to that one, not a replacement for it.
     */
    private Provider<anda.travel.passenger.data.address.AddressRepositoryImpl> addressRepositoryImplProvider;
    private MembersInjector<LocationRepository> locationRepositoryMembersInjector;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<AddressRepositoryImpl> addressRepositoryProvider;
    private Provider<BusApi> provideBusApiProvider;
    private Provider<BusRemoteDataSource> busRemoteDataSourceProvider;
    private Provider<BusRepositoryImpl> busRepositoryProvider;
    private Provider<OrderLocalDataSource> provideOrderLocalDataSourceProvider;
    private Provider<OrderApi> provideOrderApiProvider;

    /**
     * The assert only runs when Java assertions are enabled; in practice `build()` is the sole
     * caller and always passes itself.
     */
    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory receives the provider fields as they are at that moment, so
     * a provider must be assigned above every line that passes it on, or the consumer would be
     * handed null. Creating these providers constructs none of the objects; construction happens
     * on the first `get()`, which may pull a whole chain (e.g. `getOrderRepository` builds the
     * settings, API services, `BusinessEntityManager` and account repository beneath it).
     */
    private void initialize(final Builder builder) {

        this.provideContextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));

        // One cached `AppSettings` per component; because so many providers below take it, every
        // repository and injected class reads and writes the same settings object.
        this.providerAppSettingsProvider =
                DoubleCheck.provider(
                        AppSettingsFactory.create(
                                builder.appModule, provideContextProvider));

        // Not wrapped in `DoubleCheck`, so no caching happens at this level; whatever the factory
        // returns on each `get()` is passed on, and its only consumer is the cached
        // `accountRepositoryProvider`.
        this.passengerLocalSourceProvider =
                PassengerLocalSourceFactory.create(providerAppSettingsProvider);

        // The module's API-service methods each take `AppSettings`, and each result is cached, so
        // one service instance per API type is shared by every data source below.
        this.providePassengerApiServiceProvider =
                DoubleCheck.provider(
                        ApiServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        // Factory names and field names do not line up with the built types (this field holds a
        // `UserApi` made by `CarServiceFactory`), so trace consumers by the `Provider` type
        // parameter, not by the name.
        this.provideCarApiProvider =
                DoubleCheck.provider(
                        CarServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        // `CloudSource` is built through a factory that receives this injector, so after
        // construction its injectable fields are filled with `AppSettings` before anyone gets it.
        this.cloudSourceMembersInjector =
                CloudSourceMembersInjector.create(providerAppSettingsProvider);

        this.cloudSourceProvider =
                DoubleCheck.provider(CloudSourceFactory.create(cloudSourceMembersInjector));

        // A single cached `UserLocationParams` is shared by the HTTP source, the passenger,
        // address, bus, order, payment and intercity chains, so any state kept in it is seen by
        // all of them.
        this.userLocationParamsProvider =
                DoubleCheck.provider(UserLocationParams_Factory.create(providerAppSettingsProvider));

        this.httpDataSourceProvider =
                DoubleCheck.provider(
                        HttpDataSourceFactory.create(
                                providePassengerApiServiceProvider, userLocationParamsProvider));

        // Combines the cloud source and the HTTP source; it must be assigned before
        // `BusinessEntityManager` and `LaunchActivity`'s injector, which both take it.
        this.passengerRepositoryProvider =
                DoubleCheck.provider(
                        anda.travel.passenger.data.repository.PassengerRepositoryFactory.create(
                                cloudSourceProvider, httpDataSourceProvider));

        this.businessEntityManagerProvider =
                DoubleCheck.provider(
                        BusinessEntityManagerFactory.create(
                                providerAppSettingsProvider, passengerRepositoryProvider));

        this.provideRentCarApiProvider =
                DoubleCheck.provider(
                        UserServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        // Six inputs and no caching here; caching comes from the `accountRepositoryProvider`
        // wrapper that consumes it.
        this.passengerRepositoryImplProvider =
                PassengerRepositoryImpl_Factory.create(
                        providePassengerApiServiceProvider,
                        provideCarApiProvider,
                        businessEntityManagerProvider,
                        provideContextProvider,
                        userLocationParamsProvider,
                        provideRentCarApiProvider);

        // Merges the local source, the remote implementation and settings. It is cached and passed
        // to `OrderRepository`, `MainActivity`, `PassActivity`, `UserInfoActivity` and
        // `SocketService`, so all of them share one account state.
        this.accountRepositoryProvider =
                DoubleCheck.provider(
                        PassengerRepositoryFactory.create(
                                passengerLocalSourceProvider,
                                passengerRepositoryImplProvider,
                                providerAppSettingsProvider));

        this.addressLocalSourceMembersInjector =
                AddressLocalSource_MembersInjector.create(providerAppSettingsProvider);

        // `AddressLocalSource` gets `AppSettings` both as a constructor argument and through its
        // members injector.
        this.addressLocalSourceProvider =
                DoubleCheck.provider(
                        AddressLocalSource_Factory.create(
                                addressLocalSourceMembersInjector, providerAppSettingsProvider));

        this.addressRepositoryImplProvider =
                DoubleCheck.provider(
                        AddressRepositoryFactory.create(
                                providePassengerApiServiceProvider,
                                provideRentCarApiProvider,
                                userLocationParamsProvider));

        this.locationRepositoryMembersInjector =
                LocationRepository_MembersInjector.create(providerAppSettingsProvider);

        // `LocationRepository` gets the Context through its constructor and `AppSettings` through
        // its injected fields.
        this.locationRepositoryProvider =
                DoubleCheck.provider(
                        LocationRepository_Factory.create(
                                locationRepositoryMembersInjector, provideContextProvider));

        // The address repository handed out by `getAddressRepository` sits on top of the local
        // source, the data.address repository, `LocationRepository` and `UserLocationParams`, so
        // those four must already be assigned.
        this.addressRepositoryProvider =
                DoubleCheck.provider(
                        AddressRepositoryImpl_Factory.create(
                                addressLocalSourceProvider,
                                addressRepositoryImplProvider,
                                locationRepositoryProvider,
                                userLocationParamsProvider));

        this.provideBusApiProvider =
                DoubleCheck.provider(
                        OrderServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        // Bus chain: the `BusApi` service feeds the remote source, which feeds the cached
        // `BusRepositoryImpl` returned by `getBusRepository`.
        this.busRemoteDataSourceProvider =
                DoubleCheck.provider(
                        BusRemoteDataSourceFactory.create(
                                provideBusApiProvider, userLocationParamsProvider));

        this.busRepositoryProvider =
                DoubleCheck.provider(BusRepositoryFactory.create(busRemoteDataSourceProvider));

        // The local order source provider has no inputs of its own; `DoubleCheck` still ensures
        // one instance per component.
        this.provideOrderLocalDataSourceProvider =
                DoubleCheck.provider(OrderLocalDataSourceProvider.getInstance());

        this.provideOrderApiProvider =
                DoubleCheck.provider(
                        PayServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        this.payApiProvider =
                DoubleCheck.provider(
                        TripServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        // Seven inputs, including three API services and `BusinessEntityManager`, so all of them
        // must be set before this line.
        this.orderRemoteDataSourceProvider =
                DoubleCheck.provider(
                        TripRepositoryFactory.create(
                                provideOrderApiProvider,
                                provideCarApiProvider,
                                payApiProvider,
                                businessEntityManagerProvider,
                                userLocationParamsProvider,
                                providerAppSettingsProvider,
                                provideRentCarApiProvider));

        // Order repository combines the local and remote order sources with the account
        // repository; it is shared with `BookingState`, `MainActivity`, `SocketService` and
        // `RentCarNoticeActivity`.
        this.orderRepositoryProvider =
                DoubleCheck.provider(
                        OrderRepositoryFactory.create(
                                provideOrderLocalDataSourceProvider,
                                orderRemoteDataSourceProvider,
                                accountRepositoryProvider));

        this.logUploadPresenterMembersInjector =
                LogUploadPresenterMembersInjector.create(providerAppSettingsProvider);

        // One cached `LogUploadPresenter` is handed to every activity injector below, so all those
        // activities share the same presenter instance.
        this.logUploadPresenterProvider =
                DoubleCheck.provider(
                        LogUploadPresenterFactory.create(
                                logUploadPresenterMembersInjector, provideCarApiProvider));

        // `BookingState` is cached and also injected into `MainActivity`, `SpecialConfirmAdapter`
        // and `AirportAdapter`, so booking data set in one is visible in the others.
        this.bookingStateProvider =
                DoubleCheck.provider(
                        BookingState_Factory.create(
                                provideContextProvider, addressRepositoryProvider, orderRepositoryProvider));

        this.provideDriverMapNotifierProvider =
                DoubleCheck.provider(DriverMapNotifierFactory.create());

        this.feedbackRepositoryProvider =
                DoubleCheck.provider(
                        FeedbackRepositoryFactory.create(providePassengerApiServiceProvider));

        this.intercityOrderApiProvider =
                DoubleCheck.provider(
                        MessageServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        // Payment repository uses the `IntercityOrderApi` service assigned just above; swapping
        // these two lines would give it a null provider.
        this.paymentRepositoryProvider =
                DoubleCheck.provider(
                        PaymentRepositoryFactory.create(
                                provideCarApiProvider,
                                businessEntityManagerProvider,
                                userLocationParamsProvider,
                                intercityOrderApiProvider));

        // Not wrapped in `DoubleCheck`, so `getNetworkMonitor` asks the factory again on every
        // call and any caching is up to that factory.
        this.networkMonitorProvider =
                NetworkMonitorFactory.create(provideContextProvider);

        this.configManagerMembersInjector =
                anda.travel.passenger.util.session.ConfigManager_MembersInjector.create(providerAppSettingsProvider);

        this.sysConfigManagerMembersInjector =
                SysConfigManagerMembersInjector.create(providerAppSettingsProvider);

        // `LaunchActivity` receives the login repository (`passengerRepositoryProvider`) and
        // `LocationRepository` rather than the account repository.
        this.launchActivityMembersInjector =
                anda.travel.passenger.module.launch.LaunchActivity_MembersInjector.create(
                        logUploadPresenterProvider,
                        providerAppSettingsProvider,
                        passengerRepositoryProvider,
                        businessEntityManagerProvider,
                        locationRepositoryProvider);

        this.guideActivityMembersInjector =
                anda.travel.passenger.module.guide.GuideActivity_MembersInjector.create(
                        logUploadPresenterProvider, providerAppSettingsProvider);

        this.applicationMembersInjector =
                ApplicationMembersInjector.create(providerAppSettingsProvider);

        // `MainActivity` takes the widest set of dependencies, pulling in the booking, order,
        // account and address chains on injection.
        this.mainActivityMembersInjector =
                anda.travel.passenger.module.home.MainActivity_MembersInjector.create(
                        logUploadPresenterProvider,
                        providerAppSettingsProvider,
                        bookingStateProvider,
                        orderRepositoryProvider,
                        accountRepositoryProvider,
                        addressRepositoryProvider,
                        businessEntityManagerProvider);

        this.passActivityMembersInjector =
                anda.travel.passenger.module.passenger.PassActivity_MembersInjector.create(
                        logUploadPresenterProvider, providerAppSettingsProvider, accountRepositoryProvider);

        // The socket service shares the same account and order repository instances as the
        // activities.
        this.socketServiceMembersInjector =
                SocketServiceMembersInjector.create(
                        accountRepositoryProvider, orderRepositoryProvider, providerAppSettingsProvider);

        this.specialConfirmAdapterMembersInjector =
                SpecialConfirmAdapter_MembersInjector.create(bookingStateProvider);

        this.airportAdapterMembersInjector =
                AirportAdapter_MembersInjector.create(bookingStateProvider);

        this.passengerBaseActivityMembersInjector =
                PassengerBaseActivity_MembersInjector.create(
                        logUploadPresenterProvider, providerAppSettingsProvider);

        this.userInfoActivityMembersInjector =
                anda.travel.passenger.module.person.UserInfoActivity_MembersInjector.create(
                        logUploadPresenterProvider, providerAppSettingsProvider, accountRepositoryProvider);

        // Intercity repository is cached, and the proxy below wraps that single instance;
        // `getInterCityRepository` hands out only the proxy.
        this.interCityRepositoryProvider =
                DoubleCheck.provider(
                        InterCityRepositoryFactory.create(
                                intercityOrderApiProvider, userLocationParamsProvider));

        this.interCityRepositoryProxyProvider =
                DoubleCheck.provider(InterCityRepositoryProxyFactory.create(interCityRepositoryProvider));

        this.rentCarNoticeActivityMembersInjector =
                RentCarNoticeActivity_MembersInjector.create(
                        logUploadPresenterProvider, providerAppSettingsProvider, orderRepositoryProvider);

        this.protocolActivityMembersInjector =
                ProtocolActivity_MembersInjector.create(
                        logUploadPresenterProvider, providerAppSettingsProvider);
    }

    /**
     * Each getter just calls `get()`; for cached providers repeated calls return the same object,
     * and the first call may construct its whole dependency chain.
     */
    @Override
    public AddressRepositoryImpl getAddressRepository() {
        return addressRepositoryProvider.get();
    }

    @Override
    public OrderRepository getOrderRepository() {
        return orderRepositoryProvider.get();
    }

    @Override
    public LocationRepository getLocationRepository() {
        return locationRepositoryProvider.get();
    }

    @Override
    public LogUploadPresenter getLogUploadPresenter() {
        return logUploadPresenterProvider.get();
    }

    @Override
    public BookingState getBookingState() {
        return bookingStateProvider.get();
    }

    @Override
    public DriverMapNotifier getDriverMapNotifier() {
        return provideDriverMapNotifierProvider.get();
    }

    @Override
    public FeedbackRepository getFeedbackRepository() {
        return feedbackRepositoryProvider.get();
    }

    /**
     * Returns the data.repository `PassengerRepository` (cloud plus HTTP sources), not the account
     * repository from `getPassengerRepository`.
     */
    @Override
    public anda.travel.passenger.data.repository.PassengerRepository getLoginRepository() {
        return passengerRepositoryProvider.get();
    }

    @Override
    public NetworkMonitor getNetworkMonitor() {
        return networkMonitorProvider.get();
    }

    @Override
    public BusinessEntityManager getBusinessEntityManager() {
        return businessEntityManagerProvider.get();
    }

    @Override
    public UserLocationParams getUserLocationParams() {
        return userLocationParamsProvider.get();
    }

    @Override
    public PassengerRepository getPassengerRepository() {
        return accountRepositoryProvider.get();
    }

    @Override
    public AppSettings getAppSettings() {
        return providerAppSettingsProvider.get();
    }

    @Override
    public PaymentRepository getPaymentRepository() {
        return paymentRepositoryProvider.get();
    }

    @Override
    public BusRepositoryImpl getBusRepository() {
        return busRepositoryProvider.get();
    }

    /**
     * Injected fields are only set once this runs, so an object must call its `inject` method
     * before reading them.
     */
    @Override
    public void inject(ConfigManager configManager) {
        configManagerMembersInjector.injectMembers(configManager);
    }

    @Override
    public void inject(SysConfigManager sysConfigManager) {
        sysConfigManagerMembersInjector.injectMembers(sysConfigManager);
    }

    @Override
    public void inject(LaunchActivity launchActivity) {
        launchActivityMembersInjector.injectMembers(launchActivity);
    }

    @Override
    public void inject(GuideActivity guideActivity) {
        guideActivityMembersInjector.injectMembers(guideActivity);
    }

    /**
     * `Application` here is the type in this package, not an imported framework class, since no
     * import names it.
     */
    @Override
    public void inject(Application application) {
        applicationMembersInjector.injectMembers(application);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(PassActivity passActivity) {
        passActivityMembersInjector.injectMembers(passActivity);
    }

    @Override
    public void inject(SocketService socketService) {
        socketServiceMembersInjector.injectMembers(socketService);
    }

    @Override
    public void inject(SpecialConfirmAdapter specialConfirmAdapter) {
        specialConfirmAdapterMembersInjector.injectMembers(specialConfirmAdapter);
    }

    @Override
    public void inject(AirportAdapter airportAdapter) {
        airportAdapterMembersInjector.injectMembers(airportAdapter);
    }

    @Override
    public void inject(PassengerBaseActivity passengerBaseActivity) {
        passengerBaseActivityMembersInjector.injectMembers(passengerBaseActivity);
    }

    @Override
    public void inject(UserInfoActivity userInfoActivity) {
        userInfoActivityMembersInjector.injectMembers(userInfoActivity);
    }

    /**
     * Returns the proxy, so callers never receive the underlying `InterCityRepository` directly.
     */
    @Override
    public InterCityRepositoryProxy getInterCityRepository() {
        return interCityRepositoryProxyProvider.get();
    }

    @Override
    public void inject(RentCarNoticeActivity rentCarNoticeActivity) {
        rentCarNoticeActivityMembersInjector.injectMembers(rentCarNoticeActivity);
    }

    @Override
    public void inject(ProtocolActivity protocolActivity) {
        protocolActivityMembersInjector.injectMembers(protocolActivity);
    }

    /**
     * The only way to create the component; `appModule` is its one required input and is read only
     * during `initialize`.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Fails with `IllegalStateException` if `appModule` was never set, so a missing module is
         * caught before any provider is wired.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder appModule(AppModule appModule) {
            // Dagger's `Preconditions.checkNotNull` throws `NullPointerException` on null, so a
            // null module is rejected here rather than at `build()`; calling this twice keeps the
            // last module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
