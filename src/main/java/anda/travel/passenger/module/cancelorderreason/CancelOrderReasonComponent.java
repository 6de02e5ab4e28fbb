/*
 * Injection entry point for the reason screen, combining the view from CancelOrderReasonModule
 * with the repositories and settings exposed by AppComponent to fill the fragment's presenter.
 */
package anda.travel.passenger.module.cancelorderreason;

import dagger.Component;
import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@Component(modules = CancelOrderReasonModule.class, dependencies = AppComponent.class)
@BindingScope
public interface CancelOrderReasonComponent {
    void inject(CancelOrderReasonFragment fragment);
}
