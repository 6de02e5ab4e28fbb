/*
 * Declares the Dagger component for the kinship detail screen. It takes bindings from
 * KinshipDetailModule and AppComponent and has one injection entry point for the activity.
 */
package anda.travel.passenger.module.kinship.detail.injection;

import dagger.Component;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.kinship.detail.KinshipDetailActivity;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(modules = KinshipDetailModule.class, dependencies = AppComponent.class)
public interface KinshipDetailComponent {
    void inject(KinshipDetailActivity activity);
}
