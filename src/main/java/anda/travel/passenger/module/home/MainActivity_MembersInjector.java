/*
 * Dagger member injector that fills MainActivity's injected fields from seven providers. The
 * constructor and create() only store the providers; no value is fetched until injectMembers runs.
 * injectMembers refuses a null activity and then reads the providers into the activity's fields in
 * a fixed order. Along the way, preferenceProvider is handed to the shared ActivityMembersInjector
 * helper and is also used for the utils field. Each static inject method sets one field from the
 * provider it is given and can be called on its own, without the null check.
 */
package anda.travel.passenger.module.home;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link MainActivity}.
 */

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Provider names do not match the types they supply; for example, orderRepoProvider yields
   * LogUploadPresenter. Each provider is tied to its target field only by the assignments in
   * injectMembers, so a change to one needs a matching change to the other.
   */
  private final Provider<LogUploadPresenter> orderRepoProvider;
  private final Provider<AppSettings> preferenceProvider;
  private final Provider<BookingState> userRepoProvider;
  private final Provider<OrderRepository> paymentProvider;
  private final Provider<PassengerRepository> couponProvider;
  private final Provider<AddressRepositoryImpl> configProvider;
  private final Provider<BusinessEntityManager> locationProvider;

  public MainActivity_MembersInjector(
      Provider<LogUploadPresenter> orderRepoProvider,
      Provider<AppSettings> preferenceProvider,
      Provider<BookingState> userRepoProvider,
      Provider<OrderRepository> paymentProvider,
      Provider<PassengerRepository> couponProvider,
      Provider<AddressRepositoryImpl> configProvider,
      Provider<BusinessEntityManager> locationProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and fails with a NullPointerException the first time injectMembers calls get()
    // on it.
    assert orderRepoProvider != null;
    this.orderRepoProvider = orderRepoProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert paymentProvider != null;
    this.paymentProvider = paymentProvider;
    assert couponProvider != null;
    this.couponProvider = couponProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  /**
   * Static factory that simply calls the constructor, so it has the same assert-only checks.
   */
  public static MembersInjector<MainActivity> create(
      Provider<LogUploadPresenter> orderRepoProvider,
      Provider<AppSettings> preferenceProvider,
      Provider<BookingState> userRepoProvider,
      Provider<OrderRepository> paymentProvider,
      Provider<PassengerRepository> couponProvider,
      Provider<AddressRepositoryImpl> configProvider,
      Provider<BusinessEntityManager> locationProvider) {
    return new MainActivity_MembersInjector(
        orderRepoProvider,
        preferenceProvider,
        userRepoProvider,
        paymentProvider,
        couponProvider,
        configProvider,
        locationProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is refused before any provider is touched, so no field is partly filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = orderRepoProvider.get();
    // preferenceProvider goes to the shared helper here and is read again below for utils. Its
    // get() therefore runs for this field even if the helper also reads it.
    ActivityMembersInjector.injectUtils(instance, preferenceProvider);
    instance.orderRepository = userRepoProvider.get();
    instance.utils = preferenceProvider.get();
    instance.driverRepository = paymentProvider.get();
    instance.passengerRepository = couponProvider.get();
    instance.locationHelper = configProvider.get();
    instance.sessionManager = locationProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check instance or the provider for
   * null; a null either way throws a NullPointerException.
   */
  public static void injectUserRepo(MainActivity instance, Provider<BookingState> userRepoProvider) {
    instance.orderRepository = userRepoProvider.get();
  }

  public static void injectPreferences(MainActivity instance, Provider<AppSettings> preferencesProvider) {
    instance.utils = preferencesProvider.get();
  }

  public static void injectPayment(MainActivity instance, Provider<OrderRepository> paymentProvider) {
    instance.driverRepository = paymentProvider.get();
  }

  public static void injectCoupon(MainActivity instance, Provider<PassengerRepository> couponProvider) {
    instance.passengerRepository = couponProvider.get();
  }

  public static void injectConfig(MainActivity instance, Provider<AddressRepositoryImpl> configProvider) {
    instance.locationHelper = configProvider.get();
  }

  public static void injectLocation(MainActivity instance, Provider<BusinessEntityManager> locationProvider) {
    instance.sessionManager = locationProvider.get();
  }
}
