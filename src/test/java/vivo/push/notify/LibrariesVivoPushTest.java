package vivo.push.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lib.vivo.push.model.PushMessage;
import os.imlive.yoyo.TestSupport;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibrariesVivoPushTest {
    static String upload(String name) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = "http://127.0.0.1:" + ApiServer.port() + "/files/vivo/" + name;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "image/png");
        c.getOutputStream().write(png.toByteArray());
        assertEquals(200, c.getResponseCode());
        return url;
    }

    @Test
    public void notifyImageTaskShowsThePushWithItsImages() throws Exception {
        TestSupport.servers();
        Context context = RuntimeEnvironment.getApplication();
        PushMessage msg = new PushMessage();
        msg.title = "Live now";
        msg.content = "Lily is live";
        new NotifyImageTask(context, msg, 42, true).execute(upload("icon.png"), upload("cover.png"));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        TestSupport.until(() -> shadowOf(nm).getNotification(20000000) != null);
        Notification n = shadowOf(nm).getNotification(20000000);
        assertEquals("Live now", shadowOf(n).getContentTitle().toString());
        assertEquals("Lily is live", shadowOf(n).getContentText().toString());
        assertNotNull(shadowOf(n).getBigPicture());
        assertEquals(42L, n.contentIntent == null ? -1 : shadowOf(n.contentIntent).getSavedIntent().getLongExtra("msg_id", -1));
    }

    @Test
    public void vivoPushLogLogsThroughItsPrinterOnlyWhenEnabled() {
        VivoPushLog.logEnabled = false;
        assertEquals(-1, VivoPushLog.log("Tag", "quiet"));
        VivoPushLog.logEnabled = true;
        VivoPushLog.log("Tag", "loud");
        VivoPushLog.logEnabled = false;
        assertEquals(1, ShadowLog.getLogsForTag("VivoPush.Tag").size());
        assertTrue(ShadowLog.getLogsForTag("VivoPush.Tag").get(0).msg.endsWith("loud"));
    }
}
