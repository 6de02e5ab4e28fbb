/*
 * Declares the injector that fills a ConfirmTicketFragment from ConfirmTicketModule plus the
 * objects AppComponent exposes.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = ConfirmTicketModule.class, dependencies = AppComponent.class)
public interface ConfirmTicketComponent {
  void inject(ConfirmTicketFragment fragment);
}
