/*
 * Returns NetworkUtil's network-availability result unchanged.
 */
package anda.travel.utils;

import android.content.Context;

/**
 * 网络连接状态
 */
public class ConnectionUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
