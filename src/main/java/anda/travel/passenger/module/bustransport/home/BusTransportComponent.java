/*
 * Dagger component that injects the bus transport fragment, taking the view from
 * BusTransportModule and shared repositories and settings from AppComponent.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = BusTransportModule.class, dependencies = AppComponent.class)
public interface BusTransportComponent {
    void inject(BusTransportFragment fragment);
}
