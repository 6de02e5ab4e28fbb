/*
 * Wraps android.util.Log: error messages are always written, while debug and info messages are
 * written only after setDebug(true). Each message goes through String.valueOf, so a null message
 * is logged as the text null.
 */
package anda.travel.utils;

import android.util.Log;

/**
 * 日志工具：调试信息只在 debug 模式下输出，错误信息总是输出
 */
public class Logger {

    private static final String TAG = "Logger";

    /**
     * false until setDebug is called, so d, log, debug and info write nothing by default.
     */
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
