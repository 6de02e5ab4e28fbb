/*
 * Declares the login injector, scoped by BindingScope, which takes LoginModule and depends on
 * AppComponent for shared objects.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {

    void inject(LoginFragment fragment);
}
