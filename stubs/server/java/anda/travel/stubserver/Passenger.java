// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// A passenger account as the server keeps it: identity, token, balances, messages, coupons.
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.PassengerEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Passenger {

    public final String uuid;
    public final String mobile;
    /** the current token; null when logged out. One device at a time: a new login replaces it */
    public String token;
    public String nickname;
    public String avatar;
    /** 性别，数字的字符串 */
    public String sex = "0";
    public String actualName;
    public String idcard;
    /** 1 已认证 */
    public int certStatus;
    public double balance;
    public double giftBalance;
    /** frozen for running orders */
    public double frozenBalance;
    /** 封禁: login is refused with 30002 */
    public boolean disabled;
    public long createdAt = System.currentTimeMillis();
    public long lastLoginAt;
    /** device and location fields of the last login (deviceType, appVersion, imei, adcode, lat, lng...) */
    public final Map<String, String> lastLogin = new LinkedHashMap<>();

    /** 消息（token/user/msg/list）, status 1 = unread */
    public final List<ActivityCenterEntity> messages = new ArrayList<>();
    /** 活动（token/user/actMsg/list）, status 1 = unread */
    public final List<ActivityCenterEntity> activities = new ArrayList<>();
    public final List<CouponEntity> coupons = new ArrayList<>();
    /** coupons the passenger has not looked at yet */
    public final Set<String> newCoupons = new LinkedHashSet<>();
    /** 绑定的第三方账号 by channel (1 微信 2 QQ): {openId, nickName} (ThirdPartyEndpoints) */
    public final Map<Integer, String[]> thirdParty = new LinkedHashMap<>();
    /** 意见反馈, newest first (MessageEndpoints) */
    public final List<MessageEndpoints.Feedback> feedbacks = new ArrayList<>();

    public Passenger(String uuid, String mobile) {
        this.uuid = uuid;
        this.mobile = mobile;
        this.nickname = mobile.length() >= 4 ? "乘客" + mobile.substring(mobile.length() - 4) : mobile;
    }

    public PassengerEntity toEntity() {
        PassengerEntity entity = new PassengerEntity();
        entity.setUuid(uuid);
        entity.setToken(token);
        entity.setMobile(mobile);
        entity.setNickname(nickname);
        entity.setAvatar(avatar);
        entity.setSex(sex);
        entity.setActualName(actualName);
        entity.setIdcard(idcard);
        entity.setCertStatus(certStatus);
        entity.setBalance(balance);
        entity.setGiftBalance(giftBalance);
        entity.setUnuseBalance(frozenBalance);
        entity.setCouponNum(coupons.size());
        ThirdPartyEndpoints.fill(this, entity);
        return entity;
    }

    static int unread(List<ActivityCenterEntity> list) {
        int n = 0;
        for (ActivityCenterEntity item : list) {
            if (item.getStatus() == 1) {
                n++;
            }
        }
        return n;
    }
}
