/*
 * Pairs the menu view with its presenter. The view shows either a user's avatar, name, mobile and
 * certification status, or a login prompt.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;

public interface MenuContract {

    interface View2 extends LoadingView<Presenter> {
        void showUserInfo(String avatar, String nickname, String mobile, int certStatus);

        void showLoginPrompt();
    }

    interface Presenter extends Callback {
    }
}
