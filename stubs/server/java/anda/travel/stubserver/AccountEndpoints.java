// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Account endpoints: SMS code, login with the code, login with a token, token check,
// passenger info, logout, unread message count (PassengerApiService, UserApi).
package anda.travel.stubserver;

import anda.travel.passenger.client.constants.ProtocolCodes;
import anda.travel.passenger.data.entity.UnReadMsgEntity;

import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

class AccountEndpoints {

    /** 账号已被禁用: the code LoginPresenter shows with its forbidden dialog */
    static final int ACCOUNT_DISABLED = 30002;

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final StubServer server;
    private final Store store;
    private final Random random = new Random();

    AccountEndpoints(StubServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("common/identifyCode/send", this::sendCode);
        routes.put("login", this::login);
        routes.put("login/token", this::loginByToken);
        routes.put("token/check", this::checkToken);
        routes.put("token/user/info/detail", call -> call.passenger().toEntity());
        routes.put("token/logout", this::logout);
        routes.put("token/user/msg/count", this::unreadCount);
    }

    /** 发送验证码: type 1 登录, mobile */
    private Object sendCode(Call call) {
        int type = call.intParam("type", 1);
        String mobile = checkMobile(call.param("mobile"));
        String code = server.nextSmsCode != null ? server.nextSmsCode : String.format("%04d", random.nextInt(10000));
        server.nextSmsCode = null;
        Store.SmsCode sms = new Store.SmsCode(mobile, type, code);
        store.smsCodes.put(mobile, sms);
        store.smsLog.add(sms);
        server.log("SMS to " + mobile + ": " + code);
        call.msg = "验证码已发送";
        return null;
    }

    /** 验证码登录: mobile, identifyCode, location and device fields. New mobiles get an account */
    private Object login(Call call) {
        String mobile = checkMobile(call.param("mobile"));
        String code = call.param("identifyCode");
        Store.SmsCode sms = store.smsCodes.get(mobile);
        if (code == null || code.isEmpty() || sms == null || sms.used || !sms.code.equals(code)) {
            throw new ApiError(ProtocolCodes.SMS_CODE_WRONG, "验证码错误");
        }
        if (System.currentTimeMillis() - sms.sentAt > store.seed.smsCodeLifetime) {
            throw new ApiError(ProtocolCodes.SMS_CODE_EXPIRED, "验证码已过期，请重新获取");
        }
        Passenger passenger = store.passengerByMobile(mobile);
        if (passenger != null && passenger.disabled) {
            throw new ApiError(ACCOUNT_DISABLED, "您的账号已被禁用，请联系客服");
        }
        sms.used = true;
        if (passenger == null) {
            passenger = store.createPassenger(mobile);
        }
        server.replaceToken(passenger);
        passenger.lastLogin.clear();
        for (Map.Entry<String, String> param : call.params.entrySet()) {
            if (!"identifyCode".equals(param.getKey())) {
                passenger.lastLogin.put(param.getKey(), param.getValue());
            }
        }
        call.msg = "登录成功";
        return passenger.toEntity();
    }

    /** 用 token 登录: token, adcode, source */
    private Object loginByToken(Call call) {
        Passenger passenger = store.passengerByToken(call.param("token"));
        if (passenger == null) {
            throw new ApiError(HttpFront.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        if (passenger.disabled) {
            throw new ApiError(ACCOUNT_DISABLED, "您的账号已被禁用，请联系客服");
        }
        passenger.lastLoginAt = System.currentTimeMillis();
        return passenger.toEntity();
    }

    /** 校验 token: the form's token must be the caller's current one */
    private Object checkToken(Call call) {
        if (!call.passenger().token.equals(call.param("token"))) {
            throw new ApiError(HttpFront.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return null;
    }

    /** 退出登录: the token stops working, the long connection is logged out */
    private Object logout(Call call) {
        server.dropToken(call.passenger());
        call.msg = "退出成功";
        return null;
    }

    /** 未读消息数量 */
    private Object unreadCount(Call call) {
        Passenger passenger = call.passenger();
        UnReadMsgEntity unread = new UnReadMsgEntity();
        unread.setNewCoupon(passenger.newCoupons.size());
        unread.setSysMsg(Passenger.unread(passenger.messages));
        unread.setActMsg(Passenger.unread(passenger.activities));
        return unread;
    }

    private static String checkMobile(String mobile) {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new ApiError(ProtocolCodes.PHONE_INVALID, "请输入正确的手机号");
        }
        return mobile;
    }
}
