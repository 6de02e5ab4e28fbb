/*
 * Holds mutable static settings; BaseApplication reads debug to decide logging and debug tooling.
 */
package anda.travel.base;

public class AppConfig {
    public static boolean debug;
    public static String appKey;
    public static String serverUrl;

    public static int versionCode;
}
