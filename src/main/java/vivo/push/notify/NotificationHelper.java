package vivo.push.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Holds the notification manager and makes the "vivo_push_channel" channel the posts use.
 */
public class NotificationHelper {
    public static NotificationManager notificationManager;

    public static void init(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel("vivo_push_channel", "push", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
}
