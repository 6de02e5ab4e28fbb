package anda.travel.passenger.common;

import a.a.d;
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
import anda.travel.passenger.data.address.AddressRepositoryImpl;
import anda.travel.passenger.data.address2.AddressRepositoryImpl_Factory;
import anda.travel.passenger.data.address.local.AddressLocalSource;
import anda.travel.passenger.data.address.local.AddressLocalSource_Factory;
import anda.travel.passenger.data.address.local.AddressLocalSource_MembersInjector;
import anda.travel.passenger.data.address.remote.AddressRemoteSource;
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
import anda.travel.passenger.data.login.LoginRepository;
import anda.travel.passenger.data.login.LoginRepositoryFactory;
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
import anda.travel.passenger.module.home.special.IntercitySpecialConfirmAdapter;
import anda.travel.passenger.module.home.special.IntercitySpecialConfirmAdapter_MembersInjector;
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

import javax.b.c;

public final class AppComponentImpl implements AppComponent {
    private c<PayApi> payApiProvider;
    private c<OrderRemoteDataSource> orderRemoteDataSourceProvider;
    private c<OrderRepository> orderRepositoryProvider;
    private a.e<LogUploadPresenter> logUploadPresenterMembersInjector;
    private c<LogUploadPresenter> logUploadPresenterProvider;
    private c<BookingState> bookingStateProvider;
    private c<DriverMapNotifier> provideDriverMapNotifierProvider;
    private c<FeedbackRepository> feedbackRepositoryProvider;
    private c<IntercityOrderApi> intercityOrderApiProvider;
    private c<PaymentRepository> paymentRepositoryProvider;
    private c<NetworkMonitor> networkMonitorProvider;
    private a.e<ConfigManager> configManagerMembersInjector;
    private a.e<SysConfigManager> sysConfigManagerMembersInjector;
    private a.e<LaunchActivity> launchActivityMembersInjector;
    private a.e<anda.travel.passenger.module.guide.GuideActivity> guideActivityMembersInjector;
    private a.e<Application> applicationMembersInjector;
    private a.e<MainActivity> mainActivityMembersInjector;
    private a.e<PassActivity> passActivityMembersInjector;
    private a.e<SocketService> socketServiceMembersInjector;
    private a.e<IntercitySpecialConfirmAdapter> specialConfirmAdapterMembersInjector;
    private a.e<AirportAdapter> airportAdapterMembersInjector;
    private a.e<PassengerBaseActivity> passengerBaseActivityMembersInjector;
    private a.e<UserInfoActivity> userInfoActivityMembersInjector;
    private c<InterCityRepository> interCityRepositoryProvider;
    private c<InterCityRepositoryProxy> interCityRepositoryProxyProvider;
    private a.e<RentCarNoticeActivity> rentCarNoticeActivityMembersInjector;
    private a.e<ProtocolActivity> protocolActivityMembersInjector;
    private c<Context> provideContextProvider;
    private c<AppSettings> providerAppSettingsProvider;
    private c<PassengerLocalSource> passengerLocalSourceProvider;
    private c<PassengerApiService> providePassengerApiServiceProvider;
    private c<UserApi> provideCarApiProvider;
    private a.e<CloudSource> cloudSourceMembersInjector;
    private c<CloudSource> cloudSourceProvider;
    private c<UserLocationParams> userLocationParamsProvider;
    private c<HttpDataSource> httpDataSourceProvider;
    private c<LoginRepository> passengerRepositoryProvider;
    private c<BusinessEntityManager> businessEntityManagerProvider;
    private c<RentCarApi> provideRentCarApiProvider;
    private c<PassengerRepositoryImpl> passengerRepositoryImplProvider;
    private c<PassengerRepository> accountRepositoryProvider;
    private a.e<AddressLocalSource> addressLocalSourceMembersInjector;
    private c<AddressLocalSource> addressLocalSourceProvider;
    private c<AddressRemoteSource> addressRepositoryImplProvider;
    private a.e<LocationRepository> locationRepositoryMembersInjector;
    private c<LocationRepository> locationRepositoryProvider;
    private c<AddressRepositoryImpl> addressRepositoryProvider;
    private c<BusApi> provideBusApiProvider;
    private c<BusRemoteDataSource> busRemoteDataSourceProvider;
    private c<BusRepositoryImpl> busRepositoryProvider;
    private c<OrderLocalDataSource> provideOrderLocalDataSourceProvider;
    private c<OrderApi> provideOrderApiProvider;

    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.provideContextProvider = d.a(ContextFactory.create(builder.appModule));

        this.providerAppSettingsProvider =
                d.a(
                        AppSettingsFactory.create(
                                builder.appModule, provideContextProvider));

        this.passengerLocalSourceProvider =
                PassengerLocalSourceFactory.create(providerAppSettingsProvider);

        this.providePassengerApiServiceProvider =
                d.a(
                        ApiServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        this.provideCarApiProvider =
                d.a(
                        CarServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        this.cloudSourceMembersInjector =
                CloudSourceMembersInjector.create(providerAppSettingsProvider);

        this.cloudSourceProvider =
                d.a(CloudSourceFactory.create(cloudSourceMembersInjector));

        this.userLocationParamsProvider =
                d.a(UserLocationParams_Factory.create(providerAppSettingsProvider));

        this.httpDataSourceProvider =
                d.a(
                        HttpDataSourceFactory.create(
                                providePassengerApiServiceProvider, userLocationParamsProvider));

        this.passengerRepositoryProvider =
                d.a(
                        LoginRepositoryFactory.create(
                                cloudSourceProvider, httpDataSourceProvider));

        this.businessEntityManagerProvider =
                d.a(
                        BusinessEntityManagerFactory.create(
                                providerAppSettingsProvider, passengerRepositoryProvider));

        this.provideRentCarApiProvider =
                d.a(
                        UserServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        this.passengerRepositoryImplProvider =
                PassengerRepositoryImpl_Factory.create(
                        providePassengerApiServiceProvider,
                        provideCarApiProvider,
                        businessEntityManagerProvider,
                        provideContextProvider,
                        userLocationParamsProvider,
                        provideRentCarApiProvider);

        this.accountRepositoryProvider =
                d.a(
                        PassengerRepositoryFactory.create(
                                passengerLocalSourceProvider,
                                passengerRepositoryImplProvider,
                                providerAppSettingsProvider));

        this.addressLocalSourceMembersInjector =
                AddressLocalSource_MembersInjector.create(providerAppSettingsProvider);

        this.addressLocalSourceProvider =
                d.a(
                        AddressLocalSource_Factory.create(
                                addressLocalSourceMembersInjector, providerAppSettingsProvider));

        this.addressRepositoryImplProvider =
                d.a(
                        AddressRepositoryFactory.create(
                                providePassengerApiServiceProvider,
                                provideRentCarApiProvider,
                                userLocationParamsProvider));

        this.locationRepositoryMembersInjector =
                LocationRepository_MembersInjector.create(providerAppSettingsProvider);

        this.locationRepositoryProvider =
                d.a(
                        LocationRepository_Factory.create(
                                locationRepositoryMembersInjector, provideContextProvider));

        this.addressRepositoryProvider =
                d.a(
                        AddressRepositoryImpl_Factory.create(
                                addressLocalSourceProvider,
                                addressRepositoryImplProvider,
                                locationRepositoryProvider,
                                userLocationParamsProvider));

        this.provideBusApiProvider =
                d.a(
                        OrderServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        this.busRemoteDataSourceProvider =
                d.a(
                        BusRemoteDataSourceFactory.create(
                                provideBusApiProvider, userLocationParamsProvider));

        this.busRepositoryProvider =
                d.a(BusRepositoryFactory.create(busRemoteDataSourceProvider));

        this.provideOrderLocalDataSourceProvider =
                d.a(OrderLocalDataSourceProvider.getInstance());

        this.provideOrderApiProvider =
                d.a(
                        PayServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        this.payApiProvider =
                d.a(
                        TripServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        this.orderRemoteDataSourceProvider =
                d.a(
                        TripRepositoryFactory.create(
                                provideOrderApiProvider,
                                provideCarApiProvider,
                                payApiProvider,
                                businessEntityManagerProvider,
                                userLocationParamsProvider,
                                providerAppSettingsProvider,
                                provideRentCarApiProvider));

        this.orderRepositoryProvider =
                d.a(
                        OrderRepositoryFactory.create(
                                provideOrderLocalDataSourceProvider,
                                orderRemoteDataSourceProvider,
                                accountRepositoryProvider));

        this.logUploadPresenterMembersInjector =
                LogUploadPresenterMembersInjector.create(providerAppSettingsProvider);

        this.logUploadPresenterProvider =
                d.a(
                        LogUploadPresenterFactory.create(
                                logUploadPresenterMembersInjector, provideCarApiProvider));

        this.bookingStateProvider =
                d.a(
                        BookingState_Factory.create(
                                provideContextProvider, addressRepositoryProvider, orderRepositoryProvider));

        this.provideDriverMapNotifierProvider =
                d.a(DriverMapNotifierFactory.create());

        this.feedbackRepositoryProvider =
                d.a(
                        FeedbackRepositoryFactory.create(providePassengerApiServiceProvider));

        this.intercityOrderApiProvider =
                d.a(
                        MessageServiceFactory.create(
                                builder.appModule, providerAppSettingsProvider));

        this.paymentRepositoryProvider =
                d.a(
                        PaymentRepositoryFactory.create(
                                provideCarApiProvider,
                                businessEntityManagerProvider,
                                userLocationParamsProvider,
                                intercityOrderApiProvider));

        this.networkMonitorProvider =
                NetworkMonitorFactory.create(provideContextProvider);

        this.configManagerMembersInjector =
                anda.travel.passenger.util.session.ConfigManager_MembersInjector.create(providerAppSettingsProvider);

        this.sysConfigManagerMembersInjector =
                SysConfigManagerMembersInjector.create(providerAppSettingsProvider);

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

        this.socketServiceMembersInjector =
                SocketServiceMembersInjector.create(
                        accountRepositoryProvider, orderRepositoryProvider, providerAppSettingsProvider);

        this.specialConfirmAdapterMembersInjector =
                IntercitySpecialConfirmAdapter_MembersInjector.create(bookingStateProvider);

        this.airportAdapterMembersInjector =
                AirportAdapter_MembersInjector.create(bookingStateProvider);

        this.passengerBaseActivityMembersInjector =
                PassengerBaseActivity_MembersInjector.create(
                        logUploadPresenterProvider, providerAppSettingsProvider);

        this.userInfoActivityMembersInjector =
                anda.travel.passenger.module.person.UserInfoActivity_MembersInjector.create(
                        logUploadPresenterProvider, providerAppSettingsProvider, accountRepositoryProvider);

        this.interCityRepositoryProvider =
                d.a(
                        InterCityRepositoryFactory.create(
                                intercityOrderApiProvider, userLocationParamsProvider));

        this.interCityRepositoryProxyProvider =
                d.a(InterCityRepositoryProxyFactory.create(interCityRepositoryProvider));

        this.rentCarNoticeActivityMembersInjector =
                RentCarNoticeActivity_MembersInjector.create(
                        logUploadPresenterProvider, providerAppSettingsProvider, orderRepositoryProvider);

        this.protocolActivityMembersInjector =
                ProtocolActivity_MembersInjector.create(
                        logUploadPresenterProvider, providerAppSettingsProvider);
    }

    @Override
    public PassengerRepository getRepository() {
        return accountRepositoryProvider.get();
    }

    @Override
    public AddressRepositoryImpl getAccountRepository() {
        return addressRepositoryProvider.get();
    }

    @Override
    public BusRepositoryImpl getOrderRepository() {
        return busRepositoryProvider.get();
    }

    @Override
    public OrderRepository getCarRepository() {
        return orderRepositoryProvider.get();
    }

    @Override
    public LocationRepository getPayRepository() {
        return locationRepositoryProvider.get();
    }

    @Override
    public LogUploadPresenter getTripRepository() {
        return logUploadPresenterProvider.get();
    }

    @Override
    public BookingState getCouponRepository() {
        return bookingStateProvider.get();
    }

    @Override
    public DriverMapNotifier getAddressRepository() {
        return provideDriverMapNotifierProvider.get();
    }

    @Override
    public FeedbackRepository getMessageRepository() {
        return feedbackRepositoryProvider.get();
    }

    @Override
    public PaymentRepository getSettingRepository() {
        return paymentRepositoryProvider.get();
    }

    @Override
    public LoginRepository getLoginRepository() {
        return passengerRepositoryProvider.get();
    }

    @Override
    public NetworkMonitor getLocationRepository() {
        return networkMonitorProvider.get();
    }

    @Override
    public AppSettings getLocationHelper() {
        return providerAppSettingsProvider.get();
    }

    @Override
    public BusinessEntityManager getConfig() {
        return businessEntityManagerProvider.get();
    }

    @Override
    public UserLocationParams getUserLocationParams() {
        return userLocationParamsProvider.get();
    }

    @Override
    public void inject(ConfigManager configManager) {
        configManagerMembersInjector.a(configManager);
    }

    @Override
    public void inject(SysConfigManager sysConfigManager) {
        sysConfigManagerMembersInjector.a(sysConfigManager);
    }

    @Override
    public void inject(LaunchActivity launchActivity) {
        launchActivityMembersInjector.a(launchActivity);
    }

    @Override
    public void inject(GuideActivity guideActivity) {
        guideActivityMembersInjector.a(guideActivity);
    }

    @Override
    public void inject(Application application) {
        applicationMembersInjector.a(application);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.a(mainActivity);
    }

    @Override
    public void inject(PassActivity passActivity) {
        passActivityMembersInjector.a(passActivity);
    }

    @Override
    public void inject(SocketService socketService) {
        socketServiceMembersInjector.a(socketService);
    }

    @Override
    public void inject(IntercitySpecialConfirmAdapter intercitySpecialConfirmAdapter) {
        specialConfirmAdapterMembersInjector.a(intercitySpecialConfirmAdapter);
    }

    @Override
    public void inject(AirportAdapter airportAdapter) {
        airportAdapterMembersInjector.a(airportAdapter);
    }

    @Override
    public void inject(PassengerBaseActivity passengerBaseActivity) {
        passengerBaseActivityMembersInjector.a(passengerBaseActivity);
    }

    @Override
    public void inject(UserInfoActivity userInfoActivity) {
        userInfoActivityMembersInjector.a(userInfoActivity);
    }

    @Override
    public InterCityRepositoryProxy getCacheRepository() {
        return interCityRepositoryProxyProvider.get();
    }

    @Override
    public void inject(RentCarNoticeActivity rentCarNoticeActivity) {
        rentCarNoticeActivityMembersInjector.a(rentCarNoticeActivity);
    }

    @Override
    public void inject(ProtocolActivity protocolActivity) {
        protocolActivityMembersInjector.a(protocolActivity);
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = a.a.j.a(appModule);
            return this;
        }
    }
}
