/*
 * Declares the kinship list injector under BindingScope. It depends on AppComponent for shared
 * objects and on KinshipListModule for the view, and exposes only inject for KinshipListActivity.
 */
package anda.travel.passenger.module.kinship.list.component;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.kinship.list.KinshipListActivity;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(dependencies = AppComponent.class, modules = {KinshipListModule.class})
public interface KinshipListComponent {
    void inject(KinshipListActivity activity);
}
