/*
 * Returns the app's version name through DeviceInfo, or an empty string if it cannot be read.
 */
package anda.travel.utils;

import android.content.Context;

/**
 * 应用版本信息
 */
public class DeviceUtils {

    public static String getVersionName(Context context) {
        return DeviceInfo.getVersionName(context);
    }
}
