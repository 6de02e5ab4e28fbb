/*
 * Fills an InvoiceInfoFragment's presenter field from the given provider, taking one value per
 * injection. Whether that value is new or shared depends on the provider passed in.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoiceInfoFragment_MembersInjector implements MembersInjector<InvoiceInfoFragment> {
  private final Provider<InvoicePresenter> presenterProvider;

  public InvoiceInfoFragment_MembersInjector(
     Provider<InvoicePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceInfoFragment> create(
      Provider<InvoicePresenter> presenterProvider) {
    return new InvoiceInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceInfoFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers this skips the explicit null check, so a null instance fails on the field
   * write instead.
   */
  public static void injectFragment(InvoiceInfoFragment instance,
     Provider<InvoicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
