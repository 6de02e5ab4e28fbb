/*
 * Fills the presenter's inherited fields after construction by passing it and the AppSettings
 * provider to BasePresenterMembersInjector.injectUtils.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoneyInvoicePresenterMembersInjector
    implements MembersInjector<MoneyInvoicePresenter> {
  private final Provider<AppSettings> appSettingsProvider;

  public MoneyInvoicePresenterMembersInjector(Provider<AppSettings> appSettingsProvider) {
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<MoneyInvoicePresenter> create(
      Provider<AppSettings> appSettingsProvider) {
    return new MoneyInvoicePresenterMembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(MoneyInvoicePresenter instance) {
    // A null presenter is rejected with a NullPointerException before the settings provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only inherited base-presenter fields are filled, since MoneyInvoicePresenter declares no
    // injected fields of its own.
    BasePresenterMembersInjector.injectUtils(instance, appSettingsProvider);
  }
}
