// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (ShareSDK, the sign-in / share
// service, is not served by the registry): hands out one Platform per name. Its own calls
// setAccount / setCancelled / reset (made by the start command or a test, in place of the
// WeChat / QQ client on a device) decide how the platform answers; see Platform.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();
    private static final Map<String, String[]> accounts = new HashMap<>();
    private static final Set<String> cancelled = new HashSet<>();

    public static void initSDK(Context context) {
    }

    public static void setPlatformDevInfo(String platformName, HashMap<String, Object> devInfo) {
    }

    public static synchronized Platform getPlatform(String platformName) {
        Platform platform = platforms.get(platformName);
        if (platform == null) {
            if (Wechat.NAME.equals(platformName)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(platformName)) {
                platform = new WechatMoments();
            } else if (QQ.NAME.equals(platformName)) {
                platform = new QQ();
            } else if (QZone.NAME.equals(platformName)) {
                platform = new QZone();
            } else {
                return null;
            }
            platforms.put(platformName, platform);
        }
        return platform;
    }

    // ---- the stand-in's own calls ----

    /** The account the platform's client is signed in with: sign-in and share complete. */
    public static void setAccount(String platformName, String userId, String userName, String userIcon) {
        accounts.put(platformName, new String[]{userId, userName, userIcon});
        cancelled.remove(platformName);
    }

    /** The user backs out on the platform's client: sign-in and share are cancelled. */
    public static void setCancelled(String platformName) {
        cancelled.add(platformName);
    }

    /** Back to no client installed on any platform. */
    public static void reset() {
        accounts.clear();
        cancelled.clear();
        platforms.clear();
    }

    static String[] accountOf(String platformName) {
        return accounts.get(platformName);
    }

    static boolean isCancelled(String platformName) {
        return cancelled.contains(platformName);
    }
}
