/*
 * Dagger factory for PassengerRepositoryImpl that holds one Provider per constructor dependency
 * and builds the repository from them. The static create method wraps the six providers in a new
 * factory, and get() asks each provider for its value in constructor order and passes them to a
 * new PassengerRepositoryImpl.
 */
package anda.travel.passenger.data.remote2;

import dagger.internal.Factory;

import anda.travel.passenger.api.PassengerApiService;
import anda.travel.passenger.api.RentCarApi;
import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.params.UserLocationParams;

import android.content.Context;

import javax.inject.Provider;

public final class PassengerRepositoryImpl_Factory implements Factory<PassengerRepositoryImpl> {
  private final Provider<PassengerApiService> passengerApiProvider;

  private final Provider<UserApi> bizApiProvider;

  private final Provider<BusinessEntityManager> carServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserLocationParams> locationParamsProvider;

  private final Provider<RentCarApi> extraApiProvider;

  public PassengerRepositoryImpl_Factory(
      Provider<PassengerApiService> passengerApiProvider,
      Provider<UserApi> bizApiProvider,
      Provider<BusinessEntityManager> carServiceProvider,
      Provider<Context> contextProvider,
      Provider<UserLocationParams> locationParamsProvider,
      Provider<RentCarApi> extraApiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in get().
    assert passengerApiProvider != null;
    this.passengerApiProvider = passengerApiProvider;
    assert bizApiProvider != null;
    this.bizApiProvider = bizApiProvider;
    assert carServiceProvider != null;
    this.carServiceProvider = carServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
    assert extraApiProvider != null;
    this.extraApiProvider = extraApiProvider;
  }

  @Override
  public PassengerRepositoryImpl get() {
    // Each call builds a new repository, so its passenger-info cache is not shared with instances
    // from earlier calls unless an enclosing scope reuses one instance.
    return new PassengerRepositoryImpl(
        passengerApiProvider.get(),
        bizApiProvider.get(),
        carServiceProvider.get(),
        contextProvider.get(),
        locationParamsProvider.get(),
        extraApiProvider.get());
  }

  /**
   * Static entry point for Dagger components; the arguments must come in the same order as the
   * constructor's parameters.
   */
  public static Factory<PassengerRepositoryImpl> create(
      Provider<PassengerApiService> passengerApiProvider,
      Provider<UserApi> bizApiProvider,
      Provider<BusinessEntityManager> carServiceProvider,
      Provider<Context> contextProvider,
      Provider<UserLocationParams> locationParamsProvider,
      Provider<RentCarApi> extraApiProvider) {
    return new PassengerRepositoryImpl_Factory(
        passengerApiProvider,
        bizApiProvider,
        carServiceProvider,
        contextProvider,
        locationParamsProvider,
        extraApiProvider);
  }
}
