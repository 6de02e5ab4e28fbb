/*
 * Supplies the screen's view, which is the fragment given to the constructor, to the invoice
 * graph.
 */
package anda.travel.passenger.module.wallet.invoice;

import dagger.Module;
import dagger.Provides;

@Module
public class InvoiceModule {
    private InvoiceContract.View2 view;

    public InvoiceModule(InvoiceContract.View2 view) {
        this.view = view;
    }


    @Provides
    InvoiceContract.View2 provideView() {
        return view;
    }
}
