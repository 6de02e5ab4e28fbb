/*
 * Declares the component that injects the map fragment, taking the view from its module and shared
 * services from the app component.
 */
package anda.travel.passenger.module.intercity.intercityaddress.map;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

/**
 * 跨城地址选点地图的注入组件
 */
@BindingScope
@Component(modules = InterCityMapModule.class, dependencies = AppComponent.class)
public interface InterCityMapComponent {
    void inject(InterCityMapFragment fragment);
}
