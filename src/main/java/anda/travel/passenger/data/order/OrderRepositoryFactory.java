/*
 * Dagger factory that resolves the local source, the remote source and PassengerRepository from
 * their providers and constructs an OrderRepository with them. It keeps no instance, so each get()
 * call builds a new repository and asks every provider again.
 */
package anda.travel.passenger.data.order;

import dagger.internal.Factory;

import anda.travel.passenger.data.local.OrderLocalDataSource;
import anda.travel.passenger.data.remote.OrderRemoteDataSource;
import anda.travel.passenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {
  private final Provider<OrderLocalDataSource> localDataSourceProvider;
  private final Provider<OrderRemoteDataSource> remoteDataSourceProvider;
  private final Provider<PassengerRepository> userRepositoryProvider;

  public OrderRepositoryFactory(
      Provider<OrderLocalDataSource> localDataSourceProvider,
      Provider<OrderRemoteDataSource> remoteDataSourceProvider,
      Provider<PassengerRepository> userRepositoryProvider) {
    // Asserts run only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException in get().
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderRepository get() {
    // Arguments follow the constructor order: local, remote, then the passenger repository.
    return new OrderRepository(
        localDataSourceProvider.get(), remoteDataSourceProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<OrderRepository> create(
      Provider<OrderLocalDataSource> localDataSourceProvider,
      Provider<OrderRemoteDataSource> remoteDataSourceProvider,
      Provider<PassengerRepository> userRepositoryProvider) {
    return new OrderRepositoryFactory(
        localDataSourceProvider, remoteDataSourceProvider, userRepositoryProvider);
  }
}
