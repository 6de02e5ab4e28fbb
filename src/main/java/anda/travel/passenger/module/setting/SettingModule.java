/*
 * Supplies to the graph the settings view given at construction, which SettingFragment.onAttach
 * passes as the fragment itself.
 */
package anda.travel.passenger.module.setting;

import dagger.Module;
import dagger.Provides;

@Module
public
class SettingModule {
    private SettingContract.SettingView view;

    public SettingModule(SettingContract.SettingView view) {
        this.view = view;
    }

    @Provides
    SettingContract.SettingView provideView() {
        return view;
    }
}
