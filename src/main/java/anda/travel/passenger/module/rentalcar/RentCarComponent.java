/*
 * Dagger component declaration for the rent-car screen, built from RentCarModule on top of
 * AppComponent, injecting a RentCarFragment.
 */
package anda.travel.passenger.module.rentalcar;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = RentCarModule.class, dependencies = AppComponent.class)
public interface RentCarComponent {

    void injectMembers(RentCarFragment fragment);
}
