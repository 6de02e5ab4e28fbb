package anda.travel.passenger.module.bindingphone;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;

/**
 * 第三方登录后绑定手机号
 */
public interface BindingPhoneContract {

    interface View extends LoadingView<Presenter> {
        void showCountdown(int seconds);

        void setPushAlias(String uuid);

        void closePage();
    }

    interface Presenter extends Callback {

        /**
         * 请求发送验证码
         *
         * @param number 电话号码
         */
        void requestVerifyCode(String number);

        /**
         * 用手机号和验证码绑定第三方账号并登录
         *
         * @param openId     第三方账号
         * @param nickName   昵称
         * @param headImgUrl 头像
         * @param channel    1:微信 2:QQ
         */
        void bind(String number, String code, String openId, String nickName, String headImgUrl, int channel);
    }
}
