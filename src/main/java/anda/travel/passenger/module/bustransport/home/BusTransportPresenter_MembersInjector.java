/*
 * Injects the presenter's base-class members by handing the settings provider to
 * BasePresenterMembersInjector. The presenter's own fields come only through its constructor.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusTransportPresenter_MembersInjector
    implements MembersInjector<BusTransportPresenter> {
  private final Provider<AppSettings> cacheStoreProvider;

  /**
   * The assert runs only when assertions are enabled.
   */
  public BusTransportPresenter_MembersInjector(Provider<AppSettings> cacheStoreProvider) {
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  public static MembersInjector<BusTransportPresenter> create(
      Provider<AppSettings> cacheStoreProvider) {
    return new BusTransportPresenter_MembersInjector(cacheStoreProvider);
  }

  /**
   * Rejects a null presenter with NullPointerException before delegating.
   */
  @Override
  public void injectMembers(BusTransportPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, cacheStoreProvider);
  }
}
