/*
 * Supplies the view given to its constructor as MoneyInvoiceContract.View; a null view fails when
 * the factory asks for it.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import dagger.Module;
import dagger.Provides;

@Module
public class MoneyInvoiceModule {
private MoneyInvoiceContract.View view;

    public MoneyInvoiceModule(MoneyInvoiceContract.View view) {
        this.view = view;
    }


    @Provides
    MoneyInvoiceContract.View provideView() {
        return view;
    }
}
