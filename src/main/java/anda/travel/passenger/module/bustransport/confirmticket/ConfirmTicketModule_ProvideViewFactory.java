/*
 * Provides ConfirmTicketContract.View by asking the module again on each get.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.module.bustransport.confirmticket.ConfirmTicketContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmTicketModule_ProvideViewFactory implements Factory<View> {
  private final ConfirmTicketModule module;

  public ConfirmTicketModule_ProvideViewFactory(ConfirmTicketModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public View get() {
    // A module built with a null view is caught only here, when injection asks for it, and fails
    // with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<View> create(ConfirmTicketModule module) {
    return new ConfirmTicketModule_ProvideViewFactory(module);
  }
}
