/*
 * Returns the device model, OS release and brand straight from android.os.Build, and the app's
 * version name through DeviceInfo, which gives an empty string if the package lookup fails.
 */
package anda.travel.utils;

import android.content.Context;
import android.os.Build;

/**
 * 长连接登录时上报的设备信息
 */
public class DeviceInfoUtil {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getAppVersion(Context context) {
        return DeviceInfo.getVersionName(context);
    }
}
