/*
 * Dagger component, scoped by BindingScope, that builds the ActCenterFragment's presenter from
 * ActCenterModule plus the bindings AppComponent exposes.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(modules = ActCenterModule.class, dependencies = AppComponent.class)
public interface ActCenterComponent {

  void inject(ActCenterFragment fragment);

}
