/*
 * Holds the view passed in at construction and supplies it as the OrderDetailView binding. A null
 * view is accepted here and only fails when a provider asks for it.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class RentCarOrderDetailModule {

    private OrderDetailContract.OrderDetailView view;

    public RentCarOrderDetailModule(OrderDetailContract.OrderDetailView view) {
        this.view = view;
    }

    @Provides
    OrderDetailContract.OrderDetailView provideView() {
        return view;
    }

}
