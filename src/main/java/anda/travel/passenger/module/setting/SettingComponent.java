/*
 * Object graph for the settings screen, scoped with BindingScope, that depends on AppComponent for
 * shared objects and on SettingModule for the view; inject fills SettingFragment's fields.
 */
package anda.travel.passenger.module.setting;

import dagger.Component;
import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public
interface SettingComponent {
    void inject(SettingFragment settingFragment);

}
