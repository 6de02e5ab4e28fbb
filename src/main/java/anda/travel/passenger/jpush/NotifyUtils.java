/*
 * Posts a local notification for a JPush custom message. showNotification makes an id from the
 * clock and builds the notification, using that id also as the PendingIntent request code.
 * sendNotification then registers the "notify" channel on Android 8.0 and later and posts the
 * notification under the id. Any exception along the way is caught and only logged, so callers
 * never see a failure.
 */
package anda.travel.passenger.jpush;

import anda.travel.passenger.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.socks.library.KLog;

/**
 * <p>Title:       通知Util类</p>
 * <p>Description: 通知Util类</p>
 */
public class NotifyUtils {

    /**
     * 显示通知栏点击跳转到指定Activity
     *
     * @param cls     点击通知栏后打开的指定Activity
     */
    public static void showNotification(Context context, Bundle bundle, Intent cls) {
        try {
            int notifyId = generateNotifyId();
            Notification notification = buildNotification(context, cls, bundle, notifyId);
            sendNotification(context, notification, notifyId);
        } catch (Exception e) {
            KLog.e("NotifyUtils --- 出现异常！");
        }
    }

    private static Notification buildNotification(Context context, Intent cls, Bundle bundle, int notifyId) {
        // Using the notification id as the request code gives each notification its own
        // PendingIntent; otherwise FLAG_UPDATE_CURRENT would make a new one with the same request
        // code and intent overwrite the extras of an earlier one.
        int requestCode = notifyId;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, cls, PendingIntent.FLAG_UPDATE_CURRENT);
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        long when = System.currentTimeMillis();

        // The channel id "notify" must match the channel created in sendNotification for the
        // notification to show on Android 8.0 and later.
        Notification notification = new NotificationCompat.Builder(context, "notify")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(when)
                .setTicker(content)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))//消息首行显示图片
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build();
        // This is an assignment, not an OR, so it replaces any flags the builder set with
        // FLAG_AUTO_CANCEL alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        return notification;
    }

    private static int generateNotifyId() {
        String packageStr = String.valueOf(System.currentTimeMillis());
        // Keeps the last 8 digits of the millisecond time. For example, a time ending in
        // ...00012345 gives "00012345", so the id is 12345. At most 99999999, it always fits an
        // int, and ids repeat every 100000000 ms.
        String notifyIdStr = packageStr.substring(packageStr.length() - 8, packageStr.length());
        KLog.e("NotifyUtils --- getNotifyId()： id=" + notifyIdStr);
        return Integer.valueOf(notifyIdStr);
    }

    private static void sendNotification(Context context, Notification notification, int notifyId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notify", "通知", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 100, 200});
            channel.setLightColor(Color.RED);
            manager.createNotificationChannel(channel);
        }
        manager.notify(notifyId, notification);
    }
}
