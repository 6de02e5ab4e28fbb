/*
 * Fills InvoicePresenter's inherited fields by delegating to
 * BasePresenterMembersInjector.injectUtils with the AppSettings provider; it adds nothing specific
 * to this presenter.
 */
package anda.travel.passenger.module.wallet.invoice;

import dagger.MembersInjector;

import javax.inject.Provider;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class InvoicePresenter_MembersInjector
    implements MembersInjector<InvoicePresenter> {
  private final Provider<AppSettings> schedulerProvider;

  public InvoicePresenter_MembersInjector(Provider<AppSettings> schedulerProvider) {  
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<InvoicePresenter> create(Provider<AppSettings> schedulerProvider) {  
      return new InvoicePresenter_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(InvoicePresenter instance) {  
    // Null is rejected before delegation, so injectUtils always receives a real presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, schedulerProvider);
  }

}
