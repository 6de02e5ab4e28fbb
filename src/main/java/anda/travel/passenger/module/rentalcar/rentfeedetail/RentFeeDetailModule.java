/*
 * Dagger module that holds the view passed to its constructor and provides it as the contract's
 * View.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import dagger.Module;
import dagger.Provides;

@Module
public class RentFeeDetailModule {

    private RentFeeDetailContract.View view;

    public RentFeeDetailModule(RentFeeDetailContract.View view) {
        this.view = view;
    }

    @Provides
    RentFeeDetailContract.View provideView() {
        return view;
    }

}
