/*
 * Shows a notification in the status bar saying a new version is downloading, titled with the
 * app's label and using the app's icon. On Android 8.0 (API 26) and later it first creates a
 * low-importance channel, because notifications posted there need a channel. Creating a channel
 * that already exists makes no duplicate. notifyUpdate is another name for showNotification.
 */
package anda.travel.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * 开始下载新版本时在通知栏提示
 */
public class UpdateNotifier {

    private static final String CHANNEL_ID = "app_update";
    /**
     * The id is fixed, so a second call replaces the notification already shown rather than adding
     * another one.
     */
    private static final int NOTIFICATION_ID = 1001;

    public static void showNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("正在下载新版本…")
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public static void notifyUpdate(Context context) {
        showNotification(context);
    }
}
