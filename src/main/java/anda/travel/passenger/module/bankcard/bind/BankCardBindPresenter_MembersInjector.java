/*
 * Fills the presenter's inherited injected state after construction by delegating to
 * BasePresenterMembersInjector with the AppSettings provider.
 */
package anda.travel.passenger.module.bankcard.bind;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class BankCardBindPresenter_MembersInjector implements MembersInjector<BankCardBindPresenter> {

  public static MembersInjector<BankCardBindPresenter> create(Provider<AppSettings> settingsProvider)
  {
    return new BankCardBindPresenter_MembersInjector(settingsProvider);
  }

  private final Provider<AppSettings> settingsProvider;

  public BankCardBindPresenter_MembersInjector(Provider<AppSettings> settingsProvider) {
    // Checked only when assertions are enabled.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BankCardBindPresenter instance) {
    // A null instance fails fast with NullPointerException before it reaches the shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, settingsProvider);
  }
}
