/*
 * Declares the inter-city injector, built from InterCityModule plus AppComponent, whose one method
 * fills an InterCityFragment.
 */
package anda.travel.passenger.module.intercity;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(modules = InterCityModule.class, dependencies = AppComponent.class)
public interface InterCityComponent {
    void inject(InterCityFragment interCityFragment);
}
