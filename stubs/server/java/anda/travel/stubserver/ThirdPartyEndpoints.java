// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Third-party (WeChat / QQ) login and binding (PassengerApiService):
//   login/token       the app's PassengerRepository.loginByToken(openId, channel) sends the
//                     platform's user id as "token" and the channel (1 微信 2 QQ) as "source":
//                     the passenger bound to that account is logged in (new token); an account
//                     bound to nobody answers no data, and the app opens its bind-phone screen.
//                     A real token is still handed to the account endpoint registered before.
//   login/thirdParty  bind phone (mobile + SMS code + openId...: log in or create the account
//                     of that mobile and bind the third-party account to it), or, with no
//                     mobile, bind the account to the caller of the token header (person page).
//                     isCover 2 = don't move a binding held by someone else: no data, the app
//                     asks and calls again with isCover 1.
package anda.travel.stubserver;

import anda.travel.passenger.client.constants.ProtocolCodes;
import anda.travel.passenger.data.entity.PassengerEntity;

import java.util.Map;

class ThirdPartyEndpoints {

    static final int WECHAT = 1;
    static final int QQ = 2;

    private final StubServer server;
    private final Store store;
    private Route tokenLogin;

    ThirdPartyEndpoints(StubServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        tokenLogin = routes.get("login/token");
        routes.put("login/token", this::loginByAccount);
        routes.put("login/thirdParty", this::bind);
    }

    /** The wx / qq fields of the passenger's entity */
    static void fill(Passenger passenger, PassengerEntity entity) {
        String[] wx = passenger.thirdParty.get(WECHAT);
        entity.setWxBindStatus(wx == null ? 0 : 1);
        entity.setWxOpenid(wx == null ? null : wx[0]);
        entity.setWxNickName(wx == null ? null : wx[1]);
        String[] qq = passenger.thirdParty.get(QQ);
        entity.setQqBindStatus(qq == null ? 0 : 1);
        entity.setQqOpenid(qq == null ? null : qq[0]);
        entity.setQqNickName(qq == null ? null : qq[1]);
    }

    /** 第三方账号登录: token = openId, source = channel */
    private Object loginByAccount(Call call) {
        String openId = call.param("token");
        int channel = call.intParam("source", 0);
        if ((channel == WECHAT || channel == QQ) && store.passengerByToken(openId) == null) {
            if (openId == null || openId.isEmpty()) {
                throw new ApiError(ApiError.PARAM_ERROR, "授权失败");
            }
            Passenger passenger = boundTo(channel, openId);
            if (passenger == null) {
                call.msg = "请绑定手机号";
                return null;
            }
            checkEnabled(passenger);
            server.replaceToken(passenger);
            call.msg = "登录成功";
            return passenger.toEntity();
        }
        if (tokenLogin == null) {
            throw new ApiError(HttpFront.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return tokenLogin.handle(call);
    }

    /** 绑定第三方账号: openId, nickName, headImgUrl, channel, isCover, mobile, identifyCode */
    private Object bind(Call call) {
        String openId = call.require("openId");
        int channel = call.intParam("channel", 0);
        if (channel != WECHAT && channel != QQ) {
            throw new ApiError(ApiError.PARAM_ERROR, "参数错误 channel");
        }
        boolean cover = call.intParam("isCover", 1) == 1;
        String mobile = call.param("mobile");
        boolean withMobile = mobile != null && !mobile.isEmpty();

        Passenger passenger;
        Store.SmsCode sms = null;
        if (withMobile) {
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError(ProtocolCodes.PHONE_INVALID, "请输入正确的手机号");
            }
            sms = checkCode(mobile, call.param("identifyCode"));
            passenger = store.passengerByMobile(mobile);
            if (passenger != null) {
                checkEnabled(passenger);
            }
        } else {
            passenger = store.passengerByToken(call.token());
            if (passenger == null) {
                throw new ApiError(HttpFront.TOKEN_INVALID, "登录已失效，请重新登录");
            }
        }

        Passenger holder = boundTo(channel, openId);
        String[] own = passenger == null ? null : passenger.thirdParty.get(channel);
        boolean taken = holder != null && holder != passenger;
        boolean replacing = own != null && !own[0].equals(openId);
        if ((taken || replacing) && !cover) {
            call.msg = "该账号已绑定其他手机号";
            return null;
        }

        if (sms != null) {
            sms.used = true;
        }
        if (passenger == null) {
            passenger = store.createPassenger(mobile);
        }
        if (taken) {
            holder.thirdParty.remove(channel);
        }
        String nickName = call.param("nickName");
        passenger.thirdParty.put(channel, new String[]{openId, nickName});
        String headImgUrl = call.param("headImgUrl");
        if (passenger.avatar == null && headImgUrl != null && !headImgUrl.isEmpty()) {
            passenger.avatar = headImgUrl;
        }
        if (withMobile) {
            server.replaceToken(passenger);
            call.msg = "登录成功";
        } else {
            call.msg = "绑定成功";
        }
        return passenger.toEntity();
    }

    private Passenger boundTo(int channel, String openId) {
        for (Passenger passenger : store.passengers.values()) {
            String[] account = passenger.thirdParty.get(channel);
            if (account != null && account[0].equals(openId)) {
                return passenger;
            }
        }
        return null;
    }

    private Store.SmsCode checkCode(String mobile, String code) {
        Store.SmsCode sms = store.smsCodes.get(mobile);
        if (code == null || code.isEmpty() || sms == null || sms.used || !sms.code.equals(code)) {
            throw new ApiError(ProtocolCodes.SMS_CODE_WRONG, "验证码错误");
        }
        if (System.currentTimeMillis() - sms.sentAt > store.seed.smsCodeLifetime) {
            throw new ApiError(ProtocolCodes.SMS_CODE_EXPIRED, "验证码已过期，请重新获取");
        }
        return sms;
    }

    private static void checkEnabled(Passenger passenger) {
        if (passenger.disabled) {
            throw new ApiError(AccountEndpoints.ACCOUNT_DISABLED, "您的账号已被禁用，请联系客服");
        }
    }
}
