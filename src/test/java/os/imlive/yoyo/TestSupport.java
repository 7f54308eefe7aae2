package os.imlive.yoyo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import os.imlive.yoyo.data.db.DatabaseFactory;
import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.SplashActivity;
import os.imlive.yoyo.util.CommonUtils;
import retrofit2.Retrofit;

import yoyo.standin.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in with its broker, and waits on the main looper for what the app does in the background. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Call before each test: Robolectric gives each test a new app, but the app's singletons outlive it in the sandbox. */
    public static void servers() {
        List<Activity> open = os.imlive.yoyo.data.model.manager.ActivityManager.getInstance().mActivities;
        for (Activity a : new ArrayList<>(open)) { // an earlier test's screens: a fresh app has none
            try {
                ReflectionHelpers.callInstanceMethod(a, "performDestroy");
            } catch (RuntimeException ignored) {
            }
        }
        open.clear();
        IMClient.quit();
        UserManager.getInstance().reset();
        CommonUtils.lastClickTime = 0; // a tap at the end of the last test would make the first tap of this one a repeat
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // a device always reports the app's own task
        task.topActivity = new ComponentName(app, SplashActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        try {
            Field database = DatabaseFactory.class.getDeclaredField("sInstance");
            database.setAccessible(true);
            database.set(null, null);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled"); // its re-enabling runnable dies with the last test's looper
            clicks.setAccessible(true);
            clicks.set(null, true);
            Field poster = EventBus.class.getDeclaredField("mainThreadPoster"); // so does the delivery EventBus had queued on it
            poster.setAccessible(true);
            ReflectionHelpers.setField(poster.get(EventBus.getDefault()), "handlerActive", false);
            ApiServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the server has answered every call the app sent: an answer that comes after the test reaches its screen while the next test is set up. */
    public static boolean allAnswered() {
        Dispatcher calls = ((OkHttpClient) ((Retrofit) ReflectionHelpers.getStaticField(ServiceFactory.class, "RETROFIT")).callFactory()).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }
}
