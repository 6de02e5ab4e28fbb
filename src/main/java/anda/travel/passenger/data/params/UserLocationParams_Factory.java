/*
 * Dagger Factory for UserLocationParams. It holds a Provider of AppSettings and, on each get(),
 * builds a new instance around the provider's current value. Any single-instance behaviour comes
 * from the scoping applied around this factory, not from the factory itself.
 */
package anda.travel.passenger.data.params;

import dagger.internal.Factory;

import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class UserLocationParams_Factory implements Factory<UserLocationParams> {
  private final Provider<AppSettings> mSPProvider;

  public UserLocationParams_Factory(Provider<AppSettings> mSPProvider) {

    this.mSPProvider = mSPProvider;
  }

  @Override
  public UserLocationParams get() {
    // Asks the provider again on every call, so each result may wrap a different AppSettings if
    // the provider allows it.
    return new UserLocationParams(mSPProvider.get());
  }

  /**
   * Static entry point that wraps the given provider. It performs no null check.
   */
  public static Factory<UserLocationParams> create(Provider<AppSettings> mSPProvider) {
    return new UserLocationParams_Factory(mSPProvider);
  }

}
