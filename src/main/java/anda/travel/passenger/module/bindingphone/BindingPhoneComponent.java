/*
 * Dagger component that injects BindingPhoneFragment from BindingPhoneModule's view plus objects
 * exposed by AppComponent, within BindingScope.
 */
package anda.travel.passenger.module.bindingphone;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = BindingPhoneModule.class, dependencies = AppComponent.class)
public interface BindingPhoneComponent {

    void inject(BindingPhoneFragment fragment);
}
