/*
 * Turns push payload JSON with "content", "popoUrl" and "recallId" keys into system notifications
 * on the "notice_message" channel, or opens PushActivity directly. notify parses the JSON and
 * posts under the fixed id 1000, so each new push replaces the previous one. getNotification
 * builds a notification without posting it and lets the caller supply title and text. Parse
 * failures are printed; notify then posts nothing, and the JSON overload of getNotification
 * returns null.
 */
package os.imlive.yoyo.data.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Random;

import org.json.JSONObject;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.repository.UserAppConfigSharedPreferences;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.PushActivity;

public class NotifierUm {

    /**
     * Channel id and user-visible name for push notices on API 26 and above.
     */
    public static final String id = "notice_message";
    public static final String name = "系统通知";

    /**
     * Tapping a notice opens MainActivity carrying popoUrl and recallId as extras.
     */
    public static Intent buildIntent(String popoUrl, String recallId) {
        FloatingApplication instance = FloatingApplication.getInstance();
        Intent intent = new Intent(instance, MainActivity.class);
        intent.putExtra("popoUrl", popoUrl);
        intent.putExtra("recallId", recallId);
        return intent;
    }

    /**
     * Returns null when the JSON is invalid or "content" is empty. A missing popoUrl becomes ""
     * because of optString. The four-argument overload is chosen by argument count, so this does
     * not call itself.
     */
    public static Notification getNotification(String json, String title, String text) {
        String content = "";
        Notification notification = null;
        String popoUrl;
        try {
            JSONObject jsonObject = new JSONObject(json);
            content = jsonObject.optString("content");
            popoUrl = jsonObject.optString("popoUrl");
            if (!TextUtils.isEmpty(content)) {
                notification = getNotification(content, popoUrl, title, text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notification;
    }

    /**
     * A missing recallId or popoUrl becomes "", and nothing is shown when "content" is empty.
     */
    public static void notify(String json) {
        String content = "";
        String popoUrl;
        String recallId;
        try {
            JSONObject jsonObject = new JSONObject(json);
            content = jsonObject.optString("content");
            popoUrl = jsonObject.optString("popoUrl");
            recallId = jsonObject.optString("recallId");
            if (!TextUtils.isEmpty(content)) {
                sendNotification(content, popoUrl, recallId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same MESSAGE_NOTICE preference that gates chat notifications gates push notices,
     * defaulting to true.
     */
    public static void sendNotification(String content, String popoUrl, String recallId) {
        boolean messageNotice = UserAppConfigSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), UserAppConfigSharedPreferences.MESSAGE_NOTICE, true);
        if (!messageNotice) {
            return;
        }
        NotificationManager notifyManager = (NotificationManager) FloatingApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = buildIntent(popoUrl, recallId);
        Random random = new Random();
        // A random request code keeps each notice's PendingIntent distinct, so FLAG_UPDATE_CURRENT
        // does not swap in another notice's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(FloatingApplication.getInstance(), random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        StringBuilder title = new StringBuilder();
        title.append(FloatingApplication.getInstance().getString(R.string.app_name));
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreated on every call; an existing channel with this id is reused rather than
            // duplicated.
            NotificationChannel channel = new NotificationChannel(NotifierUm.id, NotifierUm.name, NotificationManager.IMPORTANCE_HIGH);
            notifyManager.createNotificationChannel(channel);

            builder = new Notification.Builder(FloatingApplication.getInstance(), NotifierUm.id);
            builder.setContentTitle(title);
            builder.setContentText(content);
            builder.setSmallIcon(R.mipmap.app_round_icon);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
        } else {
            builder = new Notification.Builder(FloatingApplication.getInstance());
            builder.setContentTitle(title);  //设置标题
            builder.setContentText(content);
            builder.setSmallIcon(R.mipmap.app_round_icon);  //设置图标
            builder.setWhen(System.currentTimeMillis());  //设置时间
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            builder.setSound(Uri.parse("android.resource://" + FloatingApplication.getInstance().getPackageName() + "/" + R.raw.hangout));
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        Notification notification = builder.build();
        // Every push notice uses id 1000, so only the latest one stays in the shade.
        if (notification != null)
            notifyManager.notify(1000, notification);
    }

    /**
     * Skips the notification and opens PushActivity at once. If the JSON fails to parse, popoUrl
     * stays "" and recallId stays null, yet the activity still starts. FLAG_ACTIVITY_NEW_TASK is
     * needed because context may not be an Activity.
     */
    public static void buildIntent(String json, Context context) {
        String popoUrl = "";
        String recallId = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            popoUrl = jsonObject.optString("popoUrl");
            recallId = jsonObject.optString("recallId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, PushActivity.class);
        intent.putExtra("popoUrl", popoUrl);
        intent.putExtra("recallId", recallId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds without posting and without checking MESSAGE_NOTICE; recallId is always "". A null
     * title falls back to the app name and a null text falls back to content. The channel is still
     * created here because the built notification targets it.
     */
    public static Notification getNotification(String content, String popoUrl, String title, String text) {
        NotificationManager notifyManager = (NotificationManager) FloatingApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = buildIntent(popoUrl, "");
        Random random = new Random();
        PendingIntent pendingIntent = PendingIntent.getActivity(FloatingApplication.getInstance(), random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NotifierUm.id, NotifierUm.name, NotificationManager.IMPORTANCE_HIGH);
            notifyManager.createNotificationChannel(channel);
            builder = new Notification.Builder(FloatingApplication.getInstance(), NotifierUm.id);
            builder.setContentTitle(title == null ? FloatingApplication.getInstance().getString(R.string.app_name) : title);
            builder.setContentText(text == null ? content : text);
            builder.setSmallIcon(R.mipmap.app_round_icon);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
        } else {
            builder = new Notification.Builder(FloatingApplication.getInstance());
            builder.setContentTitle(title == null ? FloatingApplication.getInstance().getString(R.string.app_name) : title);  //设置标题
            builder.setContentText(text == null ? content : text);
            builder.setSmallIcon(R.mipmap.app_round_icon);  //设置图标
            builder.setWhen(System.currentTimeMillis());  //设置时间
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            builder.setSound(Uri.parse("android.resource://" + FloatingApplication.getInstance().getPackageName() + "/" + R.raw.hangout));
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        Notification notification = builder.build();
        return notification;
    }

}
