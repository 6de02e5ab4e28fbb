/*
 * Builds a CloudSource by calling its constructor and then running the members injector on the new
 * object, so helper is filled before get returns it.
 */
package anda.travel.passenger.data.repository.cloud;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CloudSourceFactory implements Factory<CloudSource> {
  private final MembersInjector<CloudSource> membersInjector;

  public CloudSourceFactory(MembersInjector<CloudSource> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CloudSource get() {
    // Injection must follow construction; returning the bare new CloudSource would leave helper
    // null.
    return MembersInjectors.injectMembers(membersInjector, new CloudSource());
  }

  public static Factory<CloudSource> create(MembersInjector<CloudSource> membersInjector) {
    return new CloudSourceFactory(membersInjector);
  }
}
