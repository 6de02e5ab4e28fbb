/*
 * Declares the injection entry point for the kinship bind screen, built from KinshipBindModule
 * plus the AppComponent dependency under BindingScope.
 */
package anda.travel.passenger.module.kinship.bind.component;

import dagger.Component;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.kinship.bind.KinshipBindActivity;
import anda.travel.scope.BindingScope;

/**
 * 组件
 */
@BindingScope
@Component(
        modules = KinshipBindModule.class,
        dependencies = AppComponent.class
)
public interface KinshipBindComponent {

    /**
     * Fills the activity's injectable fields from this component's bindings.
     */
    void inject(KinshipBindActivity mActivity);
}
