/*
 * Fills the @Inject field keyValueStore of an existing AddressLocalSource from a provider, either
 * for a whole instance through injectMembers or one field at a time through the static
 * injectKeyValueStore.
 */
package anda.travel.passenger.data.address.local;

import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressLocalSource_MembersInjector implements MembersInjector<AddressLocalSource> {
  private final Provider<AppSettings> keyValueStoreProvider;

  public AddressLocalSource_MembersInjector(Provider<AppSettings> keyValueStoreProvider) {
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  public static MembersInjector<AddressLocalSource> create(
      Provider<AppSettings> keyValueStoreProvider) {
    return new AddressLocalSource_MembersInjector(keyValueStoreProvider);
  }

  @Override
  public void injectMembers(AddressLocalSource instance) {
    // A null instance fails here with a clear message instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.keyValueStore = keyValueStoreProvider.get();
  }

  public static void injectKeyValueStore(
      AddressLocalSource instance, Provider<AppSettings> keyValueStoreProvider) {
    // With no null check, a null instance throws NullPointerException on this assignment.
    instance.keyValueStore = keyValueStoreProvider.get();
  }
}
