/*
 * Fills a MenuFragment's presenter, locationParams and cache fields from three providers, asking
 * each provider once per injection. The static inject methods each set a single field from its own
 * provider.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuPresenter> presenterProvider;
  private final Provider<UserLocationParams> locationParamsProvider;
  private final Provider<AppSettings> cacheProvider;

  /**
   * The asserts check for null only when assertions are enabled at run time. Otherwise a null
   * provider is stored and fails at injection.
   */
  public MenuFragment_MembersInjector( Provider<MenuPresenter> presenterProvider,      Provider<UserLocationParams> locationParamsProvider, Provider<AppSettings> cacheProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<MenuFragment> create( Provider<MenuPresenter> presenterProvider,      Provider<UserLocationParams> locationParamsProvider, Provider<AppSettings> cacheProvider) {
    return new MenuFragment_MembersInjector(presenterProvider, locationParamsProvider, cacheProvider);
  }

  /**
   * A null fragment throws NullPointerException before any provider is called. Fields are assigned
   * in order, so a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers( MenuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.locationParams = locationParamsProvider.get();
    instance.cache = cacheProvider.get();
  }

  /**
   * Asks the provider again, so the value assigned can differ from the one injectMembers set.
   */
  public static void injectPresenter( MenuFragment instance, Provider<MenuPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLocationParams( MenuFragment instance, Provider<UserLocationParams> locationParamsProvider) {
    instance.locationParams = locationParamsProvider.get();
  }

  public static void injectCache( MenuFragment instance, Provider<AppSettings> cacheProvider) {
    instance.cache = cacheProvider.get();
  }
}
