/*
 * Declares the invoice screen's Dagger graph, built from InvoiceModule plus AppComponent, whose
 * only entry point injects InvoiceFragment.
 */
package anda.travel.passenger.module.wallet.invoice;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(modules = InvoiceModule.class, dependencies = AppComponent.class)
public interface InvoiceComponent {
    void inject(InvoiceFragment invoiceFragment);
}
