/*
 * Dagger module that keeps the view passed to its constructor and hands that same object out
 * whenever the view type is requested.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import dagger.Module;
import dagger.Provides;

@Module
public class TicketRecordModule {
    private TicketRecordContract.View2 view;

    public TicketRecordModule(TicketRecordContract.View2 view) {
        this.view = view;
    }

    @Provides
    TicketRecordContract.View2 provideView() {return view;}

}
