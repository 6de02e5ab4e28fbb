/*
 * Routes JPush broadcast intents by action. A custom message becomes a local notification through
 * NotifyUtils, and tapping it opens MessageActivity. A tapped push notification opens
 * MessageActivity directly when its extra JSON parses to an ActivityCenterEntity with a non-zero
 * type. Registration, notification-received, rich-push and connection-change actions, and any
 * other action, are only logged. The two private helpers log the extra JSON and its type field,
 * and flatten a Bundle into text.
 */
package anda.travel.passenger.jpush;

import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.module.message.MessageActivity;
import anda.travel.utils.AppSettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    /**
     * Filled by MyReceiver_MembersInjector when it is run on this receiver.
     */
    @Inject
    AppSettings utils;

    @Override
    public void onReceive(final Context context, Intent intent) {
        final Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            KLog.e("[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            KLog.e("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Intent mIntent = new Intent();
            mIntent.setClass(context, MessageActivity.class);
            // The target intent carries no extras, so a tap just opens MessageActivity; the title
            // and text are read from the bundle inside NotifyUtils.
            NotifyUtils.showNotification(context, bundle, mIntent);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            KLog.e("extras:", bundle.getString(JPushInterface.EXTRA_EXTRA));
            KLog.e("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//推送消息被点击
            // The extra is a JSON string; a null result or a type of 0 means the tap is only
            // logged below.
            ActivityCenterEntity entity = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA), ActivityCenterEntity.class);
            if (entity != null && entity.getType() != 0) {
                Intent i = new Intent(context, MessageActivity.class);

                // A receiver's context is not an Activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
            KLog.e("[MyReceiver] 用户点击打开了通知");
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            KLog.e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Reads as false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            KLog.d("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            KLog.e("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印附加数据及其中的 type 字段
    private void logExtras(Context context, Bundle bundle) {
        // 打印出透传消息中的信息
        String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
        KLog.e(json);
        try {
            // Invalid JSON makes the JSONObject constructor throw, and the catch turns that into a
            // log line instead of a crash.
            JSONObject object = new JSONObject(json);
            // optString gives an empty string when the key is missing instead of throwing.
            String tttt = object.optString("type");
            KLog.e(tttt);
        } catch (Exception e) {
            KLog.e("ContentValues", "Unexpected: extras is not a valid json", e);
        }
    }

    // 把 Bundle 中的全部键值拼成字符串
    private static String dumpBundle(Bundle bundle) {
        StringBuilder info = new StringBuilder();

        // The notification id is stored as an int and the connection flag as a boolean, so each is
        // read with its own getter; every other key is read as a string.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                info.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                info.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                info.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return info.toString();
    }
}
