/*
 * Declares the injector for TaxiFragment, which draws its bindings from the parent AppComponent
 * and from TaxiModule under BindingScope.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = TaxiModule.class)
@BindingScope
public interface TaxiComponent {

  void inject(TaxiFragment fragment);
}
