/*
 * Dagger component for the special-detail screen: it joins SpecialDetailModule with objects
 * exported by AppComponent and injects a SpecialDetailFragment.
 */
package anda.travel.passenger.module.detail.special;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@Component(
  modules = SpecialDetailModule.class,
  dependencies = AppComponent.class
)
@BindingScope
public interface SpecialDetailComponent {
   void inject(SpecialDetailFragment fragment);
}
