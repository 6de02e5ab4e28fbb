/*
 * Pairs two interfaces for the person screen. View2 lists the actions that PersonPresenter carries
 * out: phone, profile update, third-party authorization and login, and user refresh. Presenter
 * lists the callbacks PersonPresenter makes back to the screen, including getContext2, which
 * supplies the context for ShareSDK setup.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.PassengerEntity;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface PersonContract {

    interface View2 extends Callback {

        void showPhone(String phone);

        void updateUserInfo(HashMap<String, Object> map);

        void showCode(String phone);

        void loginWithPlatform(Platform platform, String type, int loginType);

        void authorize(Activity activity, String userName);

        void refreshUser(boolean isShow);
    }

    interface Presenter extends LoadingView<View2> {

        void showSuccess();

        void showUserInfo(PassengerEntity entity);

        void bindPhone(String userMobile);

        void showThirdPartyBind(Platform plat, String account);

        void onSaved();

        void onRefresh();

        Context getContext2();
    }

}
