/*
 * Dagger factory for PassengerRepository. It holds a provider for each of the two sources, and on
 * each get it asks both for an instance and passes them to the constructor, caching nothing.
 */
package anda.travel.passenger.data.repository;

import anda.travel.passenger.data.repository.cloud.CloudSource;
import anda.travel.passenger.data.repository.http.HttpDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerRepositoryFactory implements Factory<PassengerRepository> {
  private final Provider<CloudSource> cloudSourceProvider;

  private final Provider<HttpDataSource> httpSourceProvider;

  public PassengerRepositoryFactory(
      Provider<CloudSource> cloudSourceProvider, Provider<HttpDataSource> httpSourceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in get.
    assert cloudSourceProvider != null;
    this.cloudSourceProvider = cloudSourceProvider;
    assert httpSourceProvider != null;
    this.httpSourceProvider = httpSourceProvider;
  }

  @Override
  public PassengerRepository get() {
    // The cloud provider is called before the HTTP provider, matching the constructor's parameter
    // order.
    return new PassengerRepository(cloudSourceProvider.get(), httpSourceProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers in a new factory.
   */
  public static Factory<PassengerRepository> create(
      Provider<CloudSource> cloudSourceProvider, Provider<HttpDataSource> httpSourceProvider) {
    return new PassengerRepositoryFactory(cloudSourceProvider, httpSourceProvider);
  }
}
