/*
 * Declares the BindingScope injector that draws on AppComponent and RentPayModule to fill a
 * RentPayFragment's fields.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(dependencies = AppComponent.class, modules = RentPayModule.class)
public interface RentPayComponent {
    void inject(RentPayFragment fragment);
}
