/*
 * Factory that asks the module for its view on each get() and rejects a null result instead of
 * passing it on.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketRecordModule_ProvideViewFactory implements Factory<TicketRecordContract.View2> {
  private final TicketRecordModule module;

  public TicketRecordModule_ProvideViewFactory(TicketRecordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TicketRecordContract.View2 get() {
    // Throws NullPointerException with this message if the module holds a null view, because the
    // provides method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketRecordContract.View2> create(TicketRecordModule module) {
    return new TicketRecordModule_ProvideViewFactory(module);
  }
}
