/*
 * Dagger factory for HttpDataSource. It keeps providers for the API service and the location
 * parameters, and on each get it pulls one of each and passes them to the constructor without
 * caching the result.
 */
package anda.travel.passenger.data.repository.http;

import anda.travel.passenger.api.PassengerApiService;
import anda.travel.passenger.data.params.UserLocationParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpDataSourceFactory implements Factory<HttpDataSource> {
  private final Provider<PassengerApiService> apiProvider;

  private final Provider<UserLocationParams> locationParamsProvider;

  public HttpDataSourceFactory(
      Provider<PassengerApiService> apiProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    // The null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
  }

  @Override
  public HttpDataSource get() {
    return new HttpDataSource(apiProvider.get(), locationParamsProvider.get());
  }

  public static Factory<HttpDataSource> create(
      Provider<PassengerApiService> apiProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    // Only wraps the providers; nothing is resolved until get is called.
    return new HttpDataSourceFactory(apiProvider, locationParamsProvider);
  }
}
