/*
 * Forwards to DeviceInfo for the ANDROID_ID and for the first non-loopback IPv4 address.
 */
package anda.travel.utils;

import android.content.Context;

/**
 * 支付等请求用到的设备信息
 */
public class DeviceUtil {

    public static String getDeviceId(Context context) {
        return DeviceInfo.getDeviceId(context);
    }

    public static String getIpAddress(Context context) {
        return DeviceInfo.getIpAddress(context);
    }

    /**
     * 终端信息（微信支付的 spbill_create_ip：本机 IP）
     */
    public static String getDeviceInfo(Context context) {
        // Returns the same IP address as getIpAddress, or an empty string when none is found.
        return DeviceInfo.getIpAddress(context);
    }
}
