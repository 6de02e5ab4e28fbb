/*
 * Dagger component that injects InterCityDetailFragment, taking app-wide bindings from
 * AppComponent and the fragment's view from InterCityDetailModule, within BindingScope.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(dependencies = AppComponent.class, modules = InterCityDetailModule.class)
public interface InterCityDetailComponent {
    void inject(InterCityDetailFragment fragment);
}
