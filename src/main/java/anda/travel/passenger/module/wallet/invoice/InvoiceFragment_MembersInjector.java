package anda.travel.passenger.module.wallet.invoice;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets InvoiceFragment's presenter field from a provider; injectMembers and injectPresenter each
 * pull a new value from the provider on every call.
 */
public final class InvoiceFragment_MembersInjector
    implements MembersInjector<InvoiceFragment> {
  private final Provider<InvoicePresenter> presenterProvider;

  public InvoiceFragment_MembersInjector(Provider<InvoicePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceFragment> create(Provider<InvoicePresenter> presenterProvider) {
      return new InvoiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {  
    // Null is rejected before the provider is touched, so no presenter is built for a missing
    // fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static path writes the field directly and has no null check on the instance.
   */
  public static void injectPresenter(
      InvoiceFragment instance, Provider<InvoicePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
