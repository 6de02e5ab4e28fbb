/*
 * Dagger component that injects the search fragment, taking app-wide objects from AppComponent and
 * the view from InterCityAddressModule.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

/**
 * 城际地址搜索
 */
@BindingScope
@Component(dependencies = AppComponent.class, modules = InterCityAddressModule.class)
public interface InterCityAddressComponent {
    void inject(InterCityAddressFragment fragment);
}
