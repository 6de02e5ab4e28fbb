package anda.travel.passenger.module.message;

import dagger.Component;
import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

/**
 * Dagger component in BindingScope that layers MessageModule bindings on AppComponent to inject
 * MessageFragment.
 */
@BindingScope
@Component(modules = {MessageModule.class}, dependencies = {AppComponent.class})
public interface MessageComponent {
  void inject(MessageFragment fragment);
}
