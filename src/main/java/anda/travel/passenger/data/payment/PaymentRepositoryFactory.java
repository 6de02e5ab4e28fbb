/*
 * Dagger-style factory for PaymentRepository that holds one provider per constructor argument.
 * Each get() asks all four providers for a value and builds a new repository from them; the static
 * create method only wraps the providers.
 */
package anda.travel.passenger.data.payment;

import dagger.internal.Factory;

import anda.travel.passenger.api.IntercityOrderApi;
import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.params.UserLocationParams;

import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<PaymentRepository> {
  private final Provider<UserApi> userApiProvider;
  private final Provider<BusinessEntityManager> businessEntityManagerProvider;
  private final Provider<UserLocationParams> userLocationParamsProvider;
  private final Provider<IntercityOrderApi> intercityOrderApiProvider;

  public PaymentRepositoryFactory(
      Provider<UserApi> userApiProvider,
      Provider<BusinessEntityManager> businessEntityManagerProvider,
      Provider<UserLocationParams> userLocationParamsProvider,
      Provider<IntercityOrderApi> intercityOrderApiProvider) {
    // Assertions check for null providers only when enabled; without them a null provider fails on
    // its first get() inside newInstance.
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert businessEntityManagerProvider != null;
    this.businessEntityManagerProvider = businessEntityManagerProvider;
    assert userLocationParamsProvider != null;
    this.userLocationParamsProvider = userLocationParamsProvider;
    assert intercityOrderApiProvider != null;
    this.intercityOrderApiProvider = intercityOrderApiProvider;
  }

  @Override
  public PaymentRepository get() {
    return newInstance();
  }

  public PaymentRepository newInstance() {
    // The argument order must match the PaymentRepository constructor: UserApi,
    // BusinessEntityManager, UserLocationParams, IntercityOrderApi.
    return new PaymentRepository(
        userApiProvider.get(),
        businessEntityManagerProvider.get(),
        userLocationParamsProvider.get(),
        intercityOrderApiProvider.get());
  }

  /**
   * Convenience constructor call, so callers can build the factory without using new.
   */
  public static Factory<PaymentRepository> create(
      Provider<UserApi> userApiProvider,
      Provider<BusinessEntityManager> businessEntityManagerProvider,
      Provider<UserLocationParams> userLocationParamsProvider,
      Provider<IntercityOrderApi> intercityOrderApiProvider) {
    return new PaymentRepositoryFactory(
        userApiProvider,
        businessEntityManagerProvider,
        userLocationParamsProvider,
        intercityOrderApiProvider);
  }
}
