/*
 * Builds a new InvoicePresenter on every get from the view and repository providers. It then
 * passes the presenter through the members injector, so the fields filled by field injection are
 * set before the presenter is returned.
 */
package anda.travel.passenger.module.wallet.invoice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import anda.travel.passenger.data.passenger.PassengerRepository;

public final class InvoicePresenter_Factory implements Factory<InvoicePresenter> {
  private final MembersInjector<InvoicePresenter> presenterMembersInjector;
  private final Provider<InvoiceContract.View2> viewProvider;
  private final Provider<PassengerRepository> dataManagerProvider;

  public InvoicePresenter_Factory(
      MembersInjector<InvoicePresenter> presenterMembersInjector,
      Provider<InvoiceContract.View2> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {  
    // These asserts only run with assertions enabled; otherwise a null provider surfaces on the
    // first get.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InvoicePresenter get() {  
    // Constructor arguments are fetched first, then injectMembers fills the inherited fields and
    // returns the same presenter instance.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new InvoicePresenter(viewProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<InvoicePresenter> create(
      MembersInjector<InvoicePresenter> presenterMembersInjector,
      Provider<InvoiceContract.View2> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {  
    return new InvoicePresenter_Factory(presenterMembersInjector, viewProvider, dataManagerProvider);
  }
}
