/*
 * Sets the fragment's presenter field from a provider; injectMembers rejects a null fragment,
 * while the static injectPresenter writes the field without that check.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketRecordFragment_MembersInjector
    implements MembersInjector<TicketRecordFragment> {
  private final Provider<TicketRecordPresenter> presenterProvider;

  public TicketRecordFragment_MembersInjector(Provider<TicketRecordPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketRecordFragment> create(
      Provider<TicketRecordPresenter> presenterProvider) {
    return new TicketRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so a re-attached fragment gets whatever the
    // provider returns at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TicketRecordFragment instance, Provider<TicketRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
