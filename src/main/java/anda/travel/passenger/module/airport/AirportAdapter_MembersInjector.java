/*
 * Fills the dataManager field of an AirportAdapter from a BookingState provider. injectMembers
 * rejects a null adapter with a NullPointerException, while the static injectDataManager sets the
 * field without that check. Both ask the provider for a value on every call.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.data.booking.BookingState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportAdapter_MembersInjector implements MembersInjector<AirportAdapter> {
  private final Provider<BookingState> dataManagerProvider;

  public AirportAdapter_MembersInjector(Provider<BookingState> dataManagerProvider) {
    // Checked only when Java assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AirportAdapter> create(Provider<BookingState> dataManagerProvider) {
    return new AirportAdapter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AirportAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(AirportAdapter instance, Provider<BookingState> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
