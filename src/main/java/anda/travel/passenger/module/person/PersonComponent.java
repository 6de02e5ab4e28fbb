/*
 * Declares a BindingScope component that depends on AppComponent, uses PersonModule and can inject
 * only a PersonFragment.
 */
package anda.travel.passenger.module.person;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(dependencies = AppComponent.class, modules = PersonModule.class)
public interface PersonComponent {

    void inject(PersonFragment fragment);
}
