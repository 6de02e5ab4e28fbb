/*
 * Sets the presenter and AppSettings fields of a HomeControlsFragment from two providers when the
 * component injects it. injectMembers refuses a null fragment and then assigns both fields in one
 * pass. The static helpers each set one field without that check.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeControlsFragment_MembersInjector implements MembersInjector<HomeControlsFragment> {
  private final Provider<HomeControlsPresenter> presenterProvider;
  private final Provider<AppSettings> preferencesProvider;

  public HomeControlsFragment_MembersInjector(Provider<HomeControlsPresenter> presenterProvider,
      Provider<AppSettings> preferencesProvider) {
    // These asserts only run when Java assertions are enabled, so otherwise a null provider only
    // shows up when injectMembers calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<HomeControlsFragment> create(Provider<HomeControlsPresenter> presenterProvider,
      Provider<AppSettings> preferencesProvider) {
    return new HomeControlsFragment_MembersInjector(presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(HomeControlsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called on every injection, so the fragment receives whatever
    // instance the component's scoping yields at that moment.
    instance.presenter = presenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPresenter(HomeControlsFragment instance, Provider<HomeControlsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPreferences(HomeControlsFragment instance, Provider<AppSettings> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
