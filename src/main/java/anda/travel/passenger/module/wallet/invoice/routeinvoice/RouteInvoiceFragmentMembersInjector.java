/*
 * Sets a RouteInvoiceFragment's presenter field from a provider; the component calls injectMembers
 * once per inject.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteInvoiceFragmentMembersInjector implements MembersInjector<RouteInvoiceFragment> {
  private final Provider<RouteInvoicePresenter> presenterProvider;

  public RouteInvoiceFragmentMembersInjector(Provider<RouteInvoicePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteInvoiceFragment> create(
      Provider<RouteInvoicePresenter> presenterProvider) {
    return new RouteInvoiceFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteInvoiceFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment but skips the null check, so a null instance fails on the field
   * write.
   */
  public static void injectPresenter(
      RouteInvoiceFragment instance, Provider<RouteInvoicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
