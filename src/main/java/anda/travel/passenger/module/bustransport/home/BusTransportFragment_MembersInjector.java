/*
 * Fills the fragment's two injected fields, presenter and cacheStore, from the providers supplied
 * by the component.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusTransportFragment_MembersInjector implements MembersInjector<BusTransportFragment> {

  private final Provider<BusTransportPresenter> presenterProvider;

  private final Provider<AppSettings> cacheStoreProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null provider fails later, at
   * injection.
   */
  public BusTransportFragment_MembersInjector(
      Provider<BusTransportPresenter> presenterProvider,
      Provider<AppSettings> cacheStoreProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  public static MembersInjector<BusTransportFragment> create(
      Provider<BusTransportPresenter> presenterProvider,
      Provider<AppSettings> cacheStoreProvider) {
    return new BusTransportFragment_MembersInjector(presenterProvider, cacheStoreProvider);
  }

  /**
   * Pulls a fresh value from each provider on every call, and rejects a null fragment with
   * NullPointerException.
   */
  @Override
  public void injectMembers(BusTransportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.cacheStore = cacheStoreProvider.get();
  }

  /**
   * Single-field variants that set only presenter or only cacheStore, with no null check on the
   * instance.
   */
  public static void injectPresenter(
      BusTransportFragment instance, Provider<BusTransportPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCacheStore(
      BusTransportFragment instance, Provider<AppSettings> cacheStoreProvider) {
    instance.cacheStore = cacheStoreProvider.get();
  }
}
