/*
 * Declares the menu screen's injector, which combines MenuModule with objects exposed by
 * AppComponent under BindingScope.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = MenuModule.class, dependencies = AppComponent.class)
public interface MenuComponent {

    void inject(MenuFragment fragment);

}
