/*
 * Checks the system location switches, not runtime permissions.
 */
package anda.travel.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 权限与系统开关
 */
public class PermissionUtils {

    /**
     * 系统定位服务（GPS 与网络定位）是否都已关闭
     */
    public static boolean isLocationClosed(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as location being off.
        if (lm == null) {
            return true;
        }
        // True only when both the GPS and network providers are disabled; if either is enabled the
        // result is false.
        return !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
