/*
 * Holds the view passed at construction and provides it as ConfirmTicketContract.View, so the
 * presenter's constructor receives that same instance.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfirmTicketModule {
  private ConfirmTicketContract.View view;
  public ConfirmTicketModule(ConfirmTicketContract.View view) {
    this.view = view;
  }

  @Provides
  ConfirmTicketContract.View provideView() {
    return view;
  }
}
