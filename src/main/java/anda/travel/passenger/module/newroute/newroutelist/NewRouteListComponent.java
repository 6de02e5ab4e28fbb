/*
 * Declares that the route-list screen's graph takes bindings from its module and from
 * AppComponent, in a single binding scope, and can inject a route-list fragment.
 */
package anda.travel.passenger.module.newroute.newroutelist;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@Component(modules = NewRouteListModule.class, dependencies = AppComponent.class)
@BindingScope
public interface NewRouteListComponent {
    void inject(NewRouteListFragment fragment);
}
