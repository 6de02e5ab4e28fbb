/*
 * Creates a presenter on every get by constructing it with the current view and repository, then
 * running the members injector on the new instance.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MoneyInvoicePresenterFactory implements Factory<MoneyInvoicePresenter> {
  private final MembersInjector<MoneyInvoicePresenter> presenterMembersInjector;

  private final Provider<MoneyInvoiceContract.View> viewProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public MoneyInvoicePresenterFactory(
      MembersInjector<MoneyInvoicePresenter> presenterMembersInjector,
      Provider<MoneyInvoiceContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    // These checks apply only when Java assertions are enabled; with them off, a null provider
    // surfaces at the first get.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MoneyInvoicePresenter get() {
    // Constructor arguments come first and injected fields second, so fields set by the members
    // injector are not yet available inside the constructor.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new MoneyInvoicePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<MoneyInvoicePresenter> create(
      MembersInjector<MoneyInvoicePresenter> presenterMembersInjector,
      Provider<MoneyInvoiceContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    return new MoneyInvoicePresenterFactory(
        presenterMembersInjector, viewProvider, repositoryProvider);
  }
}
