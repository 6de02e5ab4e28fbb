/*
 * Supplies AddressLocalSource to Dagger: get() calls the constructor with a store from the
 * provider, then runs the members injector, which assigns keyValueStore again from its own
 * provider.
 */
package anda.travel.passenger.data.address.local;

import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressLocalSource_Factory implements Factory<AddressLocalSource> {
  private final MembersInjector<AddressLocalSource> membersInjector;

  private final Provider<AppSettings> keyValueStoreProvider;

  public AddressLocalSource_Factory(
      MembersInjector<AddressLocalSource> membersInjector,
      Provider<AppSettings> keyValueStoreProvider) {
    // These asserts check the providers only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public AddressLocalSource get() {
    // Construction must come first, because injectMembers rejects a null instance.
    return MembersInjectors.injectMembers(membersInjector, new AddressLocalSource(keyValueStoreProvider.get()));
  }

  public static Factory<AddressLocalSource> create(
      MembersInjector<AddressLocalSource> membersInjector,
      Provider<AppSettings> keyValueStoreProvider) {
    return new AddressLocalSource_Factory(membersInjector, keyValueStoreProvider);
  }
}
