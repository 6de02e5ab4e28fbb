/*
 * Supplies AddressRepositoryImpl to Dagger. It takes one instance from each of four providers and
 * passes them to the constructor in this order: local source, remote repository, location
 * repository and user location params. Each get() call asks the providers again, so whether the
 * parts are new objects depends on how those providers are scoped.
 */
package anda.travel.passenger.data.address2;

import anda.travel.passenger.data.address.local.AddressLocalSource;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.params.UserLocationParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepositoryImpl_Factory implements Factory<AddressRepositoryImpl> {
  private final Provider<AddressLocalSource> localSourceProvider;

  /**
   * The remote type is the address package's AddressRepositoryImpl, a separate class with the same
   * simple name, so it is written out in full.
   */
  private final Provider<anda.travel.passenger.data.address.AddressRepositoryImpl> remoteSourceProvider;

  private final Provider<LocationRepository> locationSourceProvider;

  private final Provider<UserLocationParams> userLocationParamsProvider;

  public AddressRepositoryImpl_Factory(
      Provider<AddressLocalSource> localSourceProvider,
      Provider<anda.travel.passenger.data.address.AddressRepositoryImpl> remoteSourceProvider,
      Provider<LocationRepository> locationSourceProvider,
      Provider<UserLocationParams> userLocationParamsProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider first
    // fails inside get().
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert locationSourceProvider != null;
    this.locationSourceProvider = locationSourceProvider;
    assert userLocationParamsProvider != null;
    this.userLocationParamsProvider = userLocationParamsProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    return new AddressRepositoryImpl(
        localSourceProvider.get(),
        remoteSourceProvider.get(),
        locationSourceProvider.get(),
        userLocationParamsProvider.get());
  }

  /**
   * Static entry point that only calls the constructor.
   */
  public static Factory<AddressRepositoryImpl> create(
      Provider<AddressLocalSource> localSourceProvider,
      Provider<anda.travel.passenger.data.address.AddressRepositoryImpl> remoteSourceProvider,
      Provider<LocationRepository> locationSourceProvider,
      Provider<UserLocationParams> userLocationParamsProvider) {
    return new AddressRepositoryImpl_Factory(
        localSourceProvider,
        remoteSourceProvider,
        locationSourceProvider,
        userLocationParamsProvider);
  }
}
