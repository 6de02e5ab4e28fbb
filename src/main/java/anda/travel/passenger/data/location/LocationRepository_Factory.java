/*
 * Supplies LocationRepository instances. get builds a new one from the Context provider and runs
 * the members injector on it before returning it. The factory keeps no instance, so each get
 * yields a new repository.
 */
package anda.travel.passenger.data.location;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final MembersInjector<LocationRepository> membersInjector;

  private final Provider<Context> contextProvider;

  public LocationRepository_Factory(
      MembersInjector<LocationRepository> membersInjector, Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null contextProvider shows
    // up only when get runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepository get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LocationRepository(contextProvider.get()));
  }

  public static Factory<LocationRepository> create(
      MembersInjector<LocationRepository> membersInjector, Provider<Context> contextProvider) {
    return new LocationRepository_Factory(membersInjector, contextProvider);
  }
}
