/*
 * Injects SelectCityFragment, using SelectCityModule for the view and AppComponent for shared
 * repositories and settings.
 */
package anda.travel.passenger.module.selectcity;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@Component(
        modules = {SelectCityModule.class},
        dependencies = {AppComponent.class}
)
@BindingScope
public interface SelectCityComponent {
    void inject(SelectCityFragment fragment);
}
