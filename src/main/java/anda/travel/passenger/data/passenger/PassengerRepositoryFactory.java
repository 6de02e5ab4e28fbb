/*
 * Dagger-style factory that builds a PassengerRepository from three providers. Each get() pulls
 * fresh values from the local source, remote source and settings providers and calls the injected
 * constructor.
 */
package anda.travel.passenger.data.passenger;

import dagger.internal.Factory;

import anda.travel.passenger.data.repository.local.PassengerLocalSource;
import anda.travel.passenger.data.remote2.PassengerRepositoryImpl;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class PassengerRepositoryFactory implements Factory<PassengerRepository> {
  private final Provider<PassengerLocalSource> localSourceProvider;
  private final Provider<PassengerRepositoryImpl> remoteSourceProvider;
  private final Provider<AppSettings> deviceInfoProvider;

  public PassengerRepositoryFactory(
      Provider<PassengerLocalSource> localSourceProvider,
      Provider<PassengerRepositoryImpl> remoteSourceProvider,
      Provider<AppSettings> deviceInfoProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside newInstance.
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public PassengerRepository get() {
    return newInstance();
  }

  public PassengerRepository newInstance() {
    // The provider values must be passed in the constructor's order: local source, remote source,
    // settings.
    return new PassengerRepository(
        localSourceProvider.get(),
        remoteSourceProvider.get(),
        deviceInfoProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<PassengerRepository> create(
      Provider<PassengerLocalSource> localSourceProvider,
      Provider<PassengerRepositoryImpl> remoteSourceProvider,
      Provider<AppSettings> deviceInfoProvider) {
    return new PassengerRepositoryFactory(
        localSourceProvider,
        remoteSourceProvider,
        deviceInfoProvider);
  }
}
