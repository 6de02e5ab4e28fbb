/*
 * Dagger component in BindingScope that fills AirportSelectCityFragment from its module's view and
 * from what AppComponent exposes.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(
    modules = {AirportSelectCityModule.class},
    dependencies = {AppComponent.class})
public interface AirportSelectCityComponent {
    void inject(AirportSelectCityFragment fragment);


}
