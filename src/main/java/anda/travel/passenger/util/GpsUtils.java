/*
 * Reports whether the device can locate the user, treating either the GPS or the network location
 * provider as enough.
 */
package anda.travel.passenger.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位开关
 */
public class GpsUtils {

    /**
     * GPS 或网络定位是否已打开
     */
    public static boolean isOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Satellite fixes are checked first; network location alone still yields true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
