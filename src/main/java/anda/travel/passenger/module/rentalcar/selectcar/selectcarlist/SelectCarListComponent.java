/*
 * Declares the injection entry point for the car list fragment, under BindingScope, with bindings
 * drawn from SelectCarListModule and from AppComponent.
 */
package anda.travel.passenger.module.rentalcar.selectcar.selectcarlist;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = {SelectCarListModule.class}, dependencies = AppComponent.class)
public interface SelectCarListComponent {
    void inject(SelectCarListFragment selectCarListFragment);
}
