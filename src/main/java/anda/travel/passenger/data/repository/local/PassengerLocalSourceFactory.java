/*
 * Builds a new PassengerLocalSource on each get() call, using the AppSettings taken from the
 * injected provider; create wraps a provider in this factory so Dagger can obtain instances on
 * demand.
 */
package anda.travel.passenger.data.repository.local;

import anda.travel.utils.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerLocalSourceFactory implements Factory<PassengerLocalSource> {

  private final Provider<AppSettings> storeProvider;

  public PassengerLocalSourceFactory(Provider<AppSettings> storeProvider) {

    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public PassengerLocalSource get() {
    return new PassengerLocalSource(storeProvider.get());
  }

  public static Factory<PassengerLocalSource> create(Provider<AppSettings> storeProvider) {
    return new PassengerLocalSourceFactory(storeProvider);
  }
}
