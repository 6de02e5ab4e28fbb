// Stand-in for KLog (com.github.ZhaoKaiQiang:KLog, package com.socks.library), which the
// registry does not serve: the members the app calls, logging through android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String DEFAULT_TAG = "KLog";

    private static boolean showLog = true;
    private static String globalTag = DEFAULT_TAG;

    private KLog() {
    }

    public static void init(boolean isShowLog, String tag) {
        showLog = isShowLog;
        globalTag = tag == null ? DEFAULT_TAG : tag;
    }

    public static void d(Object msg) {
        if (showLog) {
            Log.d(globalTag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (showLog) {
            if (msg instanceof Throwable) {
                Log.e(globalTag, "", (Throwable) msg);
            } else {
                Log.e(globalTag, String.valueOf(msg));
            }
        }
    }

    public static void e(String tag, Object... objects) {
        if (showLog) {
            StringBuilder builder = new StringBuilder();
            for (Object object : objects) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(object instanceof Throwable ? Log.getStackTraceString((Throwable) object) : String.valueOf(object));
            }
            Log.e(tag, builder.toString());
        }
    }

    public static void json(String json) {
        if (showLog) {
            // Writes the text as given, whereas KLog parses the JSON and logs it indented.
            Log.d(globalTag, String.valueOf(json));
        }
    }
}
