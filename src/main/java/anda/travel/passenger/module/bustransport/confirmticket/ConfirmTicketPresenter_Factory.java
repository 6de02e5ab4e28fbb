/*
 * Builds a ConfirmTicketPresenter on every get. It takes the view and both repositories from their
 * providers, calls the @Inject constructor, and then hands the new object to the members injector
 * to set its field-injected members. Nothing is cached, so two get calls yield two separate
 * presenters.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.bustransport.confirmticket.ConfirmTicketContract.View;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmTicketPresenter_Factory implements Factory<ConfirmTicketPresenter> {
  private final MembersInjector<ConfirmTicketPresenter> membersInjector;

  private final Provider<View> viewProvider;

  private final Provider<BusRepositoryImpl> busRepositoryProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public ConfirmTicketPresenter_Factory(
      MembersInjector<ConfirmTicketPresenter> membersInjector,
      Provider<View> viewProvider,
      Provider<BusRepositoryImpl> busRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert busRepositoryProvider != null;
    this.busRepositoryProvider = busRepositoryProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public ConfirmTicketPresenter get() {
    // Constructor arguments are resolved first and fields are injected afterwards, which is why
    // injected fields are still null while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ConfirmTicketPresenter(
            viewProvider.get(), busRepositoryProvider.get(), passengerRepositoryProvider.get()));
  }

  public static Factory<ConfirmTicketPresenter> create(
      MembersInjector<ConfirmTicketPresenter> membersInjector,
      Provider<View> viewProvider,
      Provider<BusRepositoryImpl> busRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    return new ConfirmTicketPresenter_Factory(
        membersInjector, viewProvider, busRepositoryProvider, passengerRepositoryProvider);
  }
}
