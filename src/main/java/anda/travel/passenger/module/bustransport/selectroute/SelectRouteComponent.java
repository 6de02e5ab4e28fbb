/*
 * Dagger component that takes SelectRouteModule and AppComponent and fills the route fragment's
 * injected fields.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@Component(modules = SelectRouteModule.class, dependencies = AppComponent.class)
@BindingScope
public interface SelectRouteComponent {

    void inject(SelectRouteFragment fragment);
}
