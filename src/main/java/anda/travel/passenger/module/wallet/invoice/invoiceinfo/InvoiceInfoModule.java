/*
 * Holds the view passed in at construction and hands it to the graph as the screen's View2.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import dagger.Module;
import dagger.Provides;

@Module
public class InvoiceInfoModule {
    private InvoiceInfoContract.View2 view;

    public InvoiceInfoModule(InvoiceInfoContract.View2 view) {
        this.view = view;
    }

    @Provides
    InvoiceInfoContract.View2 provideView() {
        return view;
    }
}
