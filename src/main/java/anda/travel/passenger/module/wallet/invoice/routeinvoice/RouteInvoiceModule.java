/*
 * Supplies the fragment, held as the View2 passed to the constructor, wherever the view is needed.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import dagger.Module;
import dagger.Provides;

@Module
public class RouteInvoiceModule {
    private RouteInvoiceContract.View2 view;

    public RouteInvoiceModule(RouteInvoiceContract.View2 view) {
        this.view = view;
    }

    @Provides
    RouteInvoiceContract.View2 provideView() {
        return view;
    }
}
