/*
 * Declares the injection component for the kinship edit screen, combining KinshipEditModule with
 * AppComponent under BindingScope; it only fills KinshipEditActivity's fields.
 */
package anda.travel.passenger.module.kinship.edit.component;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.kinship.edit.KinshipEditActivity;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(
  modules = KinshipEditModule.class,
  dependencies = AppComponent.class
)
public interface KinshipEditComponent {

  void inject(KinshipEditActivity activity);
}
