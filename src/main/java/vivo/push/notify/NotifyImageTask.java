/*
 * Downloads up to two images on a background thread, then builds and posts one push notification
 * from a PushMessage on the main thread. doInBackground reads the stored "DPL" style into
 * notifyStyle and returns a list whose index 0 is the large icon and index 1 the cover.
 * onPostExecute runs after it and reads that field and that list. The notification type picks
 * between a standard Notification.Builder layout (type 2) and a custom RemoteViews layout (type
 * 1); any other type posts nothing. Both layouts attach a click intent for the command service and
 * post under the same fixed id.
 */
package vivo.push.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lib.vivo.push.PushSdk;
import lib.vivo.push.cache.PrefsHelper;
import lib.vivo.push.cache.PrefsStore;
import lib.vivo.push.command.ReceiveCommand;
import lib.vivo.push.model.PushMessage;

public final class NotifyImageTask extends AsyncTask<String, Integer, List<Bitmap>> {
    /**
     * When false, no download is attempted and onPostExecute gets a null list, so both layouts
     * fall back to resource icons and show no cover.
     */
    public boolean allowImage;
    public Context context;
    public PushMessage message;
    public long msgId;
    /**
     * Set in doInBackground from stored settings and read in onPostExecute; 1 suppresses the
     * big-picture style in the builder layout, and any other value allows it.
     */
    public int notifyStyle = 0;

    public NotifyImageTask(Context context, PushMessage pushMessage, long msgId, boolean allowImage) {
        this.context = context;
        this.message = pushMessage;
        this.msgId = msgId;
        this.allowImage = allowImage;
    }

    @Override // android.os.AsyncTask
    public final List<Bitmap> doInBackground(String[] urls) {
        PrefsStore store = PrefsHelper.getInstance(this.context).getStore();
        int style = 0;
        try {
            // A missing, empty or non-numeric value leaves style at 0; for example "abc" prints
            // the NumberFormatException and keeps 0.
            String value = store.getString("DPL");
            if (!TextUtils.isEmpty(value)) {
                style = Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Set before the allowImage check, so the style still applies when no image is fetched.
        this.notifyStyle = style;
        if (!this.allowImage) {
            VivoPushLog.log("ImageDownTask", "bitmap is not display by forbid net");
            return null;
        }
        // index 0 holds the large icon, index 1 the cover picture
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // List shape: an empty urls[0] still adds null so the cover stays at index 1, while an
        // empty urls[1] adds nothing. For example ("", "x") gives [null, bmp], ("x", "") gives
        // [bmp], and a failed download adds null in its own slot.
        for (int i = 0; i < 2; i++) {
            String url = urls[i];
            VivoPushLog.log("ImageDownTask", "imgUrl=" + url + " i=" + i);
            if (!TextUtils.isEmpty(url)) {
                Bitmap bitmap = null;
                InputStream inputStream = null;
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    // The connect and read timeouts share the same limit.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(30000);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.connect();
                    int responseCode = httpURLConnection.getResponseCode();
                    VivoPushLog.debug("ImageDownTask", "code=" + responseCode);
                    // Any other status leaves bitmap null; decodeStream also returns null for data
                    // it can't decode, and the slot is then filled with null.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = httpURLConnection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                } catch (MalformedURLException e) {
                    VivoPushLog.error("ImageDownTask", "MalformedURLException");
                } catch (IOException e) {
                    VivoPushLog.error("ImageDownTask", "IOException");
                } finally {
                    // The finally block runs on success and on failure, so the stream and
                    // connection are released even when connecting or reading throws; an error
                    // while closing is ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                // Added even when null, so the cover keeps its index 1 position.
                bitmaps.add(bitmap);
            } else if (i == 0) {
                bitmaps.add(null);
            }
        }
        return bitmaps;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(List<Bitmap> list) {
        super.onPostExecute(list);
        VivoPushLog.debug("ImageDownTask", "onPostExecute");
        if (this.message != null) {
            // The id is stored under the notify key before a layout is chosen, even when
            // notifyType later matches neither layout.
            PushSettings.getInstance().putLong("com.vivo.push.notify_key", this.msgId);
            Context context = this.context;
            PushMessage pushMessage = this.message;
            long msgId = this.msgId;
            int style = this.notifyStyle;
            VivoPushLog.log("NotifyManager", "pushNotification");
            NotificationHelper.init(context);
            NotifyAdapters.init(context);
            int notifyType = NotifyAdapters.iconAdapter.getNotifyType(pushMessage);
            // a pure cover picture needs the custom layout
            if (!TextUtils.isEmpty(pushMessage.pureCover) && list != null && list.size() > 1 && list.get(1) != null) {
                notifyType = 1;
            }
            if (notifyType == 2) {
                String packageName = context.getPackageName();
                String title = pushMessage.title;
                String content = pushMessage.content;
                int appIcon = context.getApplicationInfo().icon;
                boolean showTime = pushMessage.showTime;
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                NotifyAdapters.init(context);
                // Resource id of the default large icon; 0 or below means none, and the downloaded
                // icon is then used unscaled.
                int largeIconRes = NotifyAdapters.iconAdapter.getLargeIcon();
                Bitmap bitmap;
                if (list != null && !list.isEmpty()) {
                    bitmap = list.get(0);
                    if (!(bitmap == null || largeIconRes <= 0)) {
                        // scale the downloaded icon to the size of the default icon resource
                        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), largeIconRes);
                        if (decodeResource != null) {
                            int width = decodeResource.getWidth();
                            int height = decodeResource.getHeight();
                            decodeResource.recycle();
                            int bitmapWidth = bitmap.getWidth();
                            int bitmapHeight = bitmap.getHeight();
                            // The resource was decoded only to read its size and was recycled at
                            // once. Each axis is scaled on its own: a 192x144 download against a
                            // 96x96 resource gives scaleX 0.5 and scaleY 0.667, ending at 96x96.
                            float scaleX = ((float) width) / ((float) bitmapWidth);
                            float scaleY = ((float) height) / ((float) bitmapHeight);
                            try {
                                Matrix matrix = new Matrix();
                                matrix.postScale(scaleX, scaleY);
                                // If createBitmap throws, bitmap keeps the unscaled download.
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else {
                    bitmap = null;
                }
                Notification.Builder builder;
                // From Android O a builder names a notification channel; the default large icon
                // resource also goes into the extras under "vivo.summaryIconRes".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder = new Notification.Builder(context, "vivo_push_channel");
                    if (largeIconRes > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("vivo.summaryIconRes", largeIconRes);
                        builder.setExtras(bundle);
                    }
                    if (bitmap != null) {
                        builder.setLargeIcon(bitmap);
                    }
                } else {
                    builder = new Notification.Builder(context);
                    if (bitmap != null) {
                        builder.setLargeIcon(bitmap);
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), appIcon));
                    }
                }
                NotifyAdapters.init(context);
                int smallIcon = NotifyAdapters.iconAdapter.getSmallIcon();
                int iconRes;
                // A positive small icon from the adapter wins; otherwise the app's own icon is
                // used.
                if (smallIcon > 0) {
                    iconRes = smallIcon;
                } else {
                    iconRes = appIcon;
                }
                builder.setSmallIcon(iconRes);
                builder.setContentTitle(title);
                builder.setPriority(Notification.PRIORITY_MAX);
                builder.setContentText(content);
                // With showTime false the timestamp is 0 and hidden; with it true the timestamp is
                // the current time.
                long currentTimeMillis = showTime ? System.currentTimeMillis() : 0;
                builder.setWhen(currentTimeMillis);
                builder.setShowWhen(showTime);
                builder.setTicker(title);
                // Traced: mode 2 plays sound only in normal ringer mode; mode 3 vibrates only in
                // normal mode; mode 4 plays sound and vibrates in normal mode, and only vibrates
                // in vibrate mode. Silent mode or any other alertMode sets no defaults. The
                // pattern {0,100,200,300} waits 0 ms, vibrates 100, pauses 200, then vibrates 300.
                int ringerMode = audioManager.getRingerMode();
                int alertMode = pushMessage.alertMode;
                if (alertMode != 2) {
                    if (alertMode != 3) {
                        if (alertMode == 4) {
                            if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                                builder.setVibrate(new long[]{0, 100, 200, 300});
                            } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                                builder.setVibrate(new long[]{0, 100, 200, 300});
                            }
                        }
                    } else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        builder.setDefaults(Notification.DEFAULT_VIBRATE);
                        builder.setVibrate(new long[]{0, 100, 200, 300});
                    }
                } else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                    builder.setDefaults(Notification.DEFAULT_SOUND);
                }
                // A cover exists only when the list has a non-null second entry, which needs a
                // non-empty urls[1] that downloaded.
                Bitmap coverBitmap = (list == null || list.size() <= 1) ? null : list.get(1);
                // BigPictureStyle is applied only when the stored style isn't 1 and a cover
                // downloaded.
                if (style != 1 && coverBitmap != null) {
                    Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
                    bigPictureStyle.setBigContentTitle(title);
                    bigPictureStyle.setSummaryText(content);
                    bigPictureStyle.bigPicture(coverBitmap);
                    builder.setStyle(bigPictureStyle);
                }
                builder.setAutoCancel(true);
                // clicks are routed back through the push command service
                Intent intent = new Intent("com.vivo.pushservice.action.RECEIVE");
                intent.setPackage(context.getPackageName());
                intent.setClassName(context.getPackageName(), "com.vivo.push.sdk.service.CommandService");
                intent.putExtra("command_type", "reflect_receiver");
                // The command built from the package name, msgId and message is written into the
                // intent before the intent is wrapped in the PendingIntent.
                new ReceiveCommand(packageName, msgId, pushMessage).writeTo(intent);
                // The uptime-based request code keeps each PendingIntent distinct, so an earlier
                // one's extras are not reused.
                builder.setContentIntent(PendingIntent.getService(context, (int) SystemClock.uptimeMillis(), intent,
                        PendingIntent.FLAG_CANCEL_CURRENT));
                Notification build = builder.build();
                if (PushSdk.getInstance() == null) {
                    throw null;
                }
                NotificationManager manager = NotificationHelper.notificationManager;
                if (manager != null) {
                    // With the fixed id 20000000, each post replaces any notification this app
                    // showed under that id instead of adding a new one; the custom layout posts
                    // under the same id.
                    manager.notify(20000000, build);
                }
            } else if (notifyType == 1) {
                // Custom layout path: view ids are looked up by name with getIdentifier in the
                // app's own package, and getIdentifier returns 0 for a name the app doesn't
                // define.
                Resources resources = context.getResources();
                String packageName = context.getPackageName();
                String title = pushMessage.title;
                NotifyAdapters.init(context);
                int largeIconRes = NotifyAdapters.iconAdapter.getLargeIcon();
                int appIcon = context.getApplicationInfo().icon;
                Notification notification;
                // On O and later the Notification comes from a channel builder so it carries the
                // channel id; earlier releases use a bare Notification whose fields are set
                // directly below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Notification.Builder builder = new Notification.Builder(context, "vivo_push_channel");
                    if (largeIconRes > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("vivo.summaryIconRes", largeIconRes);
                        builder.setExtras(bundle);
                    }
                    notification = builder.build();
                } else {
                    notification = new Notification();
                }
                notification.priority = Notification.PRIORITY_MAX;
                // FLAG_AUTO_CANCEL: a tap dismisses the notification.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notification.tickerText = title;
                NotifyAdapters.init(context);
                int smallIcon = NotifyAdapters.iconAdapter.getSmallIcon();
                if (smallIcon <= 0) {
                    smallIcon = appIcon;
                }
                notification.icon = smallIcon;
                NotifyAdapters.init(context);
                int layoutId = NotifyAdapters.layoutAdapter.getLayoutId();
                RemoteViews remoteViews = new RemoteViews(packageName, layoutId);
                remoteViews.setTextViewText(resources.getIdentifier("notify_title", "id", packageName), title);
                int identifier = resources.getIdentifier("notify_title", "id", packageName);
                NotifyAdapters.init(context);
                remoteViews.setTextColor(identifier, NotifyAdapters.layoutAdapter.getTitleColor());
                remoteViews.setTextViewText(resources.getIdentifier("notify_msg", "id", packageName), pushMessage.content);
                if (pushMessage.showTime) {
                    Locale locale = Locale.CHINA;
                    // Shows the posting time in 24-hour form, e.g. 14:05; with showTime false the
                    // time view is hidden.
                    remoteViews.setTextViewText(resources.getIdentifier("notify_when", "id", packageName), new SimpleDateFormat("HH:mm", locale).format(new Date()));
                    remoteViews.setViewVisibility(resources.getIdentifier("notify_when", "id", packageName), View.VISIBLE);
                } else {
                    remoteViews.setViewVisibility(resources.getIdentifier("notify_when", "id", packageName), View.GONE);
                }
                NotifyAdapters.init(context);
                int iconViewId = NotifyAdapters.layoutAdapter.getIconViewId();
                remoteViews.setViewVisibility(iconViewId, View.VISIBLE);
                Bitmap bitmap;
                // Icon choice: the downloaded icon if present, else the adapter's large icon
                // resource, else the app icon.
                if (list != null && !list.isEmpty() && (bitmap = list.get(0)) != null) {
                    remoteViews.setImageViewBitmap(iconViewId, bitmap);
                } else {
                    if (largeIconRes <= 0) {
                        largeIconRes = appIcon;
                    }
                    remoteViews.setImageViewResource(iconViewId, largeIconRes);
                }
                // Cover cases: a pure cover hides notify_content and notify_cover and shows the
                // image in notify_pure_cover; a normal cover shows it in notify_cover; no cover
                // hides notify_cover.
                Bitmap coverBitmap = (list == null || list.size() <= 1) ? null : list.get(1);
                if (coverBitmap != null) {
                    if (!TextUtils.isEmpty(pushMessage.pureCover)) {
                        remoteViews.setViewVisibility(resources.getIdentifier("notify_content", "id", packageName), View.GONE);
                        remoteViews.setViewVisibility(resources.getIdentifier("notify_cover", "id", packageName), View.GONE);
                        remoteViews.setViewVisibility(resources.getIdentifier("notify_pure_cover", "id", packageName), View.VISIBLE);
                        remoteViews.setImageViewBitmap(resources.getIdentifier("notify_pure_cover", "id", packageName), coverBitmap);
                    } else {
                        remoteViews.setViewVisibility(resources.getIdentifier("notify_cover", "id", packageName), View.VISIBLE);
                        remoteViews.setImageViewBitmap(resources.getIdentifier("notify_cover", "id", packageName), coverBitmap);
                    }
                } else {
                    remoteViews.setViewVisibility(resources.getIdentifier("notify_cover", "id", packageName), View.GONE);
                }
                notification.contentView = remoteViews;
                // With a pure cover the view isn't reused as the expanded view, so only the
                // collapsed view is set.
                if (TextUtils.isEmpty(pushMessage.pureCover)) {
                    notification.bigContentView = remoteViews;
                }
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                int ringerMode = audioManager.getRingerMode();
                int vibrateSetting = audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
                VivoPushLog.log("NotifyManager", "ringMode=" + ringerMode + " callVibrateSetting=" + vibrateSetting);
                // Here vibration follows the ringer vibrate setting rather than the ringer mode.
                // Mode 2 plays sound in normal ringer mode; mode 3 vibrates whenever the setting
                // is on, in any ringer mode; mode 4 gives sound in normal mode plus vibration when
                // the setting is on. For example, normal mode with the setting on gives both sound
                // and vibration.
                int alertMode = pushMessage.alertMode;
                if (alertMode != 2) {
                    if (alertMode != 3) {
                        if (alertMode == 4) {
                            if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                                // Assigned rather than OR-ed, so the |= DEFAULT_VIBRATE below adds vibration on
                                // top of sound.
                                notification.defaults = Notification.DEFAULT_SOUND;
                            }
                            if (vibrateSetting == AudioManager.VIBRATE_SETTING_ON) {
                                notification.defaults |= Notification.DEFAULT_VIBRATE;
                                notification.vibrate = new long[]{0, 100, 200, 300};
                            }
                        }
                    } else if (vibrateSetting == AudioManager.VIBRATE_SETTING_ON) {
                        notification.defaults = Notification.DEFAULT_VIBRATE;
                        notification.vibrate = new long[]{0, 100, 200, 300};
                    }
                } else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                    notification.defaults = Notification.DEFAULT_SOUND;
                }
                // clicks are routed back through the push command service
                Intent intent = new Intent("com.vivo.pushservice.action.RECEIVE");
                intent.setPackage(context.getPackageName());
                intent.setClassName(context.getPackageName(), "com.vivo.push.sdk.service.CommandService");
                intent.putExtra("command_type", "reflect_receiver");
                new ReceiveCommand(packageName, msgId, pushMessage).writeTo(intent);
                notification.contentIntent = PendingIntent.getService(context, (int) SystemClock.uptimeMillis(), intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                // Posts only when the helper's manager has been set; otherwise the notification is
                // built but dropped.
                if (NotificationHelper.notificationManager != null) {
                    if (PushSdk.getInstance() == null) {
                        throw null;
                    }
                    NotificationHelper.notificationManager.notify(20000000, notification);
                }
            }
        }
    }
}
