/*
 * Declares the singleton Dagger component built from AppModule. Its inject methods fill the
 * @Inject fields of the Application, activities, adapters, managers and the socket service. Its
 * getter methods hand repositories, settings and other shared objects to code outside injection,
 * including the components of other modules. Because the component is @Singleton, objects from
 * @Singleton-scoped providers are created once per component instance.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.module.airport.AirportAdapter;
import anda.travel.passenger.module.guide.GuideActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.home.special.SpecialConfirmAdapter;
import anda.travel.passenger.module.launch.LaunchActivity;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.person.UserInfoActivity;
import anda.travel.passenger.module.rentalcar.orderdetail.RentCarNoticeActivity;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.driver.DriverMapNotifier;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.passenger.data.network.NetworkMonitor;
import anda.travel.passenger.data.intercity.InterCityRepositoryProxy;
import anda.travel.utils.AppSettings;

import javax.inject.Singleton;

import dagger.Component;

/**
 * 全局Component
 */

@Component(modules = { AppModule.class })
@Singleton
public interface AppComponent {
    //Inject以下组件
    void inject(Application application);

    void inject(GuideActivity guideActivity);

    void inject(LaunchActivity launchActivity);

    void inject(MainActivity mainActivity);

    // Dagger injects only the fields declared by PassengerBaseActivity and its supertypes. A
    // subclass instance passed here does not get its own @Inject fields.
    void inject(PassengerBaseActivity passengerBaseActivity);

    void inject(PassActivity passActivity);

    void inject(UserInfoActivity userInfoActivity);

    void inject(ConfigManager configManager) ;

    void inject(ProtocolActivity protocolActivity);

    void inject(SpecialConfirmAdapter specialConfirmAdapter);

    void inject(RentCarNoticeActivity rentCarNoticeActivity);

    void inject(AirportAdapter airportAdapter);

    // As with every method here, the @Inject fields of a SocketService stay null until this method
    // is called with it.
    void inject(SocketService socketService);

    void inject(SysConfigManager sys_config_manager);

    //Dagger2注入
    AddressRepositoryImpl getAddressRepository();

    OrderRepository getOrderRepository();

    LocationRepository getLocationRepository();

    LogUploadPresenter getLogUploadPresenter();

    BookingState getBookingState();

    DriverMapNotifier getDriverMapNotifier();

    FeedbackRepository getFeedbackRepository();

    NetworkMonitor getNetworkMonitor();

    InterCityRepositoryProxy getInterCityRepository();

    BusinessEntityManager getBusinessEntityManager();

    UserLocationParams getUserLocationParams();

    //各模块Component使用
    anda.travel.passenger.data.repository.PassengerRepository getLoginRepository();

    PassengerRepository getPassengerRepository();

    // Gives other components the AppSettings that AppModule.provideLocationHelper creates, one per
    // component.
    AppSettings getAppSettings();

    PaymentRepository getPaymentRepository();

    BusRepositoryImpl getBusRepository();
}
