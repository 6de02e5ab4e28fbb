/*
 * Defines both halves of the login screen. The view shows the code countdown, closes the page,
 * shows a forbidden-account dialog and sets the push alias. The presenter requests codes, logs in
 * with a phone number and code, and starts third-party authorization.
 */
package anda.travel.passenger.module.login;

import android.app.Activity;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;

public interface LoginContract {

    public interface View2 extends LoadingView<Presenter> {
        void showCountdown(int seconds);

        void closePage();

        void showForbiddenDialog(String msg);

        void setPushAlias(String uuid);
    }

    public interface Presenter extends Callback {

        /**
         * 请求发送验证码
         *
         * @param number 电话号码
         */
        void requestVerifyCode(String number);

        /**
         * 登录
         *
         * @param number 电话号码
         * @param code   验证码
         */
        void login(String number, String code);

        void authorize(Activity activity, String platformName);

    }
}
