/*
 * Holds the view passed in by the fragment and offers it to the component as the presenter's View2
 * dependency; the reference is stored as given, even if it is null.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderConfirmModule {
    private OrderConfirmContract.View2 view;

    public OrderConfirmModule(OrderConfirmContract.View2 view) {
        this.view = view;
    }

    @Provides
    OrderConfirmContract.View2 provideView() {
        return view;
    }
}
