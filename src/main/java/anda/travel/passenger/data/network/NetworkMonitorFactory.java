/*
 * Dagger factory that builds a NetworkMonitor from the provided Context; each get() builds a new
 * one, which registers another connectivity receiver.
 */
package anda.travel.passenger.data.network;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class NetworkMonitorFactory implements Factory<NetworkMonitor> {
  private final Provider<Context> contextProvider;

  public NetworkMonitorFactory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitor get() {
    return new NetworkMonitor(contextProvider.get());
  }

  public static Factory<NetworkMonitor> create(Provider<Context> contextProvider) {
    return new NetworkMonitorFactory(contextProvider);
  }
}
