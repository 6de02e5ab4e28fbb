/*
 * Fills CloudSource's AppSettings field from a provider, either through injectMembers on an
 * instance or through the static injectHelper given an explicit provider.
 */
package anda.travel.passenger.data.repository.cloud;

import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudSourceMembersInjector implements  MembersInjector<CloudSource> {
  private final Provider<AppSettings> helperProvider;

  public CloudSourceMembersInjector(Provider<AppSettings> helperProvider) {
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<CloudSource> create(Provider<AppSettings> helperProvider) {
    return new CloudSourceMembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(CloudSource instance) {
    // A null instance is rejected with a message instead of failing on the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.helper = helperProvider.get();
  }

  /**
   * Unlike injectMembers, it makes no null check, so a null instance fails on the assignment with
   * a plain NullPointerException.
   */
  public static void injectHelper(CloudSource instance, Provider<AppSettings> helperProvider) {
    instance.helper = helperProvider.get();
  }
}
