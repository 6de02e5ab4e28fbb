/*
 * Pairs the settings view and presenter: the presenter tells the view to show the logout button
 * and reports a finished logout, and the view then calls back clearSession.
 */
package anda.travel.passenger.module.setting;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;

public interface SettingContract {

    interface SettingView extends LoadingView<SettingPresenter> {
        void showLogoutButton();

        void onLogoutSuccess();
    }

    interface SettingPresenter extends Callback {
        void logout();

        void clearSession();
    }

}
