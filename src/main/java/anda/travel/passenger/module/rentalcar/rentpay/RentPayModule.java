/*
 * Supplies the fragment passed to its constructor as the view of the rental payment screen.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import dagger.Module;
import dagger.Provides;

@Module
public class RentPayModule {
    private RentPayContract.RentPayView view;

    public RentPayModule(RentPayContract.RentPayView view) {
        this.view = view;
    }


    @Provides
    RentPayContract.RentPayView provideView() {
        return view;
    }
}
