/*
 * Fills the field dependencies of a TicketRecordPresenter after it is constructed: base-presenter
 * utilities first, then its own scheduler and dataManager fields, each taken from a provider. The
 * static helpers set one field at a time for callers that inject fields individually.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import dagger.MembersInjector;
import javax.inject.Provider;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.utils.AppSettings;

public final class TicketRecordMembersInjector implements MembersInjector<TicketRecordPresenter> {
  private final Provider<AppSettings> utilsProvider;

  private final Provider<BusinessEntityManager> sessionProvider;

  public TicketRecordMembersInjector(
      Provider<AppSettings> utilsProvider, Provider<BusinessEntityManager> sessionProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<TicketRecordPresenter> create(
      Provider<AppSettings> utilsProvider, Provider<BusinessEntityManager> sessionProvider) {
    return new TicketRecordMembersInjector(utilsProvider, sessionProvider);
  }

  @Override
  public void injectMembers(TicketRecordPresenter instance) {
    // Fails fast with NullPointerException rather than writing into a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go in before the subclass fields. utilsProvider is read twice, once here
    // and once for scheduler, so each get() may hand out a separate AppSettings.
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
    instance.scheduler = utilsProvider.get();
    instance.dataManager = sessionProvider.get();
  }

  public static void injectUtils(
      TicketRecordPresenter instance, Provider<AppSettings> utilsProvider) {
    instance.scheduler = utilsProvider.get();
  }

  public static void injectSession(
      TicketRecordPresenter instance, Provider<BusinessEntityManager> sessionProvider) {
    instance.dataManager = sessionProvider.get();
  }
}
