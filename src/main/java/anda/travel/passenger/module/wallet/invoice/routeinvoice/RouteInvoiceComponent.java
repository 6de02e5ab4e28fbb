/*
 * Declares the injector that fills a RouteInvoiceFragment, drawing on RouteInvoiceModule and the
 * app-wide AppComponent.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = RouteInvoiceModule.class, dependencies = AppComponent.class)
public interface RouteInvoiceComponent {
    void inject(RouteInvoiceFragment routeInvoiceFragment);
}
