// Stand-in for JPush's cn.jpush.android.api.JPushInterface (JPush / JCore push service, not
// served by the registry). It keeps the alias and tags it is given and answers their callbacks
// with 0 (success). It delivers a push only when one of its own calls says so
// (pushMessage / openNotification, made by the start command or a test in
// place of JPush's server): like the SDK it sends the app a broadcast with the SDK's action and
// extras names, to the app's package, and only to the alias it keeps (null alias = everyone).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    private static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static Context appContext;
    private static String alias;
    private static Set<String> tags = new HashSet<>();
    private static int notificationId;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        answer(callback, alias, null);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.tags = new HashSet<>(tags);
        answer(callback, null, tags);
    }

    private static void answer(TagAliasCallback callback, String alias, Set<String> tags) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
        }
    }

    // ---- the stand-in's own calls (in place of JPush's server) ----

    /** The alias last set (PushHelper.setAliasAndTags), or null. */
    public static String getKeptAlias() {
        return alias;
    }

    /** The tags last set. */
    public static Set<String> getKeptTags() {
        return Collections.unmodifiableSet(tags);
    }

    /** A custom message ("自定义消息") to the alias: ACTION_MESSAGE_RECEIVED. false if not delivered. */
    public static boolean pushMessage(String toAlias, String title, String message, String extra) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TITLE, title);
        extras.putString(EXTRA_MESSAGE, message);
        extras.putString(EXTRA_EXTRA, extra);
        return deliver(toAlias, ACTION_MESSAGE_RECEIVED, extras);
    }

    /** The user taps a notification the SDK showed: ACTION_NOTIFICATION_OPENED. false if not delivered. */
    public static boolean openNotification(String title, String alert, String extra) {
        return deliver(alias, ACTION_NOTIFICATION_OPENED, notificationExtras(title, alert, extra));
    }

    private static Bundle notificationExtras(String title, String alert, String extra) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_NOTIFICATION_ID, ++notificationId);
        extras.putString(EXTRA_NOTIFICATION_TITLE, title);
        extras.putString(EXTRA_ALERT, alert);
        extras.putString(EXTRA_EXTRA, extra);
        return extras;
    }

    private static boolean deliver(String toAlias, String action, Bundle extras) {
        if (appContext == null || (toAlias != null && !toAlias.equals(alias))) {
            return false;
        }
        String packageName = appContext.getPackageName();
        Intent intent = new Intent(action)
                .addCategory(packageName)
                .setPackage(packageName)
                .putExtras(extras);
        appContext.sendBroadcast(intent);
        return true;
    }
}
