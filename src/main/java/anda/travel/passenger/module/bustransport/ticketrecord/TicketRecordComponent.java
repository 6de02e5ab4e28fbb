package anda.travel.passenger.module.bustransport.ticketrecord;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

/**
 * Dagger component for the ticket-record screen. It draws app-wide objects from AppComponent and
 * the view from TicketRecordModule, and it injects one fragment type.
 */
@BindingScope
@Component(
        modules = TicketRecordModule.class,
        dependencies = AppComponent.class)
public interface TicketRecordComponent {

    void inject(TicketRecordFragment fragment);
}
