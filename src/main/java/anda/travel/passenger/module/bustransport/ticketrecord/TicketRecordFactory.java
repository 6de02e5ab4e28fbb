/*
 * Builds a TicketRecordPresenter whenever the dependency graph asks for one. Each get() takes a
 * view and a BusRepositoryImpl from their providers and passes them to the constructor. It then
 * runs the members injector over the new instance, so field dependencies are filled before it is
 * returned.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import anda.travel.passenger.data.bus.BusRepositoryImpl;

public final class TicketRecordFactory implements Factory<TicketRecordPresenter> {
  private final MembersInjector<TicketRecordPresenter> membersInjector;

  private final Provider<TicketRecordContract.View2> dependencyProvider;

  private final Provider<BusRepositoryImpl> repositoryProvider;

  public TicketRecordFactory(
      MembersInjector<TicketRecordPresenter> membersInjector,
      Provider<TicketRecordContract.View2> dependencyProvider,
      Provider<BusRepositoryImpl> repositoryProvider) {
    // These null checks are assert statements, so they only run when assertions are enabled in the
    // JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TicketRecordPresenter get() {
    return createTicketRecord();
  }

  public TicketRecordPresenter createTicketRecord() {
    // A new presenter is built on every call and nothing is cached, so two get() calls give two
    // instances with separately fetched dependencies.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TicketRecordPresenter(dependencyProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static entry point a component uses to wire the three providers; the same null rules as the
   * constructor apply.
   */
  public static Factory<TicketRecordPresenter> create(
      MembersInjector<TicketRecordPresenter> membersInjector,
      Provider<TicketRecordContract.View2> dependencyProvider,
      Provider<BusRepositoryImpl> repositoryProvider) {
    return new TicketRecordFactory(membersInjector, dependencyProvider, repositoryProvider);
  }
}
