/*
 * Fills the presenter's inherited settings dependency by delegating to
 * BasePresenterMembersInjector with the AppSettings provider.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;
import javax.inject.Provider;

public final class InvoicePresenter_MembersInjector implements MembersInjector<InvoicePresenter> {
  private final Provider<AppSettings> utilProvider;

  public InvoicePresenter_MembersInjector(
     Provider<AppSettings> utilProvider) {
    assert utilProvider != null;
    this.utilProvider = utilProvider;
  }

  public static MembersInjector<InvoicePresenter> create(
      Provider<AppSettings> utilProvider) {
    return new InvoicePresenter_MembersInjector(utilProvider);
  }

  @Override
  public void injectMembers(InvoicePresenter instance) {
    // A null presenter is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilProvider);
  }
}
