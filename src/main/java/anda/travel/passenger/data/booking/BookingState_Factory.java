/*
 * Dagger factory for BookingState. It keeps providers for Context, AddressRepositoryImpl and
 * OrderRepository and passes one value from each into the constructor.
 */
package anda.travel.passenger.data.booking;

import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.order.OrderRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingState_Factory implements Factory<BookingState> {
  private final Provider<Context> contextProvider;

  private final Provider<AddressRepositoryImpl> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public BookingState_Factory(
      Provider<Context> contextProvider,
      Provider<AddressRepositoryImpl> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These asserts check only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public BookingState get() {
    // Each call constructs a new BookingState and queries each provider once; the factory itself
    // keeps no instance.
    return new BookingState(
        contextProvider.get(), addressRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static Factory<BookingState> create(
      Provider<Context> contextProvider,
      Provider<AddressRepositoryImpl> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // Wraps the three providers without calling any of them.
    return new BookingState_Factory(
        contextProvider, addressRepositoryProvider, orderRepositoryProvider);
  }
}
