/*
 * Keeps appid and key in static fields for the life of the process. Token, uuid and phone are read
 * from and written to the given AppSettings under fixed keys on every call. RetrofitUtil's
 * interceptor reads appid, key and token on each request, so a newly saved token applies to later
 * requests without rebuilding any service.
 */
package anda.travel.network;

import anda.travel.utils.AppSettings;

/**
 * 请求的公共信息：appid、key（应用启动时设置）和登录后保存的 token、uuid、手机号。
 * RetrofitUtil 给每个请求带上 appid、key 和 token。
 */
public class RetrofitRequestTool {

    private static final String KEY_TOKEN = "RetrofitRequestTool#TOKEN";
    private static final String KEY_UUID = "RetrofitRequestTool#UUID";
    private static final String KEY_PHONE = "RetrofitRequestTool#PHONE";

    /**
     * Null until setKey runs, and while it is null the interceptor sends no key header.
     */
    private static String key;
    private static String appid;

    public static void setKey(String key) {
        RetrofitRequestTool.key = key;
    }

    public static String getKey() {
        return key;
    }

    public static void setAppid(String appid) {
        RetrofitRequestTool.appid = appid;
    }

    public static String getAppid() {
        return appid;
    }

    public static String getToken(AppSettings settings) {
        return settings.getString(KEY_TOKEN);
    }

    public static void saveToken(AppSettings settings, String token) {
        settings.putString(KEY_TOKEN, token);
    }

    public static String getUuid(AppSettings settings) {
        return settings.getString(KEY_UUID);
    }

    public static void saveUuid(AppSettings settings, String uuid) {
        settings.putString(KEY_UUID, uuid);
    }

    public static String getPhone(AppSettings settings) {
        return settings.getString(KEY_PHONE);
    }

    public static void savePhone(AppSettings settings, String phone) {
        settings.putString(KEY_PHONE, phone);
    }
}
