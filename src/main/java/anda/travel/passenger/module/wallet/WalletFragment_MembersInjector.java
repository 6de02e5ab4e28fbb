/*
 * Fills WalletFragment's injected fields from two providers. injectMembers sets both presenter and
 * redDotManager, while the static helpers each set a single field.
 */
package anda.travel.passenger.module.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import anda.travel.utils.AppSettings;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<WalletPresenter> presenterProvider;

  private final Provider<AppSettings> redDotManagerProvider;

  /**
   * Both providers must be non-null; the asserts only check this when assertions are enabled.
   */
  public WalletFragment_MembersInjector(Provider<WalletPresenter> presenterProvider, Provider<AppSettings> redDotManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert redDotManagerProvider != null;
    this.redDotManagerProvider = redDotManagerProvider;
  }

  public static MembersInjector<WalletFragment> create(Provider<WalletPresenter> presenterProvider, Provider<AppSettings> redDotManagerProvider) {
      return new WalletFragment_MembersInjector(presenterProvider, redDotManagerProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // A null fragment fails with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the providers again rather than reusing earlier results.
    instance.presenter = presenterProvider.get();
    instance.redDotManager = redDotManagerProvider.get();
  }

  public static void injectPresenter(WalletFragment instance, Provider<WalletPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRedDotManager(WalletFragment instance, Provider<AppSettings> redDotManagerProvider) {
    instance.redDotManager = redDotManagerProvider.get();
  }
}
