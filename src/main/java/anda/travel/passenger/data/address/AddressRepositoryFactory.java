/*
 * Builds AddressRepositoryImpl objects for Dagger. It holds one provider for each constructor
 * dependency and asks each for a value when get() is called. The static create method wraps the
 * constructor so callers receive the factory as a plain Factory type.
 */
package anda.travel.passenger.data.address;

import dagger.internal.Factory;

import anda.travel.passenger.api.PassengerApiService;
import anda.travel.passenger.api.RentCarApi;
import anda.travel.passenger.data.params.UserLocationParams;

import javax.inject.Provider;

public final class AddressRepositoryFactory implements Factory<AddressRepositoryImpl> {
  private final Provider<PassengerApiService> travelApiProvider;

  private final Provider<RentCarApi> rentCarApiProvider;

  private final Provider<UserLocationParams> locationParamsProvider;

  public AddressRepositoryFactory(
      Provider<PassengerApiService> travelApiProvider,
      Provider<RentCarApi> rentCarApiProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    // These checks are Java assert statements, so they run only when assertions are enabled for
    // the runtime.
    assert travelApiProvider != null;
    this.travelApiProvider = travelApiProvider;
    assert rentCarApiProvider != null;
    this.rentCarApiProvider = rentCarApiProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    // Each call builds a new instance and pulls the three values in constructor order; nothing
    // here caches the result.
    return new AddressRepositoryImpl(
        travelApiProvider.get(), rentCarApiProvider.get(), locationParamsProvider.get());
  }

  public static Factory<AddressRepositoryImpl> create(
      Provider<PassengerApiService> travelApiProvider,
      Provider<RentCarApi> rentCarApiProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    return new AddressRepositoryFactory(
        travelApiProvider, rentCarApiProvider, locationParamsProvider);
  }
}
