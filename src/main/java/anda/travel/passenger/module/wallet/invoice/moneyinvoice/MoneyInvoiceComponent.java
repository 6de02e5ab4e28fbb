/*
 * Declares the money-invoice injector, which combines MoneyInvoiceModule with bindings from
 * AppComponent and injects only MoneyInvoiceFragment.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = MoneyInvoiceModule.class, dependencies = AppComponent.class)
public interface MoneyInvoiceComponent {
    void inject(MoneyInvoiceFragment fragment);
}
