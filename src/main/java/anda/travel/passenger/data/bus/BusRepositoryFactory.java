/*
 * Builds BusRepositoryImpl objects for Dagger. On each get() call it pulls a BusRemoteDataSource
 * from its provider and wraps it in a new repository, with no caching.
 */
package anda.travel.passenger.data.bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusRepositoryFactory implements Factory<BusRepositoryImpl> {
  private final Provider<BusRemoteDataSource> remoteDataSourceProvider;

  public BusRepositoryFactory(Provider<BusRemoteDataSource> remoteDataSourceProvider) {
    // A Java assert, checked only when assertions are enabled.
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BusRepositoryImpl get() {
    return new BusRepositoryImpl(remoteDataSourceProvider.get());
  }

  public static Factory<BusRepositoryImpl> create(
      Provider<BusRemoteDataSource> remoteDataSourceProvider) {
    return new BusRepositoryFactory(remoteDataSourceProvider);
  }
}
