/*
 * Declares the injector that fills SendwordFragment, using SendwordModule and depending on
 * AppComponent.
 */
package anda.travel.passenger.module.sendword;

import dagger.Component;
import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@Component(modules = SendwordModule.class, dependencies = AppComponent.class)
@BindingScope
public interface SendwordComponent {

    void inject(SendwordFragment fragment);
}
