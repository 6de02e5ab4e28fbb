/*
 * Declares a component scoped by BindingScope that uses SpecialModule and depends on AppComponent
 * to inject SpecialHomeFragment.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(
        modules = SpecialModule.class,
        dependencies = {AppComponent.class})
public interface SpecialComponent {
    void inject(SpecialHomeFragment fragment);
}
