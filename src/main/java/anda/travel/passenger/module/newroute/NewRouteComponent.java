/*
 * Declares the route-screen injector, built from NewRouteModule and AppComponent, which fills a
 * NewRouteFragment's injected presenter fields.
 */
package anda.travel.passenger.module.newroute;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@Component(modules = NewRouteModule.class, dependencies = AppComponent.class)
@BindingScope
public interface NewRouteComponent {

  void inject(NewRouteFragment fragment);

}
