/*
 * Sets the fragment's presenter field from the presenter provider, which in this graph builds a
 * new presenter on each call.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoneyInvoiceFragmentMembersInjector
    implements MembersInjector<MoneyInvoiceFragment> {
  private final Provider<MoneyInvoicePresenter> presenterProvider;

  public MoneyInvoiceFragmentMembersInjector(Provider<MoneyInvoicePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoneyInvoiceFragment> create(
      Provider<MoneyInvoicePresenter> presenterProvider) {
    return new MoneyInvoiceFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoneyInvoiceFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static form assigns the field directly with no explicit null check, so a null instance
   * fails on the field write instead.
   */
  public static void injectPresenter(
      MoneyInvoiceFragment instance, Provider<MoneyInvoicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
