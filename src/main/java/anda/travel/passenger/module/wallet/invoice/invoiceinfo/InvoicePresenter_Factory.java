/*
 * Builds a new InvoicePresenter on every get(), with no caching. It takes the view and repository
 * from their providers for the constructor, then runs the member injector to fill the inherited
 * fields.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.passenger.PassengerRepository;
import javax.inject.Provider;

public final class InvoicePresenter_Factory implements Factory<InvoicePresenter> {
  private final MembersInjector<InvoicePresenter> presenterInjector;

  private final Provider<InvoiceInfoContract.View2> viewProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public InvoicePresenter_Factory(
      MembersInjector<InvoicePresenter> presenterInjector,
     Provider<InvoiceInfoContract.View2> viewProvider,
     Provider<PassengerRepository> repositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InvoicePresenter get() {
    // Constructor injection happens first and member injection second, so inherited injected
    // fields are still unset while the constructor runs; injectMembers returns the same instance
    // it filled.
    return MembersInjectors.injectMembers(
        presenterInjector, new InvoicePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<InvoicePresenter> create(
      MembersInjector<InvoicePresenter> presenterInjector,
     Provider<InvoiceInfoContract.View2> viewProvider,
     Provider<PassengerRepository> repositoryProvider) {
    return new InvoicePresenter_Factory(presenterInjector, viewProvider, repositoryProvider);
  }
}
