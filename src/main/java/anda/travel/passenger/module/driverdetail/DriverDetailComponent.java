/*
 * Dagger component for the driver-detail screen: it joins DriverDetailModule with objects exported
 * by AppComponent and injects a DriverDetailFragment.
 */
package anda.travel.passenger.module.driverdetail;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@Component(
  modules = DriverDetailModule.class,
  dependencies = AppComponent.class
)
@BindingScope
public interface DriverDetailComponent {
   void inject(DriverDetailFragment fragment);
}
