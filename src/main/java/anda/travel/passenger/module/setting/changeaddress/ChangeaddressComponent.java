/*
 * Dagger component for this screen: it takes shared objects from AppComponent and the view from
 * ChangeaddressModule, then injects the fragment's members.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = {ChangeaddressModule.class}, dependencies = AppComponent.class)
public interface ChangeaddressComponent {
    void inject(ChangeaddressFragment fragment);
}
