/*
 * Declares the need-help injector, built from NeedHelpModule and AppComponent, which fills a
 * NeedHelpFragment's injected fields.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@Component(modules = NeedHelpModule.class, dependencies = AppComponent.class)
@BindingScope
public interface NeedHelpComponent {
  void inject(NeedHelpFragment fragment);
}
