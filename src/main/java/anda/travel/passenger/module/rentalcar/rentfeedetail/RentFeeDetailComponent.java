/*
 * Dagger component that depends on AppComponent and uses RentFeeDetailModule to fill the injected
 * fields of a RentFeeDetailFragment.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(dependencies = AppComponent.class, modules = RentFeeDetailModule.class)
public interface RentFeeDetailComponent {

    void inject(RentFeeDetailFragment mRentFeeDetailFragment);
}
