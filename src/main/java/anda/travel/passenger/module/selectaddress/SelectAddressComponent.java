/*
 * Dagger component for the address-selection fragment, scoped by BindingScope, that takes app-wide
 * services from AppComponent.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@BindingScope
@dagger.Component(modules = SelectAddressModule.class, dependencies = AppComponent.class)
public interface SelectAddressComponent {

  void inject(SelectAddressFragment fragment);
}
