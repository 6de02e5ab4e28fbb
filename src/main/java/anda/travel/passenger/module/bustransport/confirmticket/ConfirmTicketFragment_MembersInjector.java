/*
 * Sets the presenter field of a ConfirmTicketFragment from a provider, and the component's inject
 * call goes through injectMembers.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmTicketFragment_MembersInjector implements MembersInjector<ConfirmTicketFragment> {
  private final Provider<ConfirmTicketPresenter> presenterProvider;

  public ConfirmTicketFragment_MembersInjector(Provider<ConfirmTicketPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmTicketFragment> create(Provider<ConfirmTicketPresenter> presenterProvider) {
    return new ConfirmTicketFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmTicketFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, and with ConfirmTicketPresenter_Factory behind it each
    // injection gets a newly built presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment without the null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectMembers(ConfirmTicketFragment instance, Provider<ConfirmTicketPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
