/*
 * Dagger component that injects CancelFragment, combining CancelModule's view binding with the
 * repositories and settings exposed by AppComponent.
 */
package anda.travel.passenger.module.cancelorder;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = CancelModule.class, dependencies = AppComponent.class)
public interface CancelComponent {
    void inject(CancelFragment fragment);
}
