/*
 * Declares the invoice info injection graph: the module supplies the view, AppComponent supplies
 * shared dependencies, and inject fills the fragment.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import dagger.Component;
import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@Component(modules = InvoiceInfoModule.class, dependencies = AppComponent.class)
@BindingScope
public interface InvoiceInfoComponent {
    void inject(InvoiceInfoFragment fragment);
}
