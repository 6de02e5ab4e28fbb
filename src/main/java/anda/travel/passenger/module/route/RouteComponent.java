/*
 * Declares the route screen's injector, scoped to BindingScope, taking AppComponent bindings and
 * RouteModule's view to fill RouteFragment.
 */
package anda.travel.passenger.module.route;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(
        dependencies = AppComponent.class,
        modules = {RouteModule.class}
)
public interface RouteComponent {
    void inject(RouteFragment fragment);

}
