/*
 * Reads device identifiers, network addresses and the app's own version from Android system
 * services and Java network interfaces. Failures from a missing phone permission, a
 * SocketException or an unknown package are caught and returned as an empty string or 0 instead of
 * being thrown. getMac and getIp only forward to the longer-named methods.
 */
package anda.travel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 设备与应用信息
 */
public class DeviceInfo {

    /**
     * 设备唯一标识（ANDROID_ID）
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * IMEI；未授予 READ_PHONE_STATE 权限时为空串
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        // getSystemService can return null on devices without telephony, and that case is handled
        // the same as a missing id.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SecurityException raised when READ_PHONE_STATE is not granted is caught, so callers
        // get a string, never null.
        try {
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * IMSI；未授予 READ_PHONE_STATE 权限时为空串
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Same null and permission handling as getImei, but reading the subscriber id.
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * 网卡 MAC 地址（优先 wlan0），取不到时为空串
     */
    public static String getMacAddress() {
        try {
            String mac = "";
            // Walks the interfaces in the order the system lists them and overwrites mac with each
            // one that has a hardware address, stopping early at wlan0. With eth0 then wlan0 the
            // result is wlan0's address; with no wlan0 it is the last interface that has an
            // address.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = ni.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // Formatter treats a negative byte as unsigned, so -1 prints as FF and each
                    // byte always takes exactly two upper-case hex digits.
                    builder.append(String.format("%02X", b));
                }
                mac = builder.toString();
                if ("wlan0".equals(ni.getName())) {
                    break;
                }
            }
            // Empty when no interface reports a hardware address.
            return mac;
        } catch (SocketException e) {
            return "";
        }
    }

    public static String getMac() {
        return getMacAddress();
    }

    /**
     * 本机 IPv4 地址（非回环），取不到时为空串
     */
    public static String getIpAddress(Context context) {
        try {
            // Returns the first non-loopback IPv4 address in interface order; IPv6 addresses are
            // skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return "";
        }
        // Reached when no interface has a non-loopback IPv4 address.
        return "";
    }

    public static String getIp(Context context) {
        return getIpAddress(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns 0 when the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for basic package info, which already includes versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
