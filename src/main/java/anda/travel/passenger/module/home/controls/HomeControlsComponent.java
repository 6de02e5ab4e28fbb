/*
 * Dagger component that injects HomeControlsFragment using HomeControlsModule's view and
 * AppComponent's objects, within BindingScope.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = HomeControlsModule.class, dependencies = AppComponent.class)
public interface HomeControlsComponent {

    void inject(HomeControlsFragment fragment);

}
