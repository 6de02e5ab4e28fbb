/*
 * Dagger component that builds on AppComponent and AirportModule within BindingScope, and fills
 * the injected fields of an AirportFragment.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = AirportModule.class)
@BindingScope
public interface AirportComponent {

    void inject(AirportFragment fragment);
}
