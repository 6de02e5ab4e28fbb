/*
 * Dagger component that injects CustomFragment from CustomModule and from the objects that
 * AppComponent exposes, declared under BindingScope.
 */
package anda.travel.passenger.module.custom;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@Component(modules = CustomModule.class, dependencies = AppComponent.class)
@BindingScope
public interface CustomComponent {

    void inject(CustomFragment fragment);
}
