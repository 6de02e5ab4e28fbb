/*
 * Dagger-style factory that produces OrderRemoteDataSource instances, not a class of its own name.
 * It stores seven providers (order, user, payment and rental APIs, plus business, location and
 * settings objects). Each get() builds a new OrderRemoteDataSource from a fresh value of every
 * provider.
 */
package anda.travel.passenger.data.remote;

import dagger.internal.Factory;

import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.PayApi;
import anda.travel.passenger.api.RentCarApi;
import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

/**
 * The type parameter shows the product is OrderRemoteDataSource, which is what callers get back
 * from get().
 */
public final class TripRepositoryFactory implements Factory<OrderRemoteDataSource> {
  private final Provider<OrderApi> orderApiProvider;
  private final Provider<UserApi> userApiProvider;
  private final Provider<PayApi> payApiProvider;
  private final Provider<BusinessEntityManager> businessEntityManagerProvider;
  private final Provider<UserLocationParams> userLocationParamsProvider;
  private final Provider<AppSettings> appSettingsProvider;
  private final Provider<RentCarApi> rentCarApiProvider;

  public TripRepositoryFactory(
      Provider<OrderApi> orderApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<PayApi> payApiProvider,
      Provider<BusinessEntityManager> businessEntityManagerProvider,
      Provider<UserLocationParams> userLocationParamsProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<RentCarApi> rentCarApiProvider) {
    // Each null check runs only with assertions enabled; in that case a null provider stops
    // construction at once, naming the first missing one.
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert payApiProvider != null;
    this.payApiProvider = payApiProvider;
    assert businessEntityManagerProvider != null;
    this.businessEntityManagerProvider = businessEntityManagerProvider;
    assert userLocationParamsProvider != null;
    this.userLocationParamsProvider = userLocationParamsProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert rentCarApiProvider != null;
    this.rentCarApiProvider = rentCarApiProvider;
  }

  @Override
  public OrderRemoteDataSource get() {
    return newInstance();
  }

  public OrderRemoteDataSource newInstance() {
    // Arguments are passed by position, so this order must match the OrderRemoteDataSource
    // constructor exactly: order, user and pay APIs, business manager, location params, settings,
    // rental API.
    return new OrderRemoteDataSource(
        orderApiProvider.get(),
        userApiProvider.get(),
        payApiProvider.get(),
        businessEntityManagerProvider.get(),
        userLocationParamsProvider.get(),
        appSettingsProvider.get(),
        rentCarApiProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers, in the same order as the constructor, in a
   * new factory.
   */
  public static Factory<OrderRemoteDataSource> create(
      Provider<OrderApi> orderApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<PayApi> payApiProvider,
      Provider<BusinessEntityManager> businessEntityManagerProvider,
      Provider<UserLocationParams> userLocationParamsProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<RentCarApi> rentCarApiProvider) {
    return new TripRepositoryFactory(
        orderApiProvider,
        userApiProvider,
        payApiProvider,
        businessEntityManagerProvider,
        userLocationParamsProvider,
        appSettingsProvider,
        rentCarApiProvider);
  }
}
