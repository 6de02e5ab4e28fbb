/*
 * Builds BusRemoteDataSource objects for Dagger from a BusApi provider and a UserLocationParams
 * provider. It asks each provider for a value on every get() call and keeps no instance between
 * calls.
 */
package anda.travel.passenger.data.bus;

import dagger.internal.Factory;

import anda.travel.passenger.api.BusApi;
import anda.travel.passenger.data.params.UserLocationParams;

import javax.inject.Provider;

public final class BusRemoteDataSourceFactory implements Factory<BusRemoteDataSource> {
  private final Provider<BusApi> busApiProvider;

  private final Provider<UserLocationParams> locationParamsProvider;

  public BusRemoteDataSourceFactory(
      Provider<BusApi> busApiProvider, Provider<UserLocationParams> locationParamsProvider) {
    // These are Java assert statements, so the null checks run only when assertions are enabled.
    assert busApiProvider != null;
    this.busApiProvider = busApiProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
  }

  @Override
  public BusRemoteDataSource get() {
    return new BusRemoteDataSource(busApiProvider.get(), locationParamsProvider.get());
  }

  public static Factory<BusRemoteDataSource> create(
      Provider<BusApi> busApiProvider, Provider<UserLocationParams> locationParamsProvider) {
    return new BusRemoteDataSourceFactory(busApiProvider, locationParamsProvider);
  }
}
