/*
 * Fills the fields RouteInvoicePresenter inherits from BasePresenter by handing the AppSettings
 * provider to BasePresenterMembersInjector.injectUtils.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import dagger.MembersInjector;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class RouteInvoicePresenterMembersInjector
    implements MembersInjector<RouteInvoicePresenter> {
  /**
   * Supplied by the component from AppComponent.getAppSettings.
   */
  private final Provider<AppSettings> helperProvider;

  public RouteInvoicePresenterMembersInjector(Provider<AppSettings> helperProvider) {
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<RouteInvoicePresenter> create(
      Provider<AppSettings> helperProvider) {
    return new RouteInvoicePresenterMembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(RouteInvoicePresenter instance) {
    // Rejects a null presenter with NullPointerException before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Adds nothing of its own, since RouteInvoicePresenter declares no injected fields beyond
    // those of its base class.
    BasePresenterMembersInjector.injectUtils(instance, helperProvider);
  }
}
