/*
 * Dagger module that supplies the view it was built with as the OrderDetailView binding, so the
 * component can inject the fragment's presenter with it.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import dagger.Module;
import dagger.Provides;

@Module
public class InterCityDetailModule {

    private final OrderDetailContract.OrderDetailView view;

    public InterCityDetailModule(OrderDetailContract.OrderDetailView view) {
        this.view = view;
    }

    @Provides
    OrderDetailContract.OrderDetailView provideView() {
        return view;
    }
}
